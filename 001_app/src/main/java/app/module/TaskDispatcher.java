package app.module;

import app.Client;

public class TaskDispatcher {

	public static void startRefreshLoop(float refreshTime) {
		new RenderLoopThread(refreshTime).start();
	}

	public static void reloadEntries() {
		if(Client.getInstance().connection == null) return;
		RecordRegistry.reloadRecords();
	}

	public static void refreshSettings() {
		if(Client.getInstance().connection == null) return;
		NotificationManager.startLoadThread();
	}

	public static void reloadSettings() {
		if(Client.getInstance().connection == null) return;
		ItemRegistry.startReload();
	}

	public static void reloadStates() {
		if(Client.getInstance().connection == null) return;
		StateRegistry.startReload();
	}

	public static void startRefresh() {
		if(Client.getInstance().connection == null) return;
		new RefreshThread().start();
	}

	public static void reloadElements() {
		if(Client.getInstance().connection == null) return;
		ModuleRegistry.load();
	}

}
