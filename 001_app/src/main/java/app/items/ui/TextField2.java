/*
 * A TextField drawn with a coloured underline, a blinking caret, a selection highlight and
 * horizontal scrolling that follows the caret. Each render advances blinkTimer, adjusts
 * scrollTarget to keep the caret inside the field, and eases scrollOffset halfway toward it. It
 * then clamps the selection to the text and draws either the text or the placeholder. If the
 * shared renderDepth was nonzero when render began, l.ag is incremented at the end.
 */
package app.items.ui;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.screen.Panel;
import app.util.Anchor;
import app.util.ClientUtils;
import org.newdawn.slick.TrueTypeFont;
import net.minecraft.m.l;

public class TextField2 extends TextField {

	/**
	 * Colour of the underline.
	 */
	private int backgroundColor;

	/**
	 * Thickness of the underline.
	 */
	private float underlineWidth;

	public TextField2(Panel screen, String text, float x, float y, float width, float height, TrueTypeFont font, int color, Anchor horizontalAlign, Anchor verticalAlign) {
		// Defaults to a dark-blue underline 2 units thick.
		this(screen, text, x, y, width, height, font, color, Color2.DARKBLUE.value, 2f, horizontalAlign, verticalAlign);
	}

	public TextField2(Panel screen, String text, float x, float y, float width, float height, TrueTypeFont font, int color, int backgroundColor, float underlineWidth, Anchor horizontalAlign, Anchor verticalAlign) {
		super(screen, text, x, y, width, height, font, color, horizontalAlign, verticalAlign);
		this.backgroundColor = backgroundColor;
		this.underlineWidth = underlineWidth;
	}

	@Override
	public void render(float layer) {
		int depth = renderDepth;

		boolean pulse = false;
		float blinkSpeed = 1f;
		// The caret is bright only in the second half of each blinkSpeed cycle, after which the
		// timer restarts.
		if (this.pressed) pulse = this.blinkTimer.hasElapsed(blinkSpeed / 2f);
		if (this.blinkTimer.hasElapsed(blinkSpeed)) this.blinkTimer.restart();

		// Underline below the field.
		DrawUtil.drawRect(this.x - 8, this.y + this.height, this.x + width + 8, this.y + this.height + underlineWidth, ClientUtils.withAlpha(this.backgroundColor, 1f * layer));

		DrawUtil.enableScissor(this.x, this.y, this.x + width, this.y + this.height);

		// The caret is drawn using the displayed scrollOffset, but the visibility check below uses
		// scrollTarget.
		float ox = this.x + this.scrollOffset + this.font.getWidth(this.text.substring(0, this.cursor));
		if (this.pressed) {
			DrawUtil.drawRect(ox - 1, this.y + this.height / 2 - this.font.getHeight(this.text) / 2, ox + 1, this.y + this.height / 2 + this.font.getHeight(this.text) / 2, ClientUtils.withAlpha(this.color, (pulse ? 0.8f : 0.2f) * layer));

			float pos = this.x + this.font.getWidth(this.text.substring(0, this.cursor)) + this.scrollTarget;
			// After shifting, subtracting min(width, scrollTarget) sets scrollTarget to 0 whenever
			// it is at most width, e.g. -40 shifted by 10 becomes -30 and then 0. Otherwise it
			// lowers scrollTarget by width.
			if (pos < this.x) {
				this.scrollTarget += this.x - pos;
				this.scrollTarget -= Math.min(width, this.scrollTarget);
			}
			// Shifts left just enough to put the caret on the right edge, e.g. 10 past the edge
			// lowers scrollTarget by 10.
			if (pos > this.x + width) {
				this.scrollTarget += this.x + width - pos;
			}
		}

		this.scrollOffset += (this.scrollTarget - this.scrollOffset) / 2;

		// Clamped to 0..length so the substring calls below stay in range after the text shrinks.
		this.selectionStart = Math.min(Math.max(0, this.selectionStart), this.text.length());
		this.selectionEnd = Math.min(Math.max(0, this.selectionEnd), this.text.length());

		float selStart = this.x + this.scrollOffset + this.font.getWidth(this.text.substring(0, this.selectionStart));
		float selEnd = this.x + this.scrollOffset + this.font.getWidth(this.text.substring(0, this.selectionEnd));

		DrawUtil.drawRect(selStart, this.y + this.height / 2 - this.font.getHeight(this.text) / 2, selEnd, this.y + this.height / 2 + this.font.getHeight(this.text) / 2, ClientUtils.withAlpha(0xFF55AAFF, 0.5f * layer));

		// The placeholder appears only for empty, unpressed text. Empty text uses alpha 0.5;
		// otherwise alpha is blink / 2 + 0.5, e.g. blink 1 gives 1.
		DrawUtil.drawStringAligned(this.font, this.x + this.scrollOffset, this.y + this.height / 2, this.text.length() == 0 && !this.pressed ? this.placeholder : this.text, ClientUtils.withAlpha(this.color, this.text.length() != 0 ? (this.blink / 2f + 0.5f) * layer : 0.5f * layer), this.horizontalAlign, this.verticalAlign);

		DrawUtil.disableScissor();
		// Uses the depth read before drawing, so this depends on renderDepth at the start of the
		// render.
		if (depth != 0) l.ag++;
	}
}
