// Host stand-in: NetHandlerPlayClient (type of EntityPlayerSP.b9): records what is sent, connects nowhere.
package net.minecraft.client.i;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.k.A;
import net.minecraft.client.k.C;
import net.minecraft.client.l.EntityPlayerSP;
import net.minecraft.client.z;
import net.minecraft.m.Entity;
import net.minecraft.y.NetworkManager;
import net.minecraft.y.Packet;

public class NetHandlerPlayClient {
	public final NetworkManager manager = new NetworkManager();
	public final List<Packet> sent = new ArrayList<>();
	private final List<c_2> players = new ArrayList<>();

	public NetHandlerPlayClient(GameProfile self) {
		players.add(new c_2(self));
		for (String name : new String[] { "Alex", "Steve" })
			players.add(new c_2(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name)));
	}

	/** getPlayerInfoMap */
	public Collection<c_2> c() {
		return players;
	}

	/** addToSendQueue: recorded, then acted on as the integrated server would. */
	public void a(Packet packet) {
		sent.add(packet);
		packet.process(this);
	}

	public void stopSleeping(Entity entity) {
		if (entity instanceof EntityPlayerSP)
			((EntityPlayerSP) entity).sleeping = false;
		if (z.at().aN instanceof C)
			z.at().a((A) null);
	}
}
