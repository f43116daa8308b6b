/*
 * Shows a chat overlay made of a text input field and a scrolling panel of chat lines built from
 * GameState. The static fields posX, posY, width, height and offset hold layout that updateLayout
 * computes and that renderBackground and onMove read, so the static methods must run each frame
 * for the geometry to stay current. Both static methods shift posY by offset only while they work
 * and then put it back. Key handling sends messages, walks the sent-message history and completes
 * names with Tab.
 */
package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.input.MouseState;
import app.module.GameState;
import app.items.ui.TextField;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanelInverted;
import app.items.ui.model.data.TextWrapper;
import app.items.ui.model.list.HoverWidget;
import app.items.ui.model.list.TextLineWidget;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.o.aY;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

public class ChatScreen extends Screen {

	/**
	 * Shared layout state: posY is the unshifted vertical center of the chat box, and offset is
	 * added to it only for the duration of a layout or draw call.
	 */
	private static float posX, posY,
			width, height, offset, maxLines;
	private int user;
	public aY hoveredComponent;

	private static final float PADDING = 4;

	final private static String prompt = new String("".toCharArray()).intern();

	public static ScrollPanelInverted chatPanel = new ScrollPanelInverted(3);

	public ChatScreen(Screen parent) {
		super(parent);
	}

	// INIT //

	@Override
	public void init() {
		posX = 4 + GameState.chatWidth / 2;
		width = GameState.chatWidth;
		height = GameState.chatHeight;
		elements.clear();
		elements.add(new TextField(this, prompt, -100, 0, 10, 24, Fonts.regular,
				Color2.WHITE.value, Anchor.LEFT, Anchor.CENTER));
		// The field is marked pressed so it takes typing at once, and onMove sets this again on
		// every move; the text is copied from the client's current screen, and the cursor and
		// selection start are put at its end.
		elements.get(0).pressed = true;
		((TextField) elements.get(0)).text = ((net.minecraft.client.k.B) client.aN).B;
		((TextField) elements.get(0)).cursor = ((TextField) elements.get(0)).text.length();
		((TextField) elements.get(0)).selectionStart = ((TextField) elements.get(0)).cursor;
	}

	// EVENT //

	@Override
	public void onMove(int mouseX, int mouseY) {
		elements.get(0).pressed = true;

		// Caps the input at 100 characters: a 105-character text keeps its first 100.
		if (((TextField) elements.get(0)).text.length() > 100) ((TextField) elements.get(0)).text = ((TextField) elements.get(0)).text.substring(0, 100);
		// Cleared on each move so render draws hover text only while this field is non-null.
		hoveredComponent = null;
		super.onMove(mouseX, mouseY);
		elements.get(0).x = posX - width / 2 + PADDING;
		// Puts the field below the box; PADDING + 2 steps past the 2-pixel green strip that
		// renderBackground draws under the chat area.
		elements.get(0).y = posY + height / 2 + PADDING + 2 + offset;
		elements.get(0).width = width - PADDING*2;
	}

	public static void updateLayout(int mouseX, int mouseY) {
		// The scale is at least 1. For example, a scale of 2 with ab = 0.5 gives a width of 2 *
		// (40 + 140) = 360.
		int st = Math.max(1, net.minecraft.client.z.at().p.bJ);
		GameState.chatWidth = st * (40f + net.minecraft.client.z.at().p.ab*280f);
		if (ScreenManager.current instanceof ChatScreen || ScreenManager.previous instanceof ChatScreen) {
			GameState.chatHeight = st * (20.0f + net.minecraft.client.z.at().p.a5 * 160.0f);
			// While the chat is open, offset moves halfway toward -(PADDING + 2 + field height) on
			// each call, which raises the box above the input field. With a field height of 24 the
			// target is -30, so offset goes 0, -15, -22.5 and so on.
			offset += (-PADDING - 2 - (ScreenManager.current instanceof ChatScreen ? ((ChatScreen)ScreenManager.current).elements.get(0).height : ((ChatScreen)ScreenManager.previous).elements.get(0).height) - offset) / 2;
		} else {
			// Once closed, offset eases back toward 0 and scrolling stops.
			offset += (0 - offset) / 2;
			chatPanel.scrollVelocity = 0;
			GameState.chatHeight = st * (20.0f + net.minecraft.client.z.at().p.ag * 160.0f);
		}
		posX = PADDING + GameState.chatWidth / 2;
		width = GameState.chatWidth;
		height = GameState.chatHeight;
		// Puts the box's bottom edge at the display's bottom; the offset shift lasts only until
		// posY is restored at the end.
		posY = Display.getHeight() - height / 2;
		float posY1 = posY;
		posY = posY1 + offset;
		// The line widgets are rebuilt only when the count differs. Each line is 22 pixels high
		// and sits at i * 22, and each gets an onMove at once so its hover state is current.
		if (chatPanel.children.size() != GameState.count()) {
			List<HoverWidget> w = new ArrayList<>();
			int i = 0;
			for (TextWrapper s : GameState.wrappers()) {
				w.add(new TextLineWidget(chatPanel, GameState.indexOf(s), chatPanel.originX, chatPanel.originY, chatPanel.viewWidth, 22, 0, i*22));
				w.get(i).onMove(mouseX, mouseY);
				i++;
			}
			chatPanel.children = w;
		}
		chatPanel.originX = posX - width / 2 + PADDING;
		// Moves the panel origin up by scrollShift so scrolled lines move with it.
		chatPanel.originY = posY - height / 2 + PADDING - chatPanel.scrollShift;
		chatPanel.viewWidth = width - PADDING*2 - chatPanel.barWidth;
		chatPanel.viewHeight = height - PADDING;
		chatPanel.layout(mouseX, mouseY);
		// Removes at most one entry per call, the one at index count - 1, so a larger excess is
		// cut over several frames.
		if (GameState.count() > 100) {
			GameState.remove(GameState.count() - 1);
		}
		posY = posY1;
	}

	/**
	 * Widget actions are ignored; this screen reacts only to keys and mouse input.
	 */
	@Override
	public void attach(Widget widget) {
	}

	@Override
	public void onMouseDown(int x, int y, int buttonCode) {
		super.onMouseDown(x, y, buttonCode);
		chatPanel.mousePressed(x, y, buttonCode);
	}

	@Override
	public void onMouseUp(int x, int y, int buttonCode) {
		super.onMouseUp(x, y, buttonCode);
		chatPanel.mouseReleased(x, y, buttonCode);
	}

	@Override
	public void onMouseWheel(int keyCode) {
		// Each wheel step is scaled by 3 for both the screen and the panel.
		super.onMouseWheel(3 * keyCode);
		chatPanel.scroll(3 * keyCode);
	}

	/**
	 * -1 means the user is not browsing; 0 is the most recent history entry.
	 */
	private int historyIndex = -1;

	@Override
	public void onKeyDown(int keyCode) {
		boolean refresh = false;
		super.onKeyDown(keyCode);
		final TextField textField = (TextField)elements.get(0);
		switch (keyCode) {
		case Keyboard.KEY_ESCAPE: {
			client.a((net.minecraft.client.k.A) null);
			break;
		}
		case Keyboard.KEY_RETURN: {
			// Non-empty text is sent through the client and added to history; either way the field
			// is cleared and the screen is closed.
			if (elements.get(0).pressed) {
				if (textField.text.length() > 0) {
					client.n_2.d(textField.text);
					GameState.history.add(textField.text);
				}
				textField.text = "";
				client.a((net.minecraft.client.k.A) null);
			}
			break;
		}
		case Keyboard.KEY_UP: {
			historyIndex += 1;
			refresh = true;
			break;
		}
		case Keyboard.KEY_DOWN: {
			historyIndex -= 1;
			refresh = true;
			break;
		}
		case Keyboard.KEY_TAB: {
			// Complete the word before the cursor with the first name that starts with it
			String startWith = "";
			// Walks back from the character before the cursor to a space or the start. For "hi jo"
			// with the cursor at 5, b goes 4, 3, 2 (a space), so the prefix is substring(3, 5) =
			// "jo".
			for (int b = Math.min(textField.cursor - 1, textField.getText().length() - 1);;) {
				if (b < 0) break;
				if (textField.getText().charAt(b) != ' ' && b != 0) {
					b--;
					continue;
				}
				startWith = textField.getText().substring(b + (b == 0 ? 0 : 1), Math.min(textField.cursor, textField.getText().length()));
				break;
			}
			String append = "";
			// Takes the first listed name that starts with the prefix, ignoring case, and inserts
			// only its remaining characters: "jo" against "Jonas" inserts "nas". With no match,
			// nothing is inserted.
			for (Object inetwork : client.n_2.b9.c()) {
				String str = ((net.minecraft.client.i.c_2) inetwork).b().getName();
				if (!str.toLowerCase().startsWith(startWith.toLowerCase()))
					continue;
				append = str.substring(startWith.length(), str.length());
				break;
			}
			textField.setText(StringUtil.insertAt(textField.getText(), append, textField.cursor));
			textField.cursor += append.length();
			textField.selectionStart = textField.cursor;
			textField.selectionEnd = textField.cursor;
			break;
		}
		default: {
			break;
		}
		}
		// Clamps the index to the range -1 to size - 1; with an empty history it stays at -1.
		historyIndex = Math.min(Math.max(-1, historyIndex), GameState.history.size() - 1);
		if (refresh) {
			if (historyIndex != -1) {
				// Counts back from the newest entry: with 5 entries, index 0 reads get(4).
				textField.text = GameState.history.get((GameState.history.size() - 1) - historyIndex);
				textField.cursor = textField.text.length();
				textField.selectionStart = textField.cursor;
			} else {
				textField.text = "";
			}
		}
	}

	@Override
	public void render(float delta) {
		if (hoveredComponent != null) {
			GameState.drawHoverText(hoveredComponent, MouseState.position[0], MouseState.position[1]);
		}
		super.render(delta);
	}

	// RENDER //

	public static void renderBackground(float alpha) {
		// Draws a dark chat area, a 2-pixel green strip, and a 100-pixel dark band for the input.
		// All three fade with alpha, and the dark ones use 0.7 of it.
		float posY1 = posY;
		posY += offset;
		DrawUtil.drawRect((float) (posX - width / 2), (float) (posY - height / 2),
				(float) (posX + width / 2), (float) (posY + height / 2 + PADDING),
				ClientUtils.withAlpha(-15658735, 0.7f * alpha));
		DrawUtil.drawRect((float) (posX - width / 2), (float) (posY + height / 2 + PADDING),
				(float) (posX + width / 2), (float) (posY + height / 2 + PADDING + 2),
				ClientUtils.withAlpha(Color2.GREEN.value, 1f * alpha));
		DrawUtil.drawRect((float) (posX - width / 2), (float) (posY + height / 2 + PADDING + 2),
				(float) (posX + width / 2), (float) (posY + height / 2 + PADDING + 2 + 100),
				ClientUtils.withAlpha(-15658735, 0.7f * alpha));

		// Clips the panel to the box inset by PADDING on the left, right and top.
		DrawUtil.enableScissor(posX - width / 2 + PADDING, posY - height / 2 + PADDING, posX + width / 2 - PADDING, posY + height / 2);
		chatPanel.render(alpha);
		DrawUtil.disableScissor();
		posY = posY1;
	}

}
