// Host stand-in: GuiChat (obfuscated net.minecraft.client.k.B).
package net.minecraft.client.k;

public class B extends A {
	public String B = "";

	public B() {
		super(null, "Chat");
	}
}
