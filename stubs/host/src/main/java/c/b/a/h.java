// Host stand-in: the host's font (obfuscated c.b.a.h), handing on to org.newdawn.slick.TrueTypeFont.
package c.b.a;

import org.newdawn.slick.TrueTypeFont;

public class h {
	private final TrueTypeFont font;

	public h(java.awt.Font font, boolean antiAlias) {
		this.font = new TrueTypeFont(font, antiAlias);
	}

	public int a(String text) {
		return font.getWidth(text);
	}

	public int b(String text) {
		return font.getHeight(text);
	}

	public int b() {
		return font.getLineHeight();
	}

	/** The shadow flag is accepted as the host takes it; the caller draws its own shadow copy. */
	public void a(int x, int y, String text, f color, boolean shadow) {
		font.drawString(x, y, text, color);
	}
}
