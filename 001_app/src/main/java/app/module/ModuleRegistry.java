package app.module;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.Client;
import app.server.ServerEntry;
import app.util.Api;

/** The states of the players' modules, by player name, fetched by the refresh loop. */
public class ModuleRegistry {
	public static Map<String, ServerEntry> modules = new ConcurrentHashMap<String, ServerEntry>();

	public static void load() {
		// Replaces the map as a whole rather than merging into it.
		modules = Api.fetchModules(Client.getInstance().connection.userId);
	}

}
