package app.gui.draw;

import org.newdawn.slick.TrueTypeFont;

/** The fonts of the screens, made once the window exists. */
public class Fonts {
	/**
	 * All of these names share one of four fonts, so a screen can use any alias. Every field is
	 * null until init runs.
	 */
	public static TrueTypeFont actionFont, body, bodyFont, button, buttonFont, caption, captionFont, defaultFont, error, fieldFont,
			font, iconFont, input, inputFont, itemFont, label, labelFont, large, largeFont, messageFont, regular, serverFont,
			small, smallFont, suggestion, textFont, title, titleFont;

	public static void init() {
		// Only four fonts are built. Changing a size here changes every alias that shares that
		// font.
		TrueTypeFont small12 = font(12), text16 = font(16), bold16 = font(java.awt.Font.BOLD, 16), title24 = font(java.awt.Font.BOLD, 24);
		small = smallFont = label = labelFont = caption = captionFont = iconFont = serverFont = defaultFont = small12;
		body = bodyFont = regular = font = itemFont = error = textFont = messageFont = input = inputFont = fieldFont = suggestion = text16;
		button = buttonFont = actionFont = bold16;
		title = titleFont = large = largeFont = title24;
	}

	private static TrueTypeFont font(int size) {
		return font(java.awt.Font.PLAIN, size);
	}

	private static TrueTypeFont font(int style, int size) {
		// The second argument turns on anti-aliasing for the Slick TrueTypeFont.
		return new TrueTypeFont(new java.awt.Font(java.awt.Font.SANS_SERIF, style, size), true);
	}
}
