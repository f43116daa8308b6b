package app.module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.items.ui.model.data.KeyValueEntry;

public class StateRegistry {
	static List<KeyValueEntry> states = new CopyOnWriteArrayList<KeyValueEntry>();

	public static void addState(String player, String variable, String value, String location) {
		states.add(new KeyValueEntry(variable, value, location));
	}

	public static void startReload() {
		new ProfileLoaderThread().start();
	}

	public static List<KeyValueEntry> getStates() {
		return states;
	}

	public static void addStateEntry(KeyValueEntry stateEntry) {
		states.add(stateEntry);
	}

	public static void insertState(int index, KeyValueEntry stateEntry) {
		states.add(index, stateEntry);
	}

	public static void removeState(KeyValueEntry stateEntry) {
		states.remove(stateEntry);
	}

	public static void removeStateAt(int index) {
		states.remove(states.get(index));
	}

	public static KeyValueEntry getStateAt(int index) {
		if(states.size() == 0) return null;
		return states.get(index);
	}

	public static int indexOfState(KeyValueEntry stateEntry) {
		return states.indexOf(stateEntry);
	}

	public static int stateCount() {
		return getStates().size();
	}

}
