// Host stand-in: NetworkPlayerInfo (obfuscated net.minecraft.client.i.c_2).
package net.minecraft.client.i;

import com.mojang.authlib.GameProfile;

public class c_2 {
	private final GameProfile profile;

	c_2(GameProfile profile) {
		this.profile = profile;
	}

	public GameProfile b() {
		return profile;
	}
}
