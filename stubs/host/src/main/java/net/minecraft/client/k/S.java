// Host stand-in: GuiMultiplayer (obfuscated net.minecraft.client.k.S).
package net.minecraft.client.k;

public class S extends A {

	public S(A parent) {
		super(parent, "Multiplayer");
	}
}
