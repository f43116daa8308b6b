package app.module;

import app.Client;
import app.util.Api;

class ReloadThread extends Thread {

	@Override
	public void run() {
		RecordRegistry.records.clear();
		RecordRegistry.records = Api.fetchRecords(Client.getInstance().connection.userId);
	}

}
