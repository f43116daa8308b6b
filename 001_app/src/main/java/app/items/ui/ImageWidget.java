/*
 * A textured rectangle that slides down and brightens while hovered. updateHover eases
 * slideProgress halfway toward 1 or 0 on each call. render shifts the texture down by up to an
 * eighth of its height and scales alpha from 0.75 to 1 with that progress.
 */
package app.items.ui;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.screen.Panel;
import app.util.Anchor;
import app.util.ClientUtils;
import org.newdawn.slick.opengl.Texture;

public class ImageWidget extends Widget {

	public int fillColor;

	public float slideProgress;

	public final float padding = 2f;

	public Texture texture;

	public ImageWidget(Panel screen, float x, float y, float width, float height, int fillColor, Texture texture) {
		super(screen, WidgetKind.button, x, y, width, height, Fonts.defaultFont, Color2.WHITE.value, Anchor.CENTER, Anchor.CENTER);
		this.fillColor = fillColor;
		this.texture = texture;
	}

	@Override
	public void updateHover(int x, int y) {
		super.updateHover(x, y);
		this.slideProgress += ((this.hovered ? 1f : 0f) - this.slideProgress) / 2;
	}

	@Override
	public void render(float layer) {
		// A fillColor of 0 means a white tint, and disabled halves alpha. For example, enabled at
		// layer 1 gives alpha 0.75 at slideProgress 0 and 1 at slideProgress 1.
		DrawUtil.drawTexturedRect(this.x, this.y + slideProgress * (this.height / 8), this.width, this.height, texture, ClientUtils.withAlpha(this.fillColor == 0 ? Color2.WHITE.value : this.fillColor, (this.enabled ? 1f : 0.5f) * (slideProgress / 4f + 0.75f) * layer));
	}
}
