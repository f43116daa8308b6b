// Host stand-in: OpenGlHelper (obfuscated net.minecraft.client.c.s), the texture unit numbers.
package net.minecraft.client.c;

public class s {
	public static final int h = 33985;
	public static final int l_2 = 33984;
}
