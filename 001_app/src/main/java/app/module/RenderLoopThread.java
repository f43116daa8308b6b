package app.module;

import app.Client;
import app.util.Api;
import app.util.Stopwatch;

class RenderLoopThread extends Thread {
	private final float time;

	RenderLoopThread(float time) {
		this.time = time;
	}

	@Override
	public void run() {
		Client.getInstance().connection.data = Api.fetchSessionData(Client.getInstance().connection.userId);
		TaskDispatcher.refreshSettings();
		TaskDispatcher.reloadSettings();
		TaskDispatcher.reloadStates();
		
		Stopwatch timer = new Stopwatch();
		timer.restart();
		
		while(true) {
			if(timer.hasElapsed(time)) {
				TaskDispatcher.startRefresh();
				TaskDispatcher.refreshSettings();
				TaskDispatcher.reloadSettings();
				TaskDispatcher.reloadStates();
				TaskDispatcher.reloadElements();
				timer.restart();
			}
		}
	}

}
