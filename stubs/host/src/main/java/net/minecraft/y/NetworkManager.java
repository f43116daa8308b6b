// Host stand-in: NetworkManager (type of GuiConnecting.z); there is no channel, closing records the reason.
package net.minecraft.y;

import net.minecraft.o.aY;

public class NetworkManager {
	public aY closeReason;

	/** closeChannel */
	public void a(aY reason) {
		closeReason = reason;
	}
}
