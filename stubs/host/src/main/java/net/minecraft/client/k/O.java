// Host stand-in: GuiIngameMenu (obfuscated net.minecraft.client.k.O).
package net.minecraft.client.k;

public class O extends A {

	public O() {
		super(null, "Game Menu");
	}
}
