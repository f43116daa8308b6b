// Host stand-in: RenderHelper item lighting (obfuscated net.minecraft.client.c.o); no 3D, so no-ops.
package net.minecraft.client.c;

public class o {

	public static void b() {
	}

	public static void a() {
	}
}
