/*
 * Wraps an authentication profile with its UUID and, when asked, an avatar icon fetched through
 * Textures using a URL built from the player name.
 */
package app.server;

import com.mojang.authlib.GameProfile;

import app.gui.draw.Icon;
import app.util.Textures;

import java.util.UUID;

public class PlayerProfile {
	
	private static final String[] STRINGS = { decode(""), decode("") };
	
	public UUID uuid;
	public GameProfile profile;
	public Icon avatar;
	
	public PlayerProfile(GameProfile profile, boolean head) {
		this.profile = profile;
		this.uuid = profile.getId();
		// Without head the avatar stays null, so callers must check it before drawing.
		if(head)
			this.avatar = Textures.download(String.format(STRINGS[1], profile.getName(), STRINGS[0]));
	}
	
	// Undoes the XOR masking applied to the embedded strings
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int mask;
			// Masks cycle with period five, so index 7 takes the index 2 mask.
			switch(i % 5) {
				case 0: mask = 72; break;
				case 1: mask = 20; break;
				case 2: mask = 44; break;
				case 3: mask = 51; break;
				default: mask = 39; break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
