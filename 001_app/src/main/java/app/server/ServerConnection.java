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
	
	public String serverId, title, address, motd, iconUrl, versionName;
	public String[] data;
	public PlayerProfile owner;
	public boolean lan;
	public int port;
	public Icon texture;
	public List<ServerList> friends = new CopyOnWriteArrayList<>();
	
	public ServerConnection(String id, String host, String address, String lan, String motd, String iconUrl, String versionName, String port) {
		this.serverId = id;
		this.title = host;
		this.address = address;
		this.owner = new PlayerProfile(z.at().z().d(), true);
		this.lan = Boolean.parseBoolean(lan);
		this.motd = motd;
		this.iconUrl = iconUrl;
		this.versionName = versionName;
		this.port = Integer.parseInt(port);
		this.texture = Textures.download(String.format(STRINGS[0], address, STRINGS[1]));
		Client.getInstance().connection = this;
		TaskDispatcher.startRenderLoop(this.port);
	}
	
	public void addFriend(String title, String address) {
		for(ServerList friend : this.friends)
			if(friend.address.equalsIgnoreCase(address))
				return;
		friends.add(new ServerList(title, address));
	}
	
	public List<ServerList> getFriends() {
		return this.friends;
	}
	
	public void appendFriend(ServerList friend) {
		this.friends.add(friend);
	}
	
	public void insertFriend(int index, ServerList friend) {
		this.friends.add(index, friend);
	}
	
	public void removeFriend(ServerList friend) {
		this.friends.remove(friend);
	}
	
	public void removeFriendAt(int index) {
		this.friends.remove(this.friends.get(index));
	}
	
	public ServerList getFriendAt(int index) {
		
		if(this.friends.size() == 0 || index < 0 || index >= this.friends.size())
			return null;
		
		return this.friends.get(index);
	}
	
	public ServerList findFriend(String address) {
		for(ServerList friend : friends)
			if(friend.address.equalsIgnoreCase(address))
				return friend;
		return null;
	}
	
	public int indexOfFriend(ServerList friend) {
		return this.friends.indexOf(friend);
	}
	
	public int countFriends() {
		return this.getFriends().size();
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
