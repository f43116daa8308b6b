/*
 * Static helpers that draw 2D GUI shapes in screen coordinates: solid, outlined and gradient
 * rectangles, lines, points, triangles, ellipse arcs, polygons, textured quads, Slick TrueType
 * text, a time-driven spinner and a posed entity. Each colour arrives as a packed ARGB int and is
 * split into four 0..1 floats before it is set on the renderer. Most shape methods reset the
 * colour, set blending, emit their vertices, then restore state. The static flickerState flag is
 * shared: drawGradientRect toggles it, while text alignment, the ellipse loops and drawEntity read
 * it.
 */
package app.gui.draw;

import app.util.Anchor;
import app.util.ClientUtils;

import net.minecraft.client.c.Z;
import net.minecraft.client.c.ac;
import net.minecraft.client.c.s;
import net.minecraft.client.z;
import net.minecraft.m.l;
import net.minecraft.m.o;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;
import org.newdawn.slick.opengl.Texture;
import org.newdawn.slick.opengl.TextureImpl;

public class DrawUtil {

	/**
	 * Client instance fetched once at class load; drawStringInternal uses it.
	 */
	private static final z minecraft = z.at();
	/**
	 * drawStringInternal, drawEllipse and drawEntity copy this into a local at entry, so a change
	 * during one of those calls does not affect that call.
	 */
	public static boolean flickerState = false;

	/**
	 * Corners may come in either vertical order. The y value is flipped because glScissor measures
	 * from the bottom of the window: with a display height of 600, _y 100 and _y2 200 give a box
	 * that starts 400 up from the bottom and is 100 high. The horizontal order is not swapped, so
	 * the width is _x2 - _x as given.
	 */
	public static void enableScissor(float _x, float _y, float _x2, float _y2) {
		if (_y > _y2) {
			float yS = _y2;
			_y2 = _y;
			_y = yS;
		}
		GL11.glScissor((int)_x, (int)(Display.getHeight() - _y2), (int)(_x2 - _x), (int)(_y2 - _y));
		GL11.glEnable(3089);
	}

	public static void disableScissor() {
		// Call after the clipped drawing is finished, to end the region set by enableScissor.
		GL11.glDisable(3089);
	}

	public static void drawRect(float _x, float _y, float _x2, float _y2, int _color) {
		ac.a(0f, 0f, 0f);
		GL11.glColor4f(0f, 0f, 0f, 0f);
		float temp;
		// Swaps so that _x and _y hold the larger values, which gives the same vertex order
		// however the corners were passed. For example, (0, 0, 10, 5) becomes _x 10, _x2 0, _y 5
		// and _y2 0.
		if (_x < _x2)  {
			temp = _x;
			_x = _x2;
			_x2 = temp;
		}

		if (_y < _y2)  {
			temp = _y;
			_y = _y2;
			_y2 = temp;
		}

		// Unpacks ARGB: 0x80FF0000 gives alpha 128/255 ≈ 0.50, red 1.0, and green and blue 0.
		float alpha = (float)(_color >> 24 & 255) / 255.0F;
		float red = (float)(_color >> 16 & 255) / 255.0F;
		float green = (float)(_color >> 8 & 255) / 255.0F;
		float blue = (float)(_color & 255) / 255.0F;
		net.minecraft.client.c.z tessellator = net.minecraft.client.c.z.a();
		Z worldRenderer = tessellator.c();
		ac.g();
		ac.p();
		ac.b(770, 771, 1, 0);
		ac.a(red, green, blue, alpha);
		worldRenderer.g();
		// Adds the four corners in a fixed cycle; tessellator.b() below submits them.
		worldRenderer.c(_x, _y2, 0.0D);
		worldRenderer.c(_x2, _y2, 0.0D);
		worldRenderer.c(_x2, _y, 0.0D);
		worldRenderer.c(_x, _y, 0.0D);
		tessellator.b();
		ac.u();
		ac.e();
	}

	/**
	 * Draws four strips one unit thick along the inside of the box: bottom, top, left, right. The
	 * corners are covered twice, so a translucent colour blends twice there. The strips sit inside
	 * only when _x2 > _x and _y2 > _y.
	 */
	public static void drawRectOutline(float _x, float _y, float _x2, float _y2, int _color) {
		drawRect(_x, (_y2 - 1), _x2, _y2, _color);
		drawRect(_x, _y, _x2, _y + 1, _color);
		drawRect(_x, _y, _x + 1, _y2, _color);
		drawRect(_x2 - 1, _y, _x2, _y2, _color);
	}

	/**
	 * Draws a vertical gradient: both vertices at _y take _topColor, both at _y2 take
	 * _bottomColor, and the colour is blended between them. Unlike drawRect, the corners are not
	 * reordered.
	 */
	public static void drawGradientRect(float _x, float _y, float _x2, float _y2, int _topColor, int _bottomColor) {
		float aTop = (float)(_topColor >> 24 & 255) / 255.0F;
		float rTop = (float)(_topColor >> 16 & 255) / 255.0F;
		float gTop = (float)(_topColor >> 8 & 255) / 255.0F;
		float bTop = (float)(_topColor & 255) / 255.0F;
		float aBot = (float)(_bottomColor >> 24 & 255) / 255.0F;
		float rBot = (float)(_bottomColor >> 16 & 255) / 255.0F;
		float gBot = (float)(_bottomColor >> 8 & 255) / 255.0F;
		float bBot = (float)(_bottomColor & 255) / 255.0F;
		ac.p();
		ac.g();
		ac.s();
		ac.t();
		ac.b(770, 771, 1, 0);
		ac.d(7425);
		net.minecraft.client.c.z tessellator = net.minecraft.client.c.z.a();
		Z worldRenderer = tessellator.c();
		worldRenderer.g();
		// A vertex colour set here applies to the following vertices until it is changed.
		worldRenderer.a(rTop, gTop, bTop, aTop);
		worldRenderer.c(_x2, _y, 0.0D);
		worldRenderer.c(_x, _y, 0.0D);
		worldRenderer.a(rBot, gBot, bBot, aBot);
		worldRenderer.c(_x, _y2, 0.0D);
		worldRenderer.c(_x2, _y2, 0.0D);
		tessellator.b();
		ac.d(7424);
		ac.e();
		ac.C();
		ac.c();
		ac.u();

		// Each call toggles flickerState while the counter l.ag, which drawEntity raises, is
		// non-zero.
		if (l.ag != 0) {
			flickerState = !flickerState;
		}
	}

	/**
	 * The line width set here stays in effect after the method returns.
	 */
	public static void drawLine(float _x, float _y, float _x2, float _y2, int _color, float _width) {
		ac.a(0f, 0f, 0f);
		GL11.glColor4f(0f, 0f, 0f, 0f);
		GL11.glLineWidth(_width);
		float alpha = (float)(_color >> 24 & 255) / 255.0F;
		float red = (float)(_color >> 16 & 255) / 255.0F;
		float green = (float)(_color >> 8 & 255) / 255.0F;
		float blue = (float)(_color & 255) / 255.0F;
		net.minecraft.client.c.z tessellator = net.minecraft.client.c.z.a();
		Z worldRenderer = tessellator.c();
		ac.g();
		ac.p();
		ac.b(770, 771, 1, 0);
		ac.a(red, green, blue, alpha);
		GL11.glEnable(2848);
		worldRenderer.b(1);
		worldRenderer.c(_x, _y, 0.0D);
		worldRenderer.c(_x2, _y2, 0.0D);
		tessellator.b();
		GL11.glDisable(2848);
		ac.u();
		ac.e();
	}

	/**
	 * Sends the first vertex, then the third, then the second, then the first again.
	 */
	public static void drawTriangle(float x1, float y1, float x2, float y2, float x3, float y3, int color) {
		ac.a(0f, 0f, 0f);
		GL11.glColor4f(0f, 0f, 0f, 0f);

		float alpha = (float)(color >> 24 & 255) / 255.0F;
		float red = (float)(color >> 16 & 255) / 255.0F;
		float green = (float)(color >> 8 & 255) / 255.0F;
		float blue = (float)(color & 255) / 255.0F;

		net.minecraft.client.c.z tesselator = net.minecraft.client.c.z.a();
		tesselator.c();

		ac.g();
		ac.p();
		ac.b(770, 771, 1, 0);
		ac.a(red, green, blue, alpha);
		GL11.glBegin(6);
		GL11.glVertex2f(x1, y1);
		GL11.glVertex2f(x3, y3);
		GL11.glVertex2f(x2, y2);
		GL11.glVertex2f(x1, y1);
		GL11.glEnd();
		ac.u();
		ac.e();
	}

	/**
	 * Draws a full circle with its radius cut by one unit, so the edge stays inside radius.
	 */
	public static void drawCircleInset(float x, float y, float radius, int color) {
		drawCircle(x, y, 0f, 360f, radius - 1, color);
	}

	public static void drawEllipseInset(float x, float y, float radiusX, float radiusY, int color) {
		drawEllipse(x, y, 0f, 360f, radiusX - 1, radiusY - 1, color);
	}

	/**
	 * Draws a single point _size pixels across at (_x, _y).
	 */
	public static void drawPoint(float _x, float _y, float _size, int _color) {
		ac.a(0f, 0f, 0f);
		GL11.glColor4f(0f, 0f, 0f, 0f);
		float alpha = (float)(_color >> 24 & 255) / 255.0F;
		float red = (float)(_color >> 16 & 255) / 255.0F;
		float green = (float)(_color >> 8 & 255) / 255.0F;
		float blue = (float)(_color & 255) / 255.0F;
		net.minecraft.client.c.z.a().c();
		ac.g();
		ac.p();
		ac.b(770, 771, 1, 0);
		ac.a(red, green, blue, alpha);
		GL11.glEnable(2832);
		GL11.glPointSize(_size);
		GL11.glBegin(0);
		GL11.glVertex2f(_x, _y);
		GL11.glEnd();
		GL11.glDisable(2832);
		ac.u();
		ac.e();
	}

	public static void drawString(TrueTypeFont _fontRenderer, float x, float y, String string, int color) {
		drawStringInternal(_fontRenderer, x, y, string, color, Anchor.LEFT, Anchor.TOP, false);
	}

	public static void drawStringShadowed(TrueTypeFont _fontRenderer, float x, float y, String string, int color) {
		drawStringShadowedAligned(_fontRenderer, x, y, string, color, Anchor.LEFT, Anchor.TOP);
	}

	public static void drawStringShadowedAligned(TrueTypeFont _fontRenderer, float x, float y, String string, int color, Anchor _horizontalAlign, Anchor _verticalAlign) {
		// The shadow is drawn first, one unit down and right in opaque black, so the coloured text
		// lands over it.
		drawStringInternal(_fontRenderer, x + 1, y + 1, string, 0xFF000000, _horizontalAlign, _verticalAlign, true);
		drawStringInternal(_fontRenderer, x, y, string, color, _horizontalAlign, _verticalAlign, false);
	}

	public static void drawStringAligned(TrueTypeFont _fontRenderer, float x, float y, String string, int color, Anchor _horizontalAlign, Anchor _verticalAlign) {
		drawStringInternal(_fontRenderer, x, y, string, color, _horizontalAlign, _verticalAlign, false);
	}

	/**
	 * Moves the anchor by the text size. For a 40-wide string, CENTER gives ax -20 and RIGHT gives
	 * -40; BOTTOM uses the full height in the same way. The halving is integer division, so a
	 * width of 41 also gives -20.
	 */
	public static void drawStringInternal(TrueTypeFont _fontRenderer, float x, float y, String string, int color, Anchor _horizontalAlign, Anchor _verticalAlign, boolean _shadow) {
		boolean isFlickerState = flickerState;
		ac.a(0f, 0f, 0f);
		GL11.glColor4f(0f, 0f, 0f, 0f);
		int ax = 0;
		int ay = 0;
		switch (_horizontalAlign) {
			case LEFT: ax = 0; break;
			// While the captured flag is set, CENTER uses the full width, just as RIGHT does.
			case CENTER: ax = -_fontRenderer.getWidth(string) / 2; if (isFlickerState) ax = -_fontRenderer.getWidth(string); break;
			case RIGHT: ax = -_fontRenderer.getWidth(string); break;
		}
		switch (_verticalAlign) {
			case TOP: ay = 0; break;
			case CENTER: ay = -_fontRenderer.getHeight(string) / 2; if (isFlickerState) ay = -_fontRenderer.getHeight(string); break;
			case BOTTOM: ay = -_fontRenderer.getHeight(string); break;
		}

		minecraft.I().b(minecraft.J.n);
		ac.g();
		GL11.glBlendFunc(770, 771);
		TextureImpl.bindNone();
		// Rounds the final position to whole pixels after the offsets are added.
		_fontRenderer.drawString(Math.round(x + ax), Math.round(y + ay), string, new Color(color));
		ac.e();
	}


	/**
	 * A circle is an ellipse with equal radii.
	 */
	public static void drawCircle(float x, float y, float startA, float endA, float radius, int color) {
		drawEllipse(x, y, startA, endA, radius, radius, color);
	}

	/**
	 * Angles are in degrees. They are sampled from endA downward in steps of 4 for as long as the
	 * angle stays at or above startA. For 0 to 360 that gives 360, 356, ..., 0, which is 91
	 * vertices. For 0 to 90 it stops at 2, so startA itself is reached only when the span is a
	 * multiple of 4.
	 */
	public static void drawEllipse(float x, float y, float startA, float endA, float radiusX, float radiusY, int color) {
		boolean isFlickerState = flickerState;
		ac.a(0f, 0f, 0f);
		GL11.glColor4f(0f, 0f, 0f, 0f);
		float temp = 0;

		// Ensures startA <= endA, so the downward loop runs.
		if (startA > endA)  {
			temp = endA;
			endA = startA;
			startA = temp;
		}

		float alpha = (float)(color >> 24 & 255) / 255.0F;
		float red = (float)(color >> 16 & 255) / 255.0F;
		float green = (float)(color >> 8 & 255) / 255.0F;
		float blue = (float)(color & 255) / 255.0F;
		net.minecraft.client.c.z.a().c();
		ac.g();
		ac.p();
		ac.b(770, 771, 1, 0);
		ac.a(red, green, blue, alpha);

		// Only colours with alpha above 0.5 get an outline 2 units wide, traced first at 1.001
		// times the radii.
		if (alpha > 0.5F) {
			GL11.glEnable(2848);
			GL11.glLineWidth(2.0F);
			GL11.glBegin(3);

			// with flickerState set, the first vertex is emitted before the angle is checked
			boolean firstPass = isFlickerState;
			for (float curAngle = endA; firstPass || curAngle >= startA; curAngle -= 4) {
				firstPass = false;
				GL11.glVertex2f(x + (float)Math.cos((curAngle * Math.PI / 180.0)) * (radiusX * 1.001F), y + (float)Math.sin((curAngle * Math.PI / 180.0)) * (radiusY * 1.001F));
			}

			GL11.glEnd();
			GL11.glDisable(2848);
		}

		// The fill pass uses the exact radii and the same angle sequence.
		GL11.glBegin(6);

		boolean firstPass = isFlickerState;
		for (float curAngle = endA; firstPass || curAngle >= startA; curAngle -= 4) {
			firstPass = false;
			GL11.glVertex2f(x + (float)Math.cos(curAngle * Math.PI / 180.0) * radiusX, y + (float)Math.sin(curAngle * Math.PI / 180.0) * radiusY);
		}

		GL11.glEnd();
		ac.u();
		ac.e();
	}

	/**
	 * Vertex i lands at (_x + _vertsX[i], _y + _vertsY[i]), and vertices are sent from the last
	 * index down to 0. _vertsY needs at least _vertsX.length entries, and empty arrays send no
	 * vertices.
	 */
	public static void drawPolygon(float _x, float _y, float[] _vertsX, float[] _vertsY, int _color) {
		ac.a(0f, 0f, 0f);
		GL11.glColor4f(0f, 0f, 0f, 0f);
		float alpha = (float)(_color >> 24 & 255) / 255.0F;
		float red = (float)(_color >> 16 & 255) / 255.0F;
		float green = (float)(_color >> 8 & 255) / 255.0F;
		float blue = (float)(_color & 255) / 255.0F;
		net.minecraft.client.c.z.a().c();
		ac.g();
		ac.p();
		ac.b(770, 771, 1, 0);
		ac.a(red, green, blue, alpha);
		GL11.glBegin(6);

		for (int i = _vertsX.length - 1; i >= 0; i--) {
			GL11.glVertex2f(_x + _vertsX[i], _y + _vertsY[i]);
		}

		GL11.glEnd();
		ac.u();
		ac.e();
	}

	/**
	 * A null texture draws nothing. Position and size are rounded to whole units first.
	 */
	public static void drawTexturedRect(float _x, float _y, float _width, float _height, Texture _texture, int _color) {
		if (_texture == null) {
			return;
		}

		ac.a(0f, 0f, 0f);
		GL11.glColor4f(0f, 0f, 0f, 0f);
		float roundedX = Math.round(_x);
		float textureWidth = Math.round(_width);
		float roundedY = Math.round(_y);
		float textureHeight = Math.round(_height);
		float alpha = (float)(_color >> 24 & 255) / 255.0F;
		float red = (float)(_color >> 16 & 255) / 255.0F;
		float green = (float)(_color >> 8 & 255) / 255.0F;
		float blue = (float)(_color & 255) / 255.0F;
		ac.g();
		ac.p();
		ac.b(770, 771, 1, 0);
		ac.a(red, green, blue, alpha);
		GL11.glEnable(3042);
		GL11.glEnable(3553);
		_texture.bind();
		// getTextureWidth can exceed getImageWidth, so the texture coordinate stops at imageWidth
		// / textureWidth, and the display width cancels out. For example, a 100-pixel image in a
		// 128-pixel texture gives 0.78125.
		float shiftedWidth = (textureWidth / _texture.getTextureWidth()) / (textureWidth / _texture.getImageWidth());
		float shiftedHeight = (textureHeight / _texture.getTextureHeight()) / (textureHeight / _texture.getImageHeight());
		// Corners go top-left, bottom-left, bottom-right, top-right, each with its matching
		// texture coordinate.
		GL11.glBegin(7);
		GL11.glTexCoord2f(0f, 0f);
		GL11.glVertex2f(roundedX, roundedY);
		GL11.glTexCoord2f(0f, shiftedHeight);
		GL11.glVertex2f(roundedX, roundedY + textureHeight);
		GL11.glTexCoord2f(shiftedWidth, shiftedHeight);
		GL11.glVertex2f(roundedX + textureWidth, roundedY + textureHeight);
		GL11.glTexCoord2f(shiftedWidth, 0f);
		GL11.glVertex2f(roundedX + textureWidth, roundedY);
		GL11.glEnd();
		GL11.glDisable(3553);
		GL11.glDisable(3042);
		ac.u();
		ac.e();
	}

	public static void drawTexturedRectWithAlpha(float _x, float _y, float _width, float _height, Texture _texture, float _colorAlpha) {
		// Tints with white at the given alpha, so only the transparency changes.
		drawTexturedRect(_x, _y, _width, _height, _texture, ClientUtils.withAlpha(Color2.WHITE.value, _colorAlpha));
	}

	public static void drawTexturedRectFull(float _x, float _y, float _width, float _height, Texture _texture) {
		// Uses an opaque white tint, with every channel at 0xFF.
		drawTexturedRect(_x, _y, _width, _height, _texture, 0xFFFFFFFF);
	}

	/**
	 * Renders _entity at (_x, _y) at depth 50, scaled by _size with x mirrored. Mouse offsets
	 * become angles through atan(v / 40): _mouseX 40 writes about 31.4 into as, aT and aQ, and
	 * _mouseY 40 writes about -15.7 into V.
	 */
	public static void drawEntity(int _x, int _y, int _size, float _mouseX, float _mouseY, o _entity, int _color) {
		boolean isFlickerState = flickerState;
		ac.a((_color >> 16 & 255) / 255f, (_color >> 8 & 255) / 255f, (_color & 255) / 255f, (_color >> 24 & 255) / 255f);
		ac.c();
		ac.a(true);
		ac.n();
		ac.a();
		ac.b((float)_x, (float)_y, 50.0F);
		ac.c(-_size, _size, _size);
		ac.c(180.0F, 0.0F, 0.0F, 1.0F);
		ac.c(135.0F, 0.0F, 1.0F, 0.0F);
		net.minecraft.client.c.o.b();
		ac.c(-135.0F, 0.0F, 1.0F, 0.0F);
		// atan(0) is 0, so this rotation is zero.
		float pitch = -((float)Math.atan(0 / 40.0F)) * 20.0F;
		ac.c(pitch, 1.0F, 0.0F, 0.0F);
		_entity.bc = ((float)Math.atan(0.0)) * 20.0F;
		_entity.as = ((float)Math.atan(_mouseX / 40.0F)) * 40.0F;
		_entity.V = -((float)Math.atan(_mouseY / 40.0F)) * 20.0F;
		// Copies the same value into two more fields.
		_entity.aT = _entity.as;
		_entity.aQ = _entity.as;
		net.minecraft.client.c.f.h renderManager = z.at().Y();
		renderManager.a(180.0F);
		renderManager.a(false);
		renderManager.a(_entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
		renderManager.a(true);
		ac.z();
		net.minecraft.client.c.o.a();
		ac.l();
		ac.l(s.h);
		ac.p();
		ac.l(s.l_2);
		ac.t();
		ac.w();

		// While the flag is set, each call raises l.ag, which drawGradientRect checks.
		if (isFlickerState) {
			l.ag++;
		}
	}

	public static void drawSpinner(float _x, float _y, float _size, int _color) {
		// nanoTime / 5,000,000 advances one degree every 5 ms, so the spinner makes a full turn
		// every 1.8 s.
		float animationAngle = (System.nanoTime() / 5000000f) % 360f; // frequency
		// The loop counter is an int, so the compound assignment truncates each step and the
		// angles run 0, 51, 102, 153 and so on.
		int spokes = 7;
		// draw spokes
		for (int i = 0; i < 360; i+=360.0f/spokes) {
			// Each dot sits on a ring of radius _size and has radius _size/4, less the one unit
			// that drawCircleInset removes.
			drawCircleInset(_x + (float) Math.cos((i + animationAngle) * Math.PI / 180.0) * _size, _y + (float) Math.sin((i + animationAngle) * Math.PI / 180.0) * _size, _size/4, _color);
		}
	}

}
