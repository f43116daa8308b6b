package app.items.ui;

import app.gui.draw.DrawUtil;
import app.screen.Panel;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.StringUtil;
import org.newdawn.slick.TrueTypeFont;

import org.lwjgl.input.Keyboard;

/** A one-line text input: focus by click, caret, selection, editing keys and a placeholder while empty. */
public class TextField extends Widget {

	public String text = "";
	public String placeholder;

	/** The caret; the selection runs between selectionStart and selectionEnd. */
	public int cursor;
	public int selectionStart;
	public int selectionEnd;

	public Stopwatch blinkTimer = new Stopwatch();
	public float blink;
	public float scrollOffset;
	public float scrollTarget;

	public TextField(Panel screen, String placeholder, float x, float y, float width, float height, TrueTypeFont font, int color, Anchor horizontalAlign, Anchor verticalAlign) {
		super(screen, WidgetKind.textfield, x, y, width, height, font, color, horizontalAlign, verticalAlign);
		this.placeholder = placeholder;
	}

	public String getText() {
		return this.text;
	}

	public void setText(String text) {
		this.text = text;
		// Keeps the caret inside the new text and collapses the selection, so later substrings
		// cannot run past the end.
		this.cursor = Math.min(this.cursor, text.length());
		this.selectionStart = this.selectionEnd = this.cursor;
	}

	@Override
	public void updateHover(int x, int y) {
		super.updateHover(x, y);
		// Eases blink a quarter of the way toward 1 while focused and toward 0 otherwise; from 0
		// it goes 0.25, then 0.44.
		this.blink += ((this.pressed ? 1f : 0f) - this.blink) / 4;
	}

	@Override
	public void mouseClicked(int x, int y, int button) {
		super.mouseClicked(x, y, button);
		if (this.pressed) {
			// Turns the click's x into a character index, measured from the text's left edge
			// shifted by the scroll offset.
			this.cursor = StringUtil.findSplitIndex(this.text, this.font, this.x + this.scrollOffset, x, 0);
			this.selectionStart = this.selectionEnd = this.cursor;
		}
	}

	@Override
	public void keyTyped(int code, char c) {
		if (!this.pressed)
			return;
		// The selection may run either way, so from and to put its ends in order.
		int from = Math.min(this.selectionStart, this.selectionEnd);
		int to = Math.max(this.selectionStart, this.selectionEnd);
		boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
		switch (code) {
			case Keyboard.KEY_BACK:
			case Keyboard.KEY_DELETE:
				// With no selection, Backspace removes the character before the caret and Delete
				// the one after. At either end the range is empty and nothing changes.
				if (from == to) {
					from = code == Keyboard.KEY_BACK ? Math.max(0, this.cursor - 1) : this.cursor;
					to = code == Keyboard.KEY_BACK ? this.cursor : Math.min(this.text.length(), this.cursor + 1);
				}
				this.text = StringUtil.replaceRange(this.text, "", from, to);
				moveCursor(from, false);
				return;
			case Keyboard.KEY_LEFT:
				// Without Shift, a selection collapses to its near edge instead of the caret
				// moving one step.
				moveCursor(!shift && from != to ? from : this.cursor - 1, shift);
				return;
			case Keyboard.KEY_RIGHT:
				moveCursor(!shift && from != to ? to : this.cursor + 1, shift);
				return;
			case Keyboard.KEY_HOME:
				moveCursor(0, shift);
				return;
			case Keyboard.KEY_END:
				moveCursor(this.text.length(), shift);
				return;
		}
		if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) && code == Keyboard.KEY_A) {
			this.selectionStart = 0;
			this.selectionEnd = this.cursor = this.text.length();
		} else if (StringUtil.isPrintableChar(c)) {
			// A typed character replaces the selection, or is inserted at the caret when there is
			// none.
			this.text = StringUtil.replaceRange(this.text, String.valueOf(c), from, to);
			moveCursor(from + 1, false);
		}
	}

	private void moveCursor(int position, boolean select) {
		// The position is clamped to 0..length. When not selecting, the anchor follows the caret
		// and the selection collapses.
		this.cursor = Math.min(Math.max(0, position), this.text.length());
		if (!select)
			this.selectionStart = this.cursor;
		this.selectionEnd = this.cursor;
	}

	@Override
	public void render(float layer) {
		float caret = this.font.getWidth(this.text.substring(0, Math.min(this.cursor, this.text.length())));
		// Scrolls left just enough to keep the caret 2 pixels inside the right edge. With width
		// 100 and the caret at 130, the offset is -32.
		this.scrollOffset = Math.min(0, this.width - 2 - caret);
		DrawUtil.enableScissor(this.x, this.y, this.x + this.width, this.y + this.height);
		// The placeholder shows at half alpha, and only while the text is empty and the field is
		// unfocused.
		boolean empty = this.text.length() == 0 && !this.pressed;
		DrawUtil.drawStringAligned(this.font, this.x + this.scrollOffset, this.y + this.height / 2, empty ? this.placeholder : this.text, ClientUtils.withAlpha(this.color, (empty ? 0.5f : 1f) * layer), this.horizontalAlign, this.verticalAlign);
		if (this.pressed)
			DrawUtil.drawRect(this.x + this.scrollOffset + caret, this.y + this.height / 2 - this.font.getLineHeight() / 2, this.x + this.scrollOffset + caret + 1, this.y + this.height / 2 + this.font.getLineHeight() / 2, ClientUtils.withAlpha(this.color, layer));
		DrawUtil.disableScissor();
	}
}
