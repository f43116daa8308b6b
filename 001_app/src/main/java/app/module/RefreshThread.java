package app.module;

import app.Client;
import app.items.ui.model.data.ServerList;
import app.server.ServerConnection;
import app.util.Api;

/** Fetches the account's playlists again. */
class RefreshThread extends Thread {

	@Override
	public void run() {
		ServerConnection connection = Client.getInstance().connection;
		// Replaces the playlists as a whole, on this thread, rather than merging into them.
		connection.playlists = Api.fetchPlaylists(connection.userId);
	}

}
