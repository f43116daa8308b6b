/*
 * A TextField2 that, for hover, click, release and rendering, temporarily swaps text for a copy
 * with regex matches removed, runs the parent's handling, and then puts the original back. Each of
 * those four handlers uses its own entry of patterns. Because text is restored afterwards, any
 * change the parent makes to text during these calls is discarded. Key events pass through with
 * the full text.
 */
package app.items.ui;

import app.screen.Panel;
import app.util.Anchor;
import org.newdawn.slick.TrueTypeFont;

public class FormattedTextField extends TextField2 {

	/**
	 * Decoded once at class load; entry 0 serves render, 1 hover, 2 click and 3 release.
	 */
	private static final String[] patterns = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	public FormattedTextField(Panel screen, String text, float x, float y, float width, float height, TrueTypeFont font, int color, Anchor horizontalAlign, Anchor verticalAlign) {
		super(screen, text, x, y, width, height, font, color, horizontalAlign, verticalAlign);
	}

	/** Reverses the XOR mask applied to a stored pattern. */
	private static String decode(String encoded) {
		// Each character is XORed with a mask picked by index mod 5; XOR undoes itself, so
		// applying it twice returns the input.
		char[] chars = encoded.toCharArray();
		if (chars.length == 0) return "";
		int index = 0;
		do {
			int mask;
			switch (index % 5) {
				case 0:
					mask = 71;
					break;
				case 1:
					mask = 88;
					break;
				case 2:
					mask = 88;
					break;
				case 3:
					mask = 12;
					break;
				default:
					mask = 3;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
			index++;
		} while (index < chars.length);
		// Interned so that equal decoded strings share one instance.
		return new String(chars).intern();
	}

	@Override
	public void updateHover(int x, int y) {
		String o = this.text;
		this.text = this.text.replaceAll(patterns[1], "");
		super.updateHover(x, y);
		this.text = o;
	}

	@Override
	public void mouseClicked(int x, int y, int button) {
		String o = this.text;
		this.text = this.text.replaceAll(patterns[2], "");
		// Positions the parent computes here refer to the stripped text, while the full text is
		// restored afterwards.
		super.mouseClicked(x, y, button);
		this.text = o;
	}

	@Override
	public void mouseReleased(int x, int y, int button) {
		String o = this.text;
		this.text = this.text.replaceAll(patterns[3], "");
		super.mouseReleased(x, y, button);
		this.text = o;
	}

	@Override
	public void keyPressed(int code) {
		super.keyPressed(code);
	}

	@Override
	public void keyReleased(int code) {
		super.keyReleased(code);
	}

	@Override
	public void keyTyped(int code, char c) {
		super.keyTyped(code, c);
	}

	@Override
	public void render(float layer) {
		String o = this.text;
		this.text = this.text.replaceAll(patterns[0], "");
		super.render(layer);
		this.text = o;
	}
}
