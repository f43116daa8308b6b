package app.screen;

/** MusicScreen overlay for a new playlist: ConnectScreen2 with no playlist to rename. */
public class ConnectScreen extends ConnectScreen2 {
	public ConnectScreen(Screen parent) {
		super(parent, null);
	}
}
