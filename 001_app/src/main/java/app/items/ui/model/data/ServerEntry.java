package app.items.ui.model.data;

import app.gui.draw.Icon;

/** A song: ping is its length in milliseconds, address where it is played from. */
public class ServerEntry {
	public String id, name, address;
	public long ping;
	public Icon icon;

	public ServerEntry(String id, String name, long ping, String address, Icon icon) {
		this.id = id;
		this.name = name;
		this.ping = ping;
		this.address = address;
		this.icon = icon;
	}
}
