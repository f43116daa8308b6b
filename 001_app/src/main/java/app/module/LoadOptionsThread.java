package app.module;

import app.Client;
import app.util.Api;

class LoadOptionsThread extends Thread {

	@Override
	public void run() {
		NotificationManager.friends = Api.fetchFriends(Client.getInstance().connection.userId);
	}

}
