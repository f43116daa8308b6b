package app.items.ui.model.data;

import app.gui.draw.Icon;

/** A friend of the account, with the status line and the server the friend is on. */
public class Credentials {
	public String id, name, status, message, server;
	public Icon avatar;

	public Credentials(String id, String name, String status, String message, String server, Icon avatar) {
		this.id = id;
		this.name = name;
		this.status = status;
		this.message = message;
		this.server = server;
		this.avatar = avatar;
	}
}
