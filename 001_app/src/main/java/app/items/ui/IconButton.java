/*
 * A button that draws a background fill, a hover overlay, and an icon followed by text from the
 * left edge, all clipped to its bounds. updateHover eases hoverProgress halfway toward the hover
 * state each call, and render uses it for the overlay alpha. When there is text and the shared
 * renderDepth is 0, render stops after the text. Otherwise it draws a centred spinner on top.
 */
package app.items.ui;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.screen.Panel;
import app.util.Anchor;
import app.util.ClientUtils;
import org.newdawn.slick.TrueTypeFont;
import org.newdawn.slick.opengl.Texture;

public class IconButton extends Widget {

	public String text;

	public int backgroundColor;
	public int iconColor;
	public float hoverProgress;

	public final float padding = 2f;

	public Texture icon;

	public float iconSize;

	public IconButton(Panel screen, String text, float x, float y, float width, float height, TrueTypeFont font, int backgroundColor, int iconColor, Texture icon, float iconSize) {
		super(screen, WidgetKind.button, x, y, width, height, font, Color2.WHITE.value, Anchor.LEFT, Anchor.CENTER);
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
		float y = this.y;

		// Same rule as Button: fully transparent when backgroundColor is 0, and a blend factor of
		// 0.4 when disabled.
		DrawUtil.drawRect(x, this.y, this.x + width, this.y + this.height, ClientUtils.withAlpha(ClientUtils.blendColors(backgroundColor, 0xFF000000, this.enabled ? 1f : 0.4f), this.backgroundColor != 0 ? layer : 0f));
		DrawUtil.drawRect(x, this.y, this.x + width, this.y + this.height, ClientUtils.withAlpha(Color2.BLACK.value, hoverProgress * 0.4f * layer));

		DrawUtil.enableScissor(x, this.y, this.x + width, this.y + this.height);

		// For example, x=0, height=30 and iconSize=16 put the icon at (8, 7) and start the text at
		// 24.
		float nx = this.x + padding * 4;
		float ny = this.y + this.height / 2 - this.iconSize / 2;
		float nnx = this.x + padding * 12;

		if (this.icon != null) DrawUtil.drawTexturedRect(nx, ny, this.iconSize, this.iconSize, this.icon, ClientUtils.withAlpha(ClientUtils.blendColors(iconColor, 0xFF000000, !this.enabled && this.backgroundColor != 0 ? 0.4f : 1f), 1f * layer));

		if (this.text != null) {
			// Aligned with this.horizontalAlign, which the constructor sets to LEFT.
			DrawUtil.drawStringAligned(this.font, nnx, this.y + this.height / 2, this.text, ClientUtils.withAlpha(ClientUtils.blendColors(this.color, 0xFF000000, !this.enabled && this.backgroundColor != 0 ? 0.4f : 1f), 1f * layer), this.horizontalAlign, this.verticalAlign);
			// The early return must also turn the scissor off.
			if (renderDepth == 0) {
				DrawUtil.disableScissor();
				return;
			}
		}
		// Reached when text is null or renderDepth is nonzero; the spinner size is a quarter of
		// the shorter side.
		float s = Math.min(width, this.height) / 4;
		DrawUtil.drawSpinner(this.x + width / 2, this.y + this.height / 2, s, ClientUtils.withAlpha(ClientUtils.blendColors(this.color, 0xFF000000, !this.enabled && this.backgroundColor != 0 ? 0.4f : 1f), 1f * layer));
		DrawUtil.disableScissor();
	}
}
