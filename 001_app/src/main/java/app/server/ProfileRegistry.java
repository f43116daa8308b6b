/*
 * Keeps a process-wide, insertion-ordered map of profiles keyed by UUID; registering the same UUID
 * again replaces the entry.
 */
package app.server;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ProfileRegistry {
	
	public static Map<UUID, PlayerProfile> profiles = new LinkedHashMap<>();
	
	public static void register(GameProfile profile, boolean fetchSkin) {
		profiles.put(profile.getId(), new PlayerProfile(profile, fetchSkin));
	}
	
	public static void unregister(GameProfile profile) {
		if(!profiles.containsKey(profile.getId()))
			return;
		profiles.remove(profile.getId());
	}
	
	public static PlayerProfile findByName(String name) {
		
		for(PlayerProfile profile : profiles.values()) {
			
			// Name lookup is a linear, case-insensitive scan, and the first match in insertion
			// order wins.
			if(!profile.profile.getName().equalsIgnoreCase(name)) continue;
			return profile;
		}
		
		return null;
	}
}
