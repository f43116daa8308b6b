// Host stand-in: Packet (parameter type of NetHandlerPlayClient.a); processed as the integrated server would.
package net.minecraft.y;

import net.minecraft.client.i.NetHandlerPlayClient;

public interface Packet {

	void process(NetHandlerPlayClient handler);
}
