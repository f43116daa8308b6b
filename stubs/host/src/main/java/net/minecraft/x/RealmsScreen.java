// Host stand-in: the Realms screen RealmsBridge opens (shown by the host as a plain screen).
package net.minecraft.x;

import net.minecraft.client.k.A;

class RealmsScreen extends A {

	RealmsScreen(A parent) {
		super(parent, "Realms");
	}
}
