// Host stand-in: EntityPlayerSP (type of Minecraft.n_2): chat and packets are recorded, chat is echoed to the mod.
package net.minecraft.client.l;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.i.NetHandlerPlayClient;
import net.minecraft.m.o;
import net.minecraft.o.aB;
import net.minecraft.stats.StatFileWriter;

public class EntityPlayerSP extends o {
	public final NetHandlerPlayClient b9;
	public final List<String> chat = new ArrayList<>();
	public boolean sleeping;
	private final StatFileWriter stats = new StatFileWriter();

	public EntityPlayerSP(GameProfile profile, NetHandlerPlayClient handler) {
		super(profile.getName());
		b9 = handler;
	}

	/** sendChatMessage: the integrated server sends the line back, as a server does: an empty root with the text as its sibling. */
	public void d(String message) {
		chat.add(message);
		app.module.GameState.add(new aB("").a(new aB("<" + c_6() + "> " + message)));
	}

	public StatFileWriter y_3() {
		return stats;
	}
}
