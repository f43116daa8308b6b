// Host stand-in: GuiOptions (obfuscated net.minecraft.client.k.T).
package net.minecraft.client.k;

import net.minecraft.client.GameSettings;

public class T extends A {

	public T(A parent, GameSettings settings) {
		super(parent, "Options");
	}
}
