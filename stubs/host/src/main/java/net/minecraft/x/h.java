// Host stand-in: RealmsBridge (obfuscated net.minecraft.x.h): shows a plain "Realms" screen.
package net.minecraft.x;

import net.minecraft.client.k.A;
import net.minecraft.client.z;

public class h {

	public void a(A parent) {
		z.at().a(new RealmsScreen(parent));
	}
}
