// Host stand-in: Session (type of Minecraft.z()).
package net.minecraft.o;

import com.mojang.authlib.GameProfile;

public class Session {
	private final GameProfile profile;

	public Session(GameProfile profile) {
		this.profile = profile;
	}

	/** getProfile */
	public GameProfile d() {
		return profile;
	}
}
