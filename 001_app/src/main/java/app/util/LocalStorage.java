package app.util;

import app.Client;
import app.server.ServerConnection;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Keeps the log-in in the game folder, so the next start skips the log-in screen. */
public class LocalStorage {

	static File file() {
		return new File(System.getProperty("kilo.gameDir", "run"), "kilo-login.txt");
	}

	public static void save() {
		try {
			file().getParentFile().mkdirs();
			// Stores only the session token as UTF-8, replacing any earlier file.
			Files.write(file().toPath(), Client.getInstance().connection.userId.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Logs in again with the saved account, where there is one and the service knows it. */
	public static void load() {
		try {
			if (!file().exists())
				return;
			// Whitespace such as a trailing newline is trimmed from the token before the service
			// checks it.
			String[] fields = Api.fetchUser(new String(Files.readAllBytes(file().toPath()), StandardCharsets.UTF_8).trim());
			// No answer, or fewer than eight fields, leaves the current connection unchanged.
			if (fields != null && fields.length >= 8)
				Client.getInstance().connection = new ServerConnection(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
