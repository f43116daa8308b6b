/*
 * Plain mutable record for one server listing row: name, status flags, ping, version and address,
 * all set by the constructor and public afterward.
 */
package app.server;

public class ServerEntry {
	
	public String name;
	public boolean online, whitelisted, hidden, favorite;
	public float ping;
	public String version, address;
	
	public ServerEntry(String name, boolean online, boolean whitelisted, boolean hidden, boolean favorite, float ping, String version, String address) {
		this.name = name;
		this.online = online;
		this.whitelisted = whitelisted;
		this.hidden = hidden;
		this.favorite = favorite;
		this.ping = ping;
		this.version = version;
		this.address = address;
	}
}
