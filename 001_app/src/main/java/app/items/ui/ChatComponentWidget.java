/*
 * A widget that draws the string from component.d() with an underline that grows while hovered.
 * The constructor shifts x and y by the string width and font line height so that the given point
 * becomes the requested anchor, and it starts with zero size. updateHover then sets width and
 * height from the font on each call. Hover is forced off when c().n(), c().e() and c().d() are all
 * null, and while hovered the widget publishes its component to the current ChatScreen.
 */
package app.items.ui;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.screen.ChatScreen;
import app.screen.Panel;
import app.screen.ScreenManager;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.StringUtil;
import org.newdawn.slick.TrueTypeFont;
import java.awt.Color;
import net.minecraft.o.aY;

public class ChatComponentWidget extends Widget {

	public aY component;

	public float hoverProgress;

	public final float animSpeed = 3f;

	public ChatComponentWidget(Panel screen, aY component, float x, float y, TrueTypeFont font, int color, Anchor horizontalAlign, Anchor verticalAlign) {
		// For example, CENTER with a 60-wide string moves x left by 30, and BOTTOM moves y up one
		// line height.
		super(screen, WidgetKind.chatcomponent, x - (horizontalAlign == Anchor.CENTER ? font.getWidth(component.d()) / 2 : horizontalAlign == Anchor.RIGHT ? font.getWidth(component.d()) : 0), y - (verticalAlign == Anchor.CENTER ? font.getLineHeight() / 2 : verticalAlign == Anchor.BOTTOM ? font.getLineHeight() : 0), 0, 0, font, color, horizontalAlign, verticalAlign);
		this.component = component;
	}

	@Override
	public void updateHover(int x, int y) {
		super.updateHover(x, y);
		if (this.font != null) {
			width = this.font.getWidth(this.component.d());
			height = this.font.getHeight(this.component.d());
		}
		if (this.component.c().n() == null &&
			this.component.c().e() == null &&
			this.component.c().d() == null) this.hovered = false;

		this.hoverProgress += ((this.hovered ? 1f : 0f) - this.hoverProgress) / this.animSpeed;
		// This only sets hoveredComponent; un-hovering does not clear it here.
		if (this.hovered && ScreenManager.current != null && ScreenManager.current instanceof ChatScreen) ((ChatScreen) ScreenManager.current).hoveredComponent = this.component;
	}

	@Override
	public void render(float layer) {
		// Fallback underline colour: grey blended with white at factor 0.25.
		int color = ClientUtils.blendColors(Color2.GREY.value, Color2.WHITE.value, 0.25f);
		if (this.component != null && this.component.c() != null && this.component.c().b() != null) {
			// Reads the character at index 1 of c().b()'s string form as a hex digit for the
			// colour.
			org.newdawn.slick.Color ci = StringUtil.colorFromHexDigit(this.component.c().b().toString().toCharArray()[1]);
			color = new Color(ci.getRed(), ci.getGreen(), ci.getBlue(), ci.getAlpha()).getRGB();
		}

		// The underline appears only when c().n() is non-null; its length is (width + 2) *
		// hoverProgress, e.g. width 50 at 0.5 gives 26.
		if (this.component.c().n() != null) DrawUtil.drawRect(this.x, this.y + this.height + 2, this.x + (width + 2) * hoverProgress, this.y + this.height + 4, ClientUtils.withAlpha(color, hoverProgress * layer));
		DrawUtil.drawStringShadowedAligned(this.font, this.x + this.width / 2, this.y + 2, this.component.d(), ClientUtils.withAlpha(this.color, 1f * layer), Anchor.CENTER, Anchor.TOP);
	}
}
