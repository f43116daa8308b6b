package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.Button;
import app.items.ui.Checkbox;
import app.items.ui.LinkWidget;
import app.items.ui.SanitizedTextField;
import app.items.ui.TextField;
import app.items.ui.Widget;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** The account registration screen; AuthThread reads its fields 0-4 and checkboxes 9-10. */
public class PanelRenderer extends Screen {
	private float slideOffset;
	boolean showStatus;
	boolean busy;
	String statusText = "";

	private Stopwatch timer = new Stopwatch();
	private float centerX;
	private float centerY;
	private float panelWidth;
	private float panelHeight;

	// the addresses of the terms and the privacy pages
	private static final String[] urls = { "", "" };

	public PanelRenderer(Screen parent) {
		super(parent);
	}

	@Override
	public void init() {
		this.label = "";

		slideOffset = 0;
		showStatus = false;
		busy = false;

		// Integer halves of the display size, with the panel 40 px below the middle. For example,
		// 1280x720 centres it at (640, 400).
		centerX = Display.getWidth()/2;
		centerY = Display.getHeight()/2 + 40;
		panelWidth = 380;
		panelHeight = 400;

		// Fields start 30 px in from the panel's left edge and 15 px below its top. Each of the
		// five is 50 px tall, so they span top to top + 250.
		float left = centerX-panelWidth/2 + 30;
		float top = centerY-panelHeight/2 + 15;

		// The order of elements is the index contract read by attach, onMove and the registering
		// worker. Inserting a widget shifts every later index.
		this.elements.clear();
		// 0 user name, 1 password, 2 e-mail, 3 display name, 4 password again
		elements.add(new TextField(this, "User name", left, top, 320, 50, Fonts.fieldFont, -1, Anchor.LEFT, Anchor.CENTER));
		elements.add(new SanitizedTextField(this, "Password", left, top + 50, 320, 50, Fonts.fieldFont, -1, Anchor.LEFT, Anchor.CENTER));
		elements.add(new TextField(this, "E-mail", left, top + 100, 320, 50, Fonts.fieldFont, -1, Anchor.LEFT, Anchor.CENTER));
		elements.add(new TextField(this, "Display name", left, top + 150, 320, 50, Fonts.fieldFont, -1, Anchor.LEFT, Anchor.CENTER));
		elements.add(new SanitizedTextField(this, "Password again", left, top + 200, 320, 50, Fonts.fieldFont, -1, Anchor.LEFT, Anchor.CENTER));
		// 5 register, 6 back to the log-in, 7 terms, 8 privacy
		elements.add(new Button(this, "Register", centerX+20, centerY+panelHeight/2 - 60, panelWidth/2 - 40, 40, Fonts.actionFont, Color2.GREEN.value, Textures.buttonTextures[2], 24));
		elements.add(new LinkWidget(this, "Log in", 20, Display.getHeight()-21, Fonts.iconFont, Color2.BLUE.value, Anchor.LEFT, Anchor.BOTTOM));
		elements.add(new LinkWidget(this, "Terms", left + 320, top + 271, Fonts.iconFont, Color2.BLUE.value, Anchor.RIGHT, Anchor.CENTER));
		elements.add(new LinkWidget(this, "Privacy", left + 320, top + 301, Fonts.iconFont, Color2.BLUE.value, Anchor.RIGHT, Anchor.CENTER));
		// 9 accept the terms, 10 newsletter
		elements.add(new Checkbox(this, "Accept the terms", left, top + 260, Fonts.iconFont, -1));
		elements.add(new Checkbox(this, "Newsletter", left, top + 290, Fonts.iconFont, -1));
	}

	@Override
	public void onMove(int mouseX, int mouseY) {
		super.onMove(mouseX, mouseY);
		if (showStatus) {
			// While the status shows, the offset moves a fifth of the remaining way each frame
			// toward minus two text heights. This slides the message down into the clipped strip
			// below the panel. With a 20 px font the target is -40.
			slideOffset += (-Fonts.textFont.getHeight() * 2 - slideOffset) / 5;
			if (timer.hasElapsed(2))
				showStatus = false;
		} else {
			// Restarting every frame while hidden makes the time-out count from the moment
			// showStatus is set.
			timer.restart();
		}

		// This comes after the branch above, so a status that just timed out starts easing back
		// within the same frame.
		if (!showStatus)
			slideOffset += (0.0F - slideOffset) / 5.0F;

		((Button)elements.get(5)).text = busy? null : "Register";
	}

	@Override
	public void render(float interpolation) {
		DrawUtil.drawStringAligned(Fonts.titleFont, Display.getWidth()/2, centerY-panelHeight/2 - 30, label, ClientUtils.withAlpha(Color2.WHITE.value, 1 * interpolation), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.drawRect(centerX-panelWidth/2, centerY-panelHeight/2, centerX+panelWidth/2, centerY+panelHeight/2, ClientUtils.withAlpha(-16777216, 0.5F * interpolation));

		// Clips the message to a strip one text height tall, starting half a height below the
		// panel and as wide as the text. At offset 0 the text sits inside the panel and is cut
		// away.
		DrawUtil.enableScissor(Display.getWidth()/2-Fonts.textFont.getWidth(statusText)/2, centerY+panelHeight/2+Fonts.textFont.getHeight()/2, Display.getWidth()/2+Fonts.textFont.getWidth(statusText)/2, centerY+panelHeight/2+Fonts.textFont.getHeight()*1.5F);
		DrawUtil.drawStringAligned(Fonts.textFont, Display.getWidth()/2, centerY+panelHeight/2-Fonts.textFont.getHeight(statusText)-slideOffset, statusText, ClientUtils.withAlpha(-43691, 1*interpolation), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.disableScissor();

		super.render(interpolation);
	}

	@Override
	public void attach(Widget widget) {
		// Dispatch is by position in elements, so it must match the order built in init.
		switch (elements.indexOf(widget)) {
		case 5:
			register();
			break;
		case 6:
			ScreenManager.open(parent);
			break;
		case 7:
		case 8:
			// Index 7 maps to urls[0] and 8 to urls[1].
			ClientUtils.openUrl(urls[elements.indexOf(widget) - 7]);
			break;
		case 9:
		case 10:
			// Checkboxes keep their own state by flipping pressed on each click.
			widget.pressed = !widget.pressed;
			break;
		}
	}

	@Override
	public void onKeyDown(int keyCode) {
		super.onKeyDown(keyCode);
		switch (keyCode) {
		case Keyboard.KEY_RETURN:
			register();
			break;
		case Keyboard.KEY_ESCAPE:
			ScreenManager.open(parent);
			break;
		}
	}

	private void register() {
		// busy blocks a second AuthThread while set; init is the only place in this class that
		// clears it.
		if (!busy) {
			busy = true;
			new AuthThread(this).start();
		}
	}
}
