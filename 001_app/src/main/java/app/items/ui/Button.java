/*
 * A clickable rectangle that draws a background fill, a darkening hover overlay, an optional icon
 * and optional text, all clipped to its bounds. updateHover eases hoverProgress toward the hover
 * state, and render reads it to set the overlay alpha. The layout depends on horizontalAlign and
 * on the shared static renderDepth. When renderDepth is nonzero, a centred button moves its text
 * anchor to the right edge and its icon to the left, and a spinner is drawn over it. render also
 * raises renderDepth by one whenever l.ag is nonzero.
 */
package app.items.ui;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.screen.Panel;
import app.util.Anchor;
import app.util.ClientUtils;
import org.newdawn.slick.TrueTypeFont;
import org.newdawn.slick.opengl.Texture;
import net.minecraft.m.l;

public class Button extends Widget {

	public String text;

	public int backgroundColor;
	public int iconColor;
	/**
	 * Eased value in 0..1 that moves half the remaining distance per updateHover, toward 1 while
	 * hovered and 0 otherwise, e.g. 0, 0.5, 0.75, 0.875.
	 */
	public float hoverProgress;

	public final float padding = 2f;

	public Texture icon;

	/**
	 * Side length of the square icon, also subtracted so the default icon keeps its right edge 16
	 * units inside the button.
	 */
	public float iconSize;

	public Button(Panel screen, String text, float x, float y, float width, float height, TrueTypeFont font, int backgroundColor, Texture icon, float iconSize) {
		this(screen, text, x, y, width, height, font, backgroundColor, icon, iconSize, Anchor.CENTER, Anchor.CENTER);
	}

	/**
	 * Defaults the icon tint to white.
	 */
	public Button(Panel screen, String text, float x, float y, float width, float height, TrueTypeFont font, int backgroundColor, Texture icon, float iconSize, Anchor horizontalAlign, Anchor verticalAlign) {
		this(screen, text, x, y, width, height, font, backgroundColor, Color2.WHITE.value, icon, iconSize, horizontalAlign, verticalAlign);
	}

	public Button(Panel screen, String text, float x, float y, float width, float height, TrueTypeFont font, int backgroundColor, int iconColor, Texture icon, float iconSize, Anchor horizontalAlign, Anchor verticalAlign) {
		// The text colour is fixed to white; backgroundColor and iconColor are kept in their own
		// fields.
		super(screen, WidgetKind.button, x, y, width, height, font, Color2.WHITE.value, horizontalAlign, verticalAlign);
		this.text = text;
		this.backgroundColor = backgroundColor;
		this.iconColor = iconColor;
		this.icon = icon;
		this.iconSize = iconSize;
	}

	@Override
	public void updateHover(int x, int y) {
		super.updateHover(x, y);
		this.hoverProgress += ((this.hovered ? 1f : 0f) - this.hoverProgress) / 2;
	}

	@Override
	public void render(float layer) {
		// Snapshot of the shared renderDepth, taken before the end of this method may change it.
		int depth = renderDepth;

		float y = this.y;
		// Draws at an integer y; the fractional value saved above is restored at the end so moving
		// positions keep their precision.
		this.y = (float) Math.floor(y);

		// The background uses a blend factor of 1 when enabled and 0.4 when disabled, and it is
		// fully transparent when backgroundColor is 0.
		DrawUtil.drawRect(x, this.y, this.x + width, this.y + this.height, ClientUtils.withAlpha(ClientUtils.blendColors(backgroundColor, 0xFF000000, this.enabled ? 1f : 0.4f), this.backgroundColor != 0 ? layer : 0f));
		// The overlay alpha is hoverProgress * 0.4 * layer, e.g. hoverProgress 0.5 and layer 1
		// give 0.2.
		DrawUtil.drawRect(x, this.y, this.x + width, this.y + this.height, ClientUtils.withAlpha(Color2.BLACK.value, hoverProgress * 0.4f * layer));

		DrawUtil.enableScissor(x, this.y, this.x + width, this.y + this.height);

		Anchor nHorizontalAlign = horizontalAlign;

		// nx is where the text starts, nnx is where the icon is drawn.
		float nx = this.x + padding * 8, ny = this.y;
		// With LEFT alignment, e.g. x=0, width=100 and iconSize=12 give text at nx=16 and icon at
		// nnx=72.
		float nnx = this.x + width - padding * 8 - iconSize;

		switch (nHorizontalAlign) {
			case RIGHT:
				nx = this.x + width - padding * 4;
				nnx = this.x + padding * 4;
				break;
			case CENTER:
				// When renderDepth was nonzero, the RIGHT positions are used, but the alignment
				// passed to drawing stays CENTER.
				nx = this.x + width / 2;
				if (depth != 0) {
					nx = this.x + width - padding * 4;
					nnx = this.x + padding * 4;
				}
				break;
			case LEFT:
				break;
			default:
				break;
		}

		if (this.icon != null && this.text != null) {
			ny = this.verticalAlign == Anchor.TOP ? this.y + padding * 8 : this.verticalAlign == Anchor.CENTER ? this.y + this.height / 2 - this.iconSize / 2 : this.y + this.height - padding * 8 - iconSize;
			DrawUtil.drawTexturedRect(nnx, ny, this.iconSize, this.iconSize, this.icon, ClientUtils.withAlpha(ClientUtils.blendColors(iconColor, 0xFF000000, !this.enabled && this.backgroundColor != 0 ? 0.4f : 1f), 1f * layer));
			// With both icon and text, centred text switches to left alignment 16 units in, and
			// the icon stays at nnx.
			if (nHorizontalAlign == Anchor.CENTER) {
				nx = this.x + padding * 8;
				nHorizontalAlign = Anchor.LEFT;
			}
		}

		if (this.text != null) {
			ny = this.verticalAlign == Anchor.TOP ? this.y + padding * 8 : this.verticalAlign == Anchor.CENTER ? this.y + this.height / 2 : this.y + this.height - padding * 8;
			DrawUtil.drawStringAligned(this.font, nx, ny, this.text, ClientUtils.withAlpha(ClientUtils.blendColors(this.color, 0xFF000000, !this.enabled && this.backgroundColor != 0 ? 0.4f : 1f), 1f * layer), nHorizontalAlign, this.verticalAlign);
		}
		// The spinner size is a quarter of the shorter side, e.g. 80x40 gives 10. It is drawn when
		// there is no text or when renderDepth was nonzero.
		if (this.text == null || depth != 0) {
			float s = Math.min(width, this.height) / 4;
			DrawUtil.drawSpinner(this.x + width / 2, this.y + this.height / 2, s, ClientUtils.withAlpha(ClientUtils.blendColors(this.color, 0xFF000000, !this.enabled && this.backgroundColor != 0 ? 0.4f : 1f), 1f * layer));
		}
		DrawUtil.disableScissor();

		this.y = y;

		// Increments the shared static renderDepth, so every widget rendered after this sees the
		// new value.
		if (l.ag != 0) {
			depth++;
			renderDepth = depth;
		}
	}
}
