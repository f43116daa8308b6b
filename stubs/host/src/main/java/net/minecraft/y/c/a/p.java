// Host stand-in: C0BPacketEntityAction (obfuscated net.minecraft.y.c.a.p).
package net.minecraft.y.c.a;

import net.minecraft.client.i.NetHandlerPlayClient;
import net.minecraft.m.Entity;
import net.minecraft.y.Packet;

public class p implements Packet {
	private final Entity entity;
	private final w action;

	public p(Entity entity, w action) {
		this.entity = entity;
		this.action = action;
	}

	@Override
	public void process(NetHandlerPlayClient handler) {
		if (action == w.STOP_SLEEPING)
			handler.stopSleeping(entity);
	}

	@Override
	public String toString() {
		return "C0BPacketEntityAction[" + action + "]";
	}
}
