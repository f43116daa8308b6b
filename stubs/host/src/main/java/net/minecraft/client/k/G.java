// Host stand-in: GuiCreateWorld (obfuscated net.minecraft.client.k.G).
package net.minecraft.client.k;

import net.minecraft.d.f.l;

public class G extends A {
	l worldInfo;

	public G(A parent) {
		super(parent, "Create New World");
	}

	/** recreateFromExistingWorld */
	public void a(l worldInfo) {
		this.worldInfo = worldInfo;
	}
}
