// Host stand-in: IntegratedServer (type of Minecraft.O()); never opened to LAN.
package net.minecraft.server;

public class IntegratedServer {

	/** getPublic */
	public boolean f_4() {
		return false;
	}
}
