package app.module;

import app.Client;
import app.util.Api;

class ThemeLoaderThread extends Thread {

	@Override
	public void run() {
		ItemRegistry.items = Api.fetchMessages(Client.getInstance().connection.serverId);
	}

}
