// Host stand-in: WorldRenderer (obfuscated net.minecraft.client.c.Z), GL11 immediate mode.
package net.minecraft.client.c;

import org.lwjgl.opengl.GL11;

public class Z {
	private boolean drawing, colored;
	private float r, g, b, a;

	public void g() {
		b(GL11.GL_QUADS);
	}

	public void b(int mode) {
		end();
		GL11.glBegin(mode);
		drawing = true;
		colored = false;
	}

	public void a(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		colored = true;
	}

	public void c(double x, double y, double z) {
		if (colored)
			GL11.glColor4f(r, g, b, a);
		GL11.glVertex3d(x, y, z);
	}

	void end() {
		if (drawing)
			GL11.glEnd();
		drawing = false;
	}
}
