// Host stand-in: GuiMainMenu (obfuscated net.minecraft.client.k.Q).
package net.minecraft.client.k;

public class Q extends A {

	public Q() {
		super(null, "Main Menu");
	}
}
