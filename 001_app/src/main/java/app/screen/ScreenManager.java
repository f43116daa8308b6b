package app.screen;

import app.input.MouseState;
import app.module.ModuleUpdater;
import app.util.RenderHelper;

import net.minecraft.client.z;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/** Holds the open mod screen and is the per-frame bridge the host calls: input, update and render. */
public class ScreenManager {
	public static Screen current;
	public static Screen previous;
	public static Screen createScreen;

	private static float alpha;
	private static Screen initialised;

	public static void open(Screen screen) {
		previous = current;
		current = screen;
		// Restarts the cross-fade, so the new screen fades in from 0 while previous fades out.
		alpha = 0;
	}

	/** A screen lays itself out again once it is shown, after its own fields are set, before it takes input or is drawn. */
	private static Screen laidOut(Screen screen) {
		// init runs on the first frame a screen is current, not in open, so it sees fields set
		// between open and that frame. Reopening the screen that is already laid out does not run
		// init again.
		if (screen != null && screen != initialised) {
			initialised = screen;
			screen.init();
		}
		return screen;
	}

	/** Called by the host once per frame, with a 2D view of the display set up. */
	public static void frame() {
		Screen screen = laidOut(current);
		int mouseX = Mouse.getX();
		// Flips the Y axis, since input counts from the bottom and screens from the top. On a 720
		// px display, Mouse.getY() 0 becomes row 719.
		int mouseY = Display.getHeight() - Mouse.getY() - 1;
		MouseState.position[0] = mouseX;
		MouseState.position[1] = mouseY;
		boolean inGame = z.at().P != null;

		if (screen != null) {
			// Stops draining once a handler opens another screen, so the remaining events go to
			// the new screen on the next frame.
			while (current == screen && Mouse.next()) {
				int x = Mouse.getEventX();
				int y = Display.getHeight() - Mouse.getEventY() - 1;
				if (Mouse.getEventButton() >= 0) {
					if (Mouse.getEventButtonState())
						screen.onMouseDown(x, y, Mouse.getEventButton());
					else
						screen.onMouseUp(x, y, Mouse.getEventButton());
				}
				if (Mouse.getEventDWheel() != 0)
					screen.onMouseWheel(Mouse.getEventDWheel());
			}
			while (current == screen && Keyboard.next()) {
				if (Keyboard.getEventKeyState()) {
					screen.onKeyDown(Keyboard.getEventKey());
					// Every key press reaches both onKeyDown and onCharTyped.
					screen.onCharTyped(Keyboard.getEventKey(), Keyboard.getEventCharacter());
				} else {
					screen.onKeyUp(Keyboard.getEventKey());
				}
			}
			screen.onMove(mouseX, mouseY);
		}

		if (inGame) {
			ChatScreen.updateLayout(mouseX, mouseY);
			ModuleUpdater.updateAll();
		}

		// The fade steps 0.1 per frame, so a switch takes about 10 frames, after which previous is
		// dropped.
		alpha = Math.min(1, alpha + 0.1F);
		if (previous != null && alpha >= 1)
			previous = null;

		// Laid out again because an input handler may have opened another screen during this
		// frame.
		Screen top = laidOut(current);
		Screen shown = top != null ? top : previous;
		if (!inGame && shown != null) {
			if (RenderHelper.isBasicRenderer(shown))
				Screen.drawBackground(true, 1);
			else
				Screen.drawHeader(RenderHelper.isFullRenderer(shown), 1);
		}
		if (inGame)
			ChatScreen.renderBackground(1);
		// The outgoing screen is drawn first, under the incoming one.
		if (previous != null)
			previous.render(1 - alpha);
		if (top != null)
			top.render(alpha);
		if (inGame)
			ModuleUpdater.renderAll(1);
	}
}
