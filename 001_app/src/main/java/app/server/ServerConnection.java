/*
 * Holds the signed-in account session: the constructor parses the string fields, builds the owner
 * profile and avatar, installs itself as the client's current connection and starts the refresh
 * loop. It also keeps an ordered list of server lists with index-based access.
 */
package app.server;

import app.Client;
import app.gui.draw.Icon;
import app.module.TaskDispatcher;
import app.items.ui.model.data.ServerList;
import app.util.Textures;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.z;

public class ServerConnection {
	
	private static final String[] STRINGS = { decode(""), decode("") };
	
	public String userId, displayName, username, motd, accountType, versionName;
	public String[] data;
	public PlayerProfile owner;
	public boolean premium;
	public int refreshInterval;
	public Icon avatar;
	/**
	 * A copy-on-write list lets iteration run while other threads add or remove entries, since
	 * each iterator sees a snapshot.
	 */
	public List<ServerList> playlists = new CopyOnWriteArrayList<>();
	
	public ServerConnection(String id, String displayName, String username, String premium, String motd, String accountType, String versionName, String refreshInterval) {
		this.userId = id;
		this.displayName = displayName;
		this.username = username;
		// Always passes true, so the owner's avatar is requested.
		this.owner = new PlayerProfile(z.at().z().d(), true);
		// Anything but "true", ignoring case, gives false, including null.
		this.premium = Boolean.parseBoolean(premium);
		this.motd = motd;
		this.accountType = accountType;
		this.versionName = versionName;
		// A non-numeric value throws NumberFormatException, aborting construction before the
		// connection is installed or the loop started.
		this.refreshInterval = Integer.parseInt(refreshInterval);
		this.avatar = Textures.download(String.format(STRINGS[0], username, STRINGS[1]));
		Client.getInstance().connection = this;
		TaskDispatcher.startRefreshLoop(this.refreshInterval);
	}
	
	public void addPlaylist(String title, String address) {
		// A case-insensitive address match makes a repeated add a silent no-op; appendPlaylist and
		// insertPlaylist skip this check.
		for(ServerList playlist : this.playlists)
			if(playlist.address.equalsIgnoreCase(address))
				return;
		playlists.add(new ServerList(title, address));
	}
	
	public List<ServerList> getPlaylists() {
		return this.playlists;
	}
	
	public void appendPlaylist(ServerList playlist) {
		this.playlists.add(playlist);
	}
	
	public void insertPlaylist(int index, ServerList playlist) {
		this.playlists.add(index, playlist);
	}
	
	public void removePlaylist(ServerList playlist) {
		this.playlists.remove(playlist);
	}
	
	public void removePlaylistAt(int index) {
		// An out-of-range index throws IndexOutOfBoundsException, unlike getPlaylistAt.
		this.playlists.remove(this.playlists.get(index));
	}
	
	public ServerList getPlaylistAt(int index) {
		
		// Returns null for any index outside 0 to size-1; with three entries, index 3 gives null.
		if(this.playlists.size() == 0 || index < 0 || index >= this.playlists.size())
			return null;
		
		return this.playlists.get(index);
	}
	
	public ServerList findPlaylist(String address) {
		for(ServerList playlist : playlists)
			if(playlist.address.equalsIgnoreCase(address))
				return playlist;
		return null;
	}
	
	public int indexOfPlaylist(ServerList playlist) {
		return this.playlists.indexOf(playlist);
	}
	
	public int countPlaylists() {
		return this.getPlaylists().size();
	}
	
	// Undoes the XOR masking applied to the embedded strings
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int mask;
			switch(i % 5) {
				case 0: mask = 39; break;
				case 1: mask = 40; break;
				case 2: mask = 40; break;
				case 3: mask = 49; break;
				default: mask = 95; break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
