// Host stand-in: AnvilConverterException (obfuscated net.minecraft.client.u).
package net.minecraft.client;

public class u extends Exception {

	u(String message) {
		super(message);
	}
}
