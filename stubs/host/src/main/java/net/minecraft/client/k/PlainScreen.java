// Host stand-in: internal helper (no vanilla type) that shows a vanilla screen the mod does not replace.
package net.minecraft.client.k;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;
import org.newdawn.slick.opengl.TextureImpl;

public final class PlainScreen {
	private static TrueTypeFont titleFont, hintFont;

	private PlainScreen() {
	}

	public static A parent(A screen) {
		return screen.parent;
	}

	public static String title(A screen) {
		return screen.title != null ? screen.title : screen.getClass().getSimpleName();
	}

	/** A dark background with the screen's name. */
	public static void draw(A screen, int width, int height) {
		if (titleFont == null) {
			titleFont = new TrueTypeFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 32), true);
			hintFont = new TrueTypeFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 16), true);
		}
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(0.08F, 0.08F, 0.1F, 1F);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glVertex2f(0, 0);
		GL11.glVertex2f(0, height);
		GL11.glVertex2f(width, height);
		GL11.glVertex2f(width, 0);
		GL11.glEnd();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		TextureImpl.bindNone();
		String title = title(screen);
		String hint = "Escape: back";
		titleFont.drawString((width - titleFont.getWidth(title)) / 2, height / 2 - titleFont.getLineHeight(), title, Color.white);
		hintFont.drawString((width - hintFont.getWidth(hint)) / 2, height / 2 + 8, hint, Color.gray);
		GL11.glColor4f(1F, 1F, 1F, 1F);
	}
}
