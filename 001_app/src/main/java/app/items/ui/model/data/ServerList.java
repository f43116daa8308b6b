package app.items.ui.model.data;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A playlist of the account. */
public class ServerList {
	public String name, address;
	public List<ServerEntry> entries = new CopyOnWriteArrayList<>();

	public ServerList(String title, String address) {
		this.name = title;
		this.address = address;
	}

	public Iterable<ServerEntry> getEntries() {
		return this.entries;
	}

	public int size2() {
		return this.entries.size();
	}
}
