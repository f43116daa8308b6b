/*
 * A text link whose label rolls vertically and gains an underline on hover. The constructor shifts
 * the given point by the label width and line height so it becomes the requested anchor, and it
 * keeps zero size until updateHover sets width and height from the font. hoverProgress closes a
 * third of the gap to the hover state on each call.
 */
package app.items.ui;

import app.gui.draw.DrawUtil;
import app.screen.Panel;
import app.util.Anchor;
import app.util.ClientUtils;
import org.newdawn.slick.TrueTypeFont;

public class LinkWidget extends Widget {

	public String label;

	public float hoverProgress;

	public final float animSpeed = 3f;

	public LinkWidget(Panel screen, String label, float x, float y, TrueTypeFont font, int color, Anchor horizontalAlign, Anchor verticalAlign) {
		super(screen, WidgetKind.link, x - (horizontalAlign == Anchor.CENTER ? font.getWidth(label) / 2 : horizontalAlign == Anchor.RIGHT ? font.getWidth(label) : 0), y - (verticalAlign == Anchor.CENTER ? font.getLineHeight() / 2 : verticalAlign == Anchor.BOTTOM ? font.getLineHeight() : 0), 0, 0, font, color, horizontalAlign, verticalAlign);
		this.label = label;
	}

	@Override
	public void updateHover(int x, int y) {
		super.updateHover(x, y);
		if (this.font != null) {
			this.width = this.font.getWidth(this.label);
			this.height = this.font.getHeight(this.label);
		}

		this.hoverProgress += ((this.hovered ? 1f : 0f) - this.hoverProgress) / this.animSpeed;
	}

	@Override
	public void render(float layer) {
		// The underline sits 3 to 5 units below the text and has length (width + 2) *
		// hoverProgress.
		DrawUtil.drawRect(this.x, this.y + this.height + 3, this.x + (width + 2) * hoverProgress, this.y + this.height + 5, ClientUtils.withAlpha(this.color, hoverProgress * layer));
		// The clip is one unit wider on each side, and vertically it hides the rolling copies
		// outside the label area.
		DrawUtil.enableScissor(this.x - 1, this.y, this.x + width + 1, this.y + this.height);
		// Two copies 1.5 heights apart move down together. At hoverProgress 0 the first is centred
		// and the second is hidden above. At 1 the second is centred and the first has moved out
		// below.
		DrawUtil.drawStringAligned(this.font, this.x + this.width / 2, this.y + this.height / 2 + this.height * 1.5f * hoverProgress, this.label, ClientUtils.withAlpha(this.color, 1f * layer), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.drawStringAligned(this.font, this.x + this.width / 2, this.y + this.height / 2 - this.height * 1.5f + this.height * 1.5f * hoverProgress, this.label, ClientUtils.withAlpha(this.color, 1f * layer), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.disableScissor();
	}
}
