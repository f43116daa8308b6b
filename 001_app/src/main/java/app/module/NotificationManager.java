package app.module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.items.ui.model.data.Credentials;

/** The account's friends, fetched by the refresh loop. */
public class NotificationManager {
	/**
	 * Copy-on-write, so callers of getFriends can iterate the live list while it changes.
	 */
	static List<Credentials> friends = new CopyOnWriteArrayList<Credentials>();

	public static void startLoadThread() {
		new LoadOptionsThread().start();
	}

	public static List<Credentials> getFriends() {
		return friends;
	}

	public static Credentials get(int index) {
		// An out-of-range index gives null.
		if(index >= 0 && index < friends.size()) return friends.get(index);
		return null;
	}

	public static int indexOf(Credentials credentials) {
		return friends.indexOf(credentials);
	}

	public static int size() {
		return friends.size();
	}

}
