// Host stand-in: Tessellator (obfuscated net.minecraft.client.c.z), GL11 immediate mode.
package net.minecraft.client.c;

public class z {
	private static final z instance = new z();
	private final Z renderer = new Z();

	public static z a() {
		return instance;
	}

	public Z c() {
		return renderer;
	}

	public int b() {
		renderer.end();
		return 0;
	}
}
