// Host stand-in: the obfuscator's flag holder (obfuscated net.minecraft.m.l); stays 0.
package net.minecraft.m;

public class l {
	public static int ag;
}
