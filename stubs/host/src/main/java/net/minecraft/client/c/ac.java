// Host stand-in: GlStateManager (obfuscated net.minecraft.client.c.ac), plain GL11 calls.
package net.minecraft.client.c;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

public class ac {

	public static void a() { GL11.glPushMatrix(); }

	public static void z() { GL11.glPopMatrix(); }

	public static void a(float r, float g, float b) { GL11.glColor4f(r, g, b, 1F); }

	public static void a(float r, float g, float b, float a) { GL11.glColor4f(r, g, b, a); }

	public static void a(boolean mask) { GL11.glDepthMask(mask); }

	public static void b(float x, float y, float z) { GL11.glTranslatef(x, y, z); }

	public static void c(float x, float y, float z) { GL11.glScalef(x, y, z); }

	public static void c(float angle, float x, float y, float z) { GL11.glRotatef(angle, x, y, z); }

	public static void b(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) { GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha); }

	public static void d(int mode) { GL11.glShadeModel(mode); }

	public static void g() { GL11.glEnable(GL11.GL_BLEND); }

	public static void e() { GL11.glDisable(GL11.GL_BLEND); }

	public static void u() { GL11.glEnable(GL11.GL_TEXTURE_2D); }

	public static void p() { GL11.glDisable(GL11.GL_TEXTURE_2D); }

	public static void C() { GL11.glEnable(GL11.GL_ALPHA_TEST); }

	public static void s() { GL11.glDisable(GL11.GL_ALPHA_TEST); }

	public static void c() { GL11.glEnable(GL11.GL_DEPTH_TEST); }

	public static void t() { GL11.glDisable(GL11.GL_DEPTH_TEST); }

	public static void n() { GL11.glEnable(GL11.GL_COLOR_MATERIAL); }

	public static void w() { GL11.glDisable(GL11.GL_COLOR_MATERIAL); }

	public static void l() { GL11.glDisable(GL12.GL_RESCALE_NORMAL); }

	public static void l(int unit) { GL13.glActiveTexture(unit); }
}
