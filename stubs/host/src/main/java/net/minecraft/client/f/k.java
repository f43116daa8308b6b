// Host stand-in: WorldClient (obfuscated net.minecraft.client.f.k): only an entity map, no world.
package net.minecraft.client.f;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.i.NetHandlerPlayClient;
import net.minecraft.m.Entity;
import net.minecraft.o.aB;

public class k {
	private final Map<Integer, Entity> entities = new HashMap<>();
	private final NetHandlerPlayClient handler;

	public k(NetHandlerPlayClient handler) {
		this.handler = handler;
	}

	/** sendQuittingDisconnectingPacket */
	public void M() {
		handler.manager.a(new aB("Quitting"));
	}

	public Entity c(int id) {
		return entities.get(id);
	}

	public void a(int id, Entity entity) {
		entities.put(id, entity);
	}
}
