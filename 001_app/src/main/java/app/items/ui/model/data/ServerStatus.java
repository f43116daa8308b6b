package app.items.ui.model.data;

/** A saved server of the account, as host:port. */
public class ServerStatus {
	public String host;

	public ServerStatus(String host, String port) {
		// Only the joined "host:port" form is kept; host and port are not stored apart.
		this.host = host + ":" + port;
	}
}
