// Stand-in for the KiLO account service, which can't be had here. It answers the calls of app.util.Api
// (one POST of form parameters per call, an answer of lines of tab-separated fields) on loopback, keeps its
// state in memory, seeded from seed.txt beside it, and serves the songs (one silent MP3) and the pictures
// (one blank PNG). Start: java -cp stubs/target/stubs-1.0.jar stubs.server.Server [port, default 8765]
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Server {
	static class Account {
		String id, user, password, email, name, premium, type, motd, interval, status = "", message = "", server = "";
		final List<String> friends = new ArrayList<>(), records = new ArrayList<>(), starred = new ArrayList<>();
		final List<String[]> messages = new ArrayList<>(), states = new ArrayList<>();
		final Map<String, Playlist> playlists = new LinkedHashMap<>();
		String[] module;
	}

	static class Playlist {
		String title;
		final List<String> songs = new ArrayList<>();
	}

	final Map<String, Account> accounts = new LinkedHashMap<>();
	final Map<String, String[]> songs = new LinkedHashMap<>();
	final List<String> charts = new ArrayList<>();
	private final HttpServer http;
	private int nextId = 5000;

	public Server(int port) throws Exception {
		try (BufferedReader seed = new BufferedReader(new InputStreamReader(Server.class.getResourceAsStream("seed.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = seed.readLine()) != null;)
				if (!line.isEmpty() && !line.startsWith("#"))
					seed(line.split("\t", -1));
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::exchange);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
		System.out.println("KiLO account service stand-in on http://127.0.0.1:" + server.port());
	}

	private void seed(String[] f) {
		switch (f[0]) {
			case "user": {
				Account a = new Account();
				a.id = f[1]; a.user = f[2]; a.password = f[3]; a.email = f[4]; a.name = f[5]; a.premium = f[6]; a.type = f[7]; a.motd = f[8]; a.interval = f[9];
				a.status = f[10]; a.message = f[11]; a.server = f[12];
				accounts.put(a.user.toLowerCase(), a);
				break;
			}
			case "friend": account(f[1]).friends.add(f[2]); account(f[2]).friends.add(f[1]); break;
			case "record": account(f[1]).records.add(f[2] + "\t" + f[3]); break;
			case "song": songs.put(f[1], new String[] { f[2], f[3] }); break;
			case "chart": charts.add(f[1]); break;
			case "star": account(f[1]).starred.add(f[2]); break;
			case "playlist": {
				Playlist playlist = new Playlist();
				playlist.title = f[3];
				playlist.songs.addAll(Arrays.asList(f[4].split(",")));
				account(f[1]).playlists.put(f[2], playlist);
				break;
			}
			case "message": account(f[1]).messages.add(new String[] { f[2], f[3], f[4], f[5], f[6], f[7], "" }); break;
			case "state": account(f[1]).states.add(new String[] { f[2], f[3] }); break;
			case "module": account(f[1]).module = Arrays.copyOfRange(f, 2, f.length); break;
			default: throw new IllegalArgumentException("seed: " + f[0]);
		}
	}

	private Account account(String user) {
		return accounts.get(user.toLowerCase());
	}

	private Account byToken(String token) {
		for (Account a : accounts.values())
			if (a.id.equals(token))
				return a;
		return null;
	}

	private void exchange(HttpExchange exchange) throws java.io.IOException {
		String path = exchange.getRequestURI().getPath();
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
		byte[] body;
		int code = 200;
		if (path.startsWith("/song/") || path.startsWith("/picture/")) {
			try (InputStream in = Server.class.getResourceAsStream(path.startsWith("/song/") ? "song.mp3" : "avatar.png")) {
				body = in.readAllBytes();
			}
		} else {
			Map<String, String> p = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				int at = pair.indexOf('=');
				if (at > 0)
					p.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
			}
			String answer = answer(path.substring(1), p, base);
			if (answer == null)
				code = 404;
			body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** One call: the answer's lines, or null for an unknown call or token. */
	synchronized String answer(String call, Map<String, String> p, String base) {
		if (call.equals("login")) {
			Account a = account(p.getOrDefault("user", ""));
			if (a == null)
				return "-\tNo account has this name";
			return a.password.equals(p.get("password")) ? a.id : "-\tThe password is wrong";
		}
		if (call.equals("register")) {
			String user = p.getOrDefault("user", "");
			if (!user.matches("\\w+"))
				return "-\tChoose a name of letters and digits";
			if (account(user) != null)
				return "-\tThis name is taken";
			if (p.getOrDefault("password", "").isEmpty())
				return "-\tChoose a password";
			Account a = new Account();
			a.id = String.valueOf(nextId++); a.user = user; a.password = p.get("password"); a.email = p.get("email");
			a.name = p.getOrDefault("name", "").isEmpty() ? user : p.get("name"); a.premium = "false"; a.type = "user"; a.motd = ""; a.interval = "30";
			accounts.put(user.toLowerCase(), a);
			return a.id;
		}
		Account a = byToken(p.getOrDefault("token", ""));
		if (a == null)
			return null;
		StringBuilder out = new StringBuilder();
		switch (call) {
			case "user": return String.join("\t", a.id, a.name, a.user, a.premium, a.motd, a.type, "1.0", a.interval);
			case "session": return "friends\t" + a.friends.size() + "\tmessages\t" + a.messages.size();
			case "status": return a.status.isEmpty() ? "Offline" : a.status;
			case "friends":
				for (String name : a.friends) {
					Account f = account(name);
					line(out, f.id, f.user, f.status, f.message, f.server, base + "/picture/" + f.user + ".png");
				}
				return out.toString();
			case "messages":
				for (String[] m : a.messages)
					line(out, m[0], m[1], m[2], m[3], m[4], m[5], m[6], base + "/picture/" + m[2] + ".png");
				return out.toString();
			case "states":
				for (String[] s : a.states)
					line(out, s[0], s[1], base + "/picture/" + s[0] + ".png");
				return out.toString();
			case "modules":
				for (Account b : accounts.values())
					if (b.module != null)
						line(out, b.module);
				return out.toString();
			case "records":
				for (String record : a.records)
					out.append(record).append('\n');
				return out.toString();
			case "playlists":
				for (Map.Entry<String, Playlist> list : a.playlists.entrySet())
					line(out, list.getValue().title, list.getKey());
				return out.toString();
			case "playlist": return a.playlists.containsKey(p.get("playlist")) ? songs(a.playlists.get(p.get("playlist")).songs, base) : "";
			case "charts": return songs(charts, base);
			case "starred": return songs(a.starred, base);
			case "search": {
				List<String> found = new ArrayList<>();
				for (Map.Entry<String, String[]> song : songs.entrySet())
					if (song.getValue()[0].toLowerCase().contains(p.getOrDefault("query", "").toLowerCase()))
						found.add(song.getKey());
				return songs(found, base);
			}
			case "assign": {
				Playlist list = a.playlists.get(p.get("playlist"));
				if (list == null || !songs.containsKey(p.get("song")))
					return "-\tNo such playlist or song";
				if (!list.songs.contains(p.get("song")))
					list.songs.add(p.get("song"));
				return "ok";
			}
			case "createPlaylist": {
				if (p.getOrDefault("name", "").isEmpty())
					return "-\tName the playlist";
				Playlist list = new Playlist();
				list.title = p.get("name");
				a.playlists.put("p" + nextId++, list);
				return "ok";
			}
			case "renamePlaylist":
				if (!a.playlists.containsKey(p.get("playlist")) || p.getOrDefault("name", "").isEmpty())
					return "-\tNo such playlist";
				a.playlists.get(p.get("playlist")).title = p.get("name");
				return "ok";
			case "deletePlaylist": return a.playlists.remove(p.get("playlist")) != null ? "ok" : "-\tNo such playlist";
			case "send": return deliver(a, p.get("to"), "new_message", "", "", p.getOrDefault("text", ""));
			case "invite": return deliver(a, p.get("to"), "invite", a.server, a.server, "");
			case "addFriend": {
				Account to = account(p.getOrDefault("to", ""));
				if (to == null || to == a || a.friends.contains(to.user))
					return "-\tThis player can't be added";
				for (String[] m : a.messages)
					if (m[1].equals("friend_request") && m[2].equalsIgnoreCase(to.user)) {
						// a request both ways is a friendship
						a.messages.remove(m);
						a.friends.add(to.user);
						to.friends.add(a.user);
						return deliver(a, to.user, "friend_accepted", "", "", "");
					}
				return deliver(a, to.user, "friend_request", "", "", p.getOrDefault("text", ""));
			}
			case "delete": return a.messages.removeIf(m -> m[0].equals(p.get("id"))) ? "ok" : "-\tNo such entry";
			case "cleanup": a.messages.removeIf(m -> m[1].equals("friend_accepted")); return "ok";
			case "sync": return "ok";
			case "removeRecord": return a.records.remove(p.getOrDefault("host", "").replace(':', '\t')) ? "ok" : "-\tNo such server";
			case "request": return a.records.contains(p.getOrDefault("host", "").replace(':', '\t')) ? "ok" : "-\tNo such server";
			case "move": {
				int from = a.records.indexOf(p.getOrDefault("host", "").replace(':', '\t'));
				int to = from + (p.getOrDefault("method", "").equals("up") ? -1 : 1);
				if (from < 0 || to < 0 || to >= a.records.size())
					return "-\tCan't move";
				a.records.add(to, a.records.remove(from));
				return "ok";
			}
			default: return null;
		}
	}

	private String deliver(Account from, String name, String type, String title, String address, String text) {
		Account to = account(name == null ? "" : name);
		if (to == null)
			return "-\tNo account has this name";
		to.messages.add(new String[] { String.valueOf(nextId++), type, from.user, title, address, text, "" });
		return "ok";
	}

	private String songs(List<String> ids, String base) {
		StringBuilder out = new StringBuilder();
		for (String id : ids)
			if (songs.containsKey(id))
				line(out, id, songs.get(id)[0], songs.get(id)[1], base + "/song/" + id + ".mp3", base + "/picture/song" + id + ".png");
		return out.toString();
	}

	private static void line(StringBuilder out, String... fields) {
		out.append(String.join("\t", fields)).append('\n');
	}
}
