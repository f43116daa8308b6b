package app.items.ui.model.data;

/** A saved server of the account, as host:port. */
public class ServerStatus {
	public String host;

	public ServerStatus(String server, String player) {
		this.host = server + ":" + player;
	}
}
