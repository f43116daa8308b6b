// Host stand-in: GuiShareToLan (obfuscated net.minecraft.client.k.af).
package net.minecraft.client.k;

public class af extends A {

	public af(A parent) {
		super(parent, "Open to LAN");
	}
}
