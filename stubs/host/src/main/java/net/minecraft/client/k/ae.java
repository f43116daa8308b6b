// Host stand-in: GuiSelectWorld (obfuscated net.minecraft.client.k.ae).
package net.minecraft.client.k;

public class ae extends A {

	public ae(A parent) {
		super(parent, "Select World");
	}
}
