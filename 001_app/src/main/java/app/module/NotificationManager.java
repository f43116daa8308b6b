package app.module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.items.ui.model.data.Credentials;

/** The account's friends, fetched by the refresh loop. */
public class NotificationManager {
	static List<Credentials> notifications = new CopyOnWriteArrayList<Credentials>();

	public static void startLoadThread() {
		new LoadOptionsThread().start();
	}

	public static List<Credentials> getNotifications() {
		return notifications;
	}

	public static Credentials get(int index) {
		if(index >= 0 && index < notifications.size()) return notifications.get(index);
		return null;
	}

	public static int indexOf(Credentials credentials) {
		return notifications.indexOf(credentials);
	}

	public static int size3() {
		return notifications.size();
	}

}
