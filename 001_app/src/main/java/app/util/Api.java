package app.util;

import app.Client;
import app.items.ui.model.data.ChatMessage;
import app.items.ui.model.data.Credentials;
import app.items.ui.model.data.KeyValueEntry;
import app.items.ui.model.data.ServerEntry;
import app.items.ui.model.data.ServerList;
import app.items.ui.model.data.ServerStatus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The KiLO account service. Each method is one POST of form parameters to {@code <kilo.api>/<method>};
 * the answer is lines of tab-separated fields. Called from worker threads only.
 */
public class Api {
	public static String status;

	/** The service's answer, or null when it can't be reached. */
	static List<String[]> call(String method, String... parameters) {
		try {
			StringBuilder form = new StringBuilder();
			// Parameters are name-value pairs, and only the values are URL-encoded, so ("user", "a
			// b") gives user=a+b. An odd trailing name is dropped.
			for (int i = 0; i + 1 < parameters.length; i += 2)
				form.append(i == 0 ? "" : "&").append(parameters[i]).append('=').append(URLEncoder.encode(parameters[i + 1], "UTF-8"));
			// The base address comes from the kilo.api system property, with a local default.
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("kilo.api", "http://127.0.0.1:8765") + "/" + method).openConnection();
			// A call waits at most 5 s to connect and 10 s between reads, so a worker thread can't
			// hang indefinitely.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			// Any status other than 200 counts the same as no answer.
			if (connection.getResponseCode() != 200)
				return null;
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				in.transferTo(body);
			}
			List<String[]> lines = new ArrayList<>();
			// Blank lines are skipped. The -1 limit keeps trailing empty fields, so "a\t\t" splits
			// into three fields.
			for (String line : body.toString("UTF-8").split("\n"))
				if (!line.isEmpty())
					lines.add(line.split("\t", -1));
			return lines;
		} catch (Exception e) {
			return null;
		}
	}

	private static String[] first(List<String[]> lines) {
		return lines == null || lines.isEmpty() ? null : lines.get(0);
	}

	private static boolean ok(List<String[]> lines) {
		// A call succeeded only when the first field of the first row is exactly ok.
		return first(lines) != null && first(lines)[0].equals("ok");
	}

	private static List<String[]> rows(List<String[]> lines) {
		// Lets the fetch methods loop over an unreachable answer as if it were an empty list.
		return lines == null ? new ArrayList<>() : lines;
	}

	private static String token() {
		return Client.getInstance().connection.userId;
	}

	public static String[] login(String user, String password) {
		return first(call("login", "user", user, "password", password));
	}

	public static String[] register(String user, String password, String email, String displayName, boolean newsletter) {
		return first(call("register", "user", user, "password", password, "email", email, "name", displayName, "newsletter", String.valueOf(newsletter)));
	}

	public static String[] fetchUser(String id) {
		return first(call("user", "token", id));
	}

	public static String[] fetchSessionData(String token) {
		return first(call("session", "token", token));
	}

	public static List<Credentials> fetchFriends(String token) {
		// Copy-on-write lists can be iterated while another thread adds to them. A row with too
		// few fields throws out of the fetch rather than giving null.
		List<Credentials> friends = new CopyOnWriteArrayList<>();
		for (String[] f : rows(call("friends", "token", token)))
			friends.add(new Credentials(f[0], f[1], f[2], f[3], f[4], Textures.download(f[5])));
		return friends;
	}

	public static List<ServerStatus> fetchRecords(String token) {
		List<ServerStatus> records = new CopyOnWriteArrayList<>();
		for (String[] f : rows(call("records", "token", token)))
			records.add(new ServerStatus(f[0], f[1]));
		return records;
	}

	public static List<ChatMessage> fetchMessages(String token) {
		List<ChatMessage> messages = new CopyOnWriteArrayList<>();
		for (String[] f : rows(call("messages", "token", token))) {
			// The wire order differs from the constructor's: f[2] goes first and f[0] sixth. f[1]
			// must name a MessageType constant or valueOf throws.
			ChatMessage message = new ChatMessage(f[2], MessageType.valueOf(f[1]), f[3], f[4], f[5], f[0], f[6]);
			message.icon = Textures.download(f[7]);
			messages.add(message);
		}
		return messages;
	}

	public static List<KeyValueEntry> fetchStates(String token) {
		List<KeyValueEntry> states = new CopyOnWriteArrayList<>();
		for (String[] f : rows(call("states", "token", token)))
			states.add(new KeyValueEntry(f[0], f[1], f[2]));
		return states;
	}

	public static Map<String, app.server.ServerEntry> fetchModules(String token) {
		Map<String, app.server.ServerEntry> modules = new ConcurrentHashMap<>();
		for (String[] f : rows(call("modules", "token", token)))
			modules.put(f[0], new app.server.ServerEntry(f[0], Boolean.parseBoolean(f[1]), Boolean.parseBoolean(f[2]), Boolean.parseBoolean(f[3]), Boolean.parseBoolean(f[4]), Float.parseFloat(f[5]), f[6], f[7]));
		return modules;
	}

	public static List<ServerList> fetchPlaylists(String token) {
		List<ServerList> playlists = new CopyOnWriteArrayList<>();
		for (String[] f : rows(call("playlists", "token", token))) {
			ServerList playlist = new ServerList(f[0], f[1]);
			// Makes one more call per playlist for its entries, so n playlists cost n + 1
			// requests.
			playlist.entries = fetchEntries(token, playlist.address);
			playlists.add(playlist);
		}
		return playlists;
	}

	private static List<ServerEntry> songs(List<String[]> lines) {
		List<ServerEntry> songs = new CopyOnWriteArrayList<>();
		for (String[] f : rows(lines))
			songs.add(new ServerEntry(f[0], f[1], Long.parseLong(f[2]), f[3], Textures.download(f[4])));
		return songs;
	}

	public static List<ServerEntry> fetchEntries(String token, String address) {
		return songs(call("playlist", "token", token, "playlist", address));
	}

	public static List<ServerEntry> fetchCharts(String token) {
		return songs(call("charts", "token", token));
	}

	public static List<ServerEntry> fetchStarred(String token) {
		return songs(call("starred", "token", token));
	}

	public static List<ServerEntry> search(String token, String query) {
		return songs(call("search", "token", token, "query", query));
	}

	public static boolean addToPlaylist(String token, String address, String id) {
		return ok(call("assign", "token", token, "playlist", address, "song", id));
	}

	public static boolean createPlaylist(String token, String name) {
		return ok(call("createPlaylist", "token", token, "name", name));
	}

	public static boolean renamePlaylist(String token, String address, String name) {
		return ok(call("renamePlaylist", "token", token, "playlist", address, "name", name));
	}

	public static boolean deletePlaylist(String token, String address) {
		return ok(call("deletePlaylist", "token", token, "playlist", address));
	}

	public static boolean sendMessage(String token, String name, String msg) {
		return ok(call("send", "token", token, "to", name, "text", msg));
	}

	public static boolean addFriend(String token, String name, String text) {
		return ok(call("addFriend", "token", token, "to", name, "text", text));
	}

	public static boolean invite(String token, String name) {
		return ok(call("invite", "token", token, "to", name));
	}

	public static boolean deleteMessage(String token, String id) {
		return ok(call("delete", "token", token, "id", id));
	}

	public static boolean moveRecord(String host, String method) {
		// These take the token from the current connection instead of from a parameter.
		return ok(call("move", "token", token(), "host", host, "method", method));
	}

	public static boolean sendRequest(String host, String text) {
		return ok(call("request", "token", token(), "host", host, "text", text));
	}

	/** Removes a saved server; null when the service refused or can't be reached. */
	public static Object removeRecord(String host) {
		return ok(call("removeRecord", "token", token(), "host", host)) ? host : null;
	}

	public static String fetchStatus(String token) {
		String[] answer = first(call("status", "token", token));
		// Returns only the first field of the first row, or null when nothing came back.
		return answer == null ? null : answer[0];
	}

	public static boolean sync(String token) {
		return ok(call("sync", "token", token));
	}

	public static boolean cleanup() {
		return ok(call("cleanup", "token", token()));
	}
}
