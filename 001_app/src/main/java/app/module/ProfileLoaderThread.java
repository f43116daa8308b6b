package app.module;

import app.Client;
import app.util.Api;

class ProfileLoaderThread extends Thread {

	@Override
	public void run() {
		// Replaces StateRegistry.states as a whole with the states fetched for this account.
		StateRegistry.states = Api.fetchStates(Client.getInstance().connection.userId);
	}

}
