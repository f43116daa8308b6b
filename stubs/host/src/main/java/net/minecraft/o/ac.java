// Host stand-in: ChatAllowedCharacters (obfuscated net.minecraft.o.ac).
package net.minecraft.o;

public class ac {
	/** characters that are not allowed in file names */
	public static final char[] a = { '/', '\n', '\r', '\t', '\u0000', '\f', '`', '?', '*', '\\', '<', '>', '|', '"', ':' };
}
