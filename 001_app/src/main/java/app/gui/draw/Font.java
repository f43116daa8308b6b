package app.gui.draw;

import c.b.a.h;

/** A font of the mod: the host's font with the measuring names the screens use. */
public class Font extends h {

	public Font(java.awt.Font font) {
		super(font, true);
	}

	public int getWidth(String text) {
		return a(text);
	}

	public int getHeight(String text) {
		return b(text);
	}

	public int getHeight() {
		return b();
	}
}
