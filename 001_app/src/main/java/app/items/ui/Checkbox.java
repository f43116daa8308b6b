/*
 * A fixed 22x22 white box with a label to its right. Hovering eases checkProgress toward 1, which
 * grows a green glow border of up to glowSize around the box. A click inside attaches the widget
 * to its screen, and a green check mark is drawn while the inherited pressed flag is true.
 */
package app.items.ui;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.screen.Panel;
import app.util.Anchor;
import app.util.ClientUtils;
import org.newdawn.slick.TrueTypeFont;

public class Checkbox extends Widget {

	public String label;

	public float checkProgress;

	public final float glowSize = 2f;

	public Checkbox(Panel screen, String label, float x, float y, TrueTypeFont font, int color) {
		super(screen, WidgetKind.checkbox, x, y, 22, 22, font, color, Anchor.LEFT, Anchor.CENTER);
		this.label = label;
	}

	@Override
	public void updateHover(int x, int y) {
		super.updateHover(x, y);
		this.checkProgress += ((this.hovered ? 1f : 0f) - this.checkProgress) / 2;
	}

	@Override
	public void mouseClicked(int x, int y, int button) {
		// Unlike the base method, this neither sets nor clears pressed.
		if (this.contains(x, y)) this.screen.attach(this);
	}

	@Override
	public void render(float layer) {
		// Glow margin on each side, e.g. checkProgress 0.5 gives 1 unit.
		float cs = glowSize * checkProgress;
		DrawUtil.drawRect(this.x - cs, this.y - cs, this.x + width + cs, this.y + height + cs, ClientUtils.withAlpha(Color2.GREEN.value, checkProgress * layer));
		DrawUtil.drawRect(this.x, this.y, this.x + width, this.y + height, ClientUtils.withAlpha(Color2.WHITE.value, layer));

		if (this.pressed) {
			// Vertex offsets of the check mark from the box centre.
			float[] xs = { 5, 7, -2, -7, -5, -2 };
			float[] ys = { -5, -3, 6, 1, -1, 2 };
			DrawUtil.drawPolygon(this.x + width / 2, this.y + height / 2, xs, ys, ClientUtils.withAlpha(Color2.GREEN.value, 1f * layer));
		}
		// The label starts 16 units right of the box and is vertically centred on it.
		DrawUtil.drawStringAligned(this.font, this.x + width + 16, this.y + height / 2, this.label, ClientUtils.withAlpha(this.color, 1f * layer), this.horizontalAlign, this.verticalAlign);
	}
}
