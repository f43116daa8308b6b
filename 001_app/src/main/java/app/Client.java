package app;

import app.gui.draw.Fonts;
import app.server.ServerConnection;
import app.util.LocalStorage;
import app.util.Textures;

/** The mod itself: started by the host once its window exists. */
public class Client {
	private static final Client instance = new Client();

	/** The logged-in KiLO account; null while logged out. */
	public ServerConnection connection;

	public static Client getInstance() {
		return instance;
	}

	/** Loads the fonts and textures and the saved log-in, whose account starts the refresh loop. */
	public void start() {
		Fonts.init();
		Textures.init();
		LocalStorage.load();
	}
}
