package app.screen;

import static app.Harness.click;
import static app.Harness.type;
import static app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.Client;
import app.Harness;
import app.items.ui.model.list.ActionEntry;
import app.items.ui.model.list.HoverWidget;
import app.items.ui.model.list.ServerListEntry;
import app.music.MusicPlayer;
import app.util.Api;

import net.minecraft.client.z;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** The music player on the account's playlists, charts, starred songs and search. */
public class MusicTest {

	@BeforeClass
	public static void start() throws Exception {
		Harness.start("1001");
		// The world is opened once for the class, and the music screen is shown over it.
		z.at().a("World", "World", null);
	}

	@AfterClass
	public static void close() {
		Display.destroy();
	}

	/** What the host's M key does; the playlists come with the refresh loop. */
	private static MusicScreen music() {
		ScreenManager.open(new MusicScreen());
		MusicScreen music = (MusicScreen) Harness.screen();
		// The list starts empty until the refresh brings the playlists, so a zero count must not
		// pass.
		waitFor(() -> music.homeList.children.size() == Client.getInstance().connection.countPlaylists() && music.homeList.children.size() > 0);
		return music;
	}

	private static HoverWidget playlist(MusicScreen music, String name) {
		for (HoverWidget row : music.homeList.children)
			if (Client.getInstance().connection.getPlaylistAt(((ActionEntry) row).index).name.equals(name))
				return row;
		throw new AssertionError(name);
	}

	private static String song(MusicScreen music, int row) {
		return ((ServerListEntry) music.playlistList.children.get(row)).song.name;
	}

	@Test
	public void playsAPlaylistWithPauseNextPreviousAndVolume() {
		MusicScreen music = music();
		HoverWidget chill = playlist(music, "Chill");
		click(chill.x + 20, chill.y + 12);
		waitFor(() -> music.section == Section.playlist && music.playlistList.children.size() == 2);
		HoverWidget focus = playlist(music, "Focus");
		click(focus.x + 20, focus.y + 12);
		// Switching to Focus and back to Chill shows that the list is replaced, not appended to.
		waitFor(() -> music.playlistList.children.size() == 2 && song(music, 0).equals("Night Drive"));
		click(chill.x + 20, chill.y + 12);
		waitFor(() -> music.playlistList.children.size() == 2 && song(music, 0).equals("Morning Light"));
		click(music.playlistList.children.get(0).elements.get(0));
		assertEquals("Morning Light", MusicPlayer.currentSong.name);
		// Playback must be moving before a pause can be told from a still position.
		waitFor(() -> MusicPlayer.player.position() > 300);

		// Element 8 toggles pause. The position must not change over 20 frames while paused.
		click(music.elements.get(8));
		assertFalse(MusicPlayer.playing);
		int paused = MusicPlayer.player.position();
		Harness.frames(20);
		assertEquals(paused, MusicPlayer.player.position());
		click(music.elements.get(8));
		assertTrue(MusicPlayer.playing);

		// Element 9 plays the next song. On the last of Chill's two songs it stays there.
		click(music.elements.get(9));
		assertEquals("Quiet Rain", MusicPlayer.currentSong.name);
		click(music.elements.get(9));
		assertEquals("Quiet Rain", MusicPlayer.currentSong.name);
		// Element 7 plays the previous song.
		click(music.elements.get(7));
		assertEquals("Morning Light", MusicPlayer.currentSong.name);

		// Element 10 shows the volume slider, element 11. A click 10 pixels above its bottom sets
		// a volume of about 10, give or take 1.
		click(music.elements.get(10));
		app.items.ui.Widget slider = music.elements.get(11);
		click(slider.x + slider.width / 2, slider.y + slider.height - 10);
		assertEquals(10, MusicPlayer.volume, 1);
		// Escape closes the player and leaves no screen.
		type("", Keyboard.KEY_ESCAPE);
		assertNull(ScreenManager.current);
	}

	@Test
	public void chartsStarredAndSearchFillTheList() {
		MusicScreen music = music();
		// Element 5 lists the charts' three songs. Element 6 lists the one starred song.
		click(music.elements.get(5));
		waitFor(() -> !music.searchActive && music.playlistList.children.size() == 3);
		click(music.elements.get(6));
		waitFor(() -> !music.searchActive && music.playlistList.children.size() == 1);
		assertEquals("Night Drive", song(music, 0));
		// Element 3 is the search field, and Return searches.
		click(music.elements.get(3));
		type("morning", Keyboard.KEY_RETURN);
		waitFor(() -> !music.searchActive && music.playlistList.children.size() == 2);
		assertEquals(Section.search, music.section);
		// "zzz" is appended to "morning", so the search at element 1 finds nothing.
		type("zzz", 0);
		click(music.elements.get(1));
		waitFor(() -> music.section == Section.searchEmpty);
	}

	@Test
	public void playlistsAreCreatedRenamedFilledAndDeleted() throws Exception {
		// Playlists are created and deleted here, so the seed data is fresh.
		Harness.freshService();
		MusicScreen music = music();
		// The new playlist goes last, at this index.
		int playlists = music.homeList.children.size();
		click(music.elements.get(2));
		Harness.frames(10);
		// The dialog's field sits in the window centre.
		click(Display.getWidth() / 2, Display.getHeight() / 2);
		type("Party", Keyboard.KEY_RETURN);
		waitFor(() -> music.homeList.children.size() == playlists + 1);
		Harness.frames(10);

		click(playlist(music, "Party").elements.get(1));
		Harness.frames(10);
		click(Display.getWidth() / 2, Display.getHeight() / 2);
		// End and then "!" append to the existing name.
		type("", Keyboard.KEY_END);
		type("!", Keyboard.KEY_RETURN);
		waitFor(() -> Client.getInstance().connection.getPlaylistAt(playlists).name.equals("Party!"));
		Harness.frames(10);

		click(music.elements.get(5));
		waitFor(() -> !music.searchActive && music.playlistList.children.size() == 3);
		Harness.frames(1); // the loaded rows' icons take their places in the next frame's layout
		click(music.playlistList.children.get(1).elements.get(1));
		Harness.frames(10);
		// The menu is 96 high plus 48 per playlist, centred, and the new one is its last entry.
		// With 2 playlists and a height of 480: top = 240 - 240 / 2 = 120, and the click lands at
		// 120 + 72 + 96 + 24 = 312.
		float top = Display.getHeight() / 2 - (96 + 48 * (playlists + 1)) / 2;
		click(Display.getWidth() / 2 - 100, top + 72 + 48 * playlists + 24);
		waitFor(() -> Client.getInstance().connection.getPlaylistAt(playlists).entries.size() == 1);
		assertEquals("Night Drive", Client.getInstance().connection.getPlaylistAt(playlists).entries.get(0).name);

		// Element 2 deletes the playlist, and Return confirms.
		click(playlist(music, "Party!").elements.get(2));
		Harness.frames(10);
		type("", Keyboard.KEY_RETURN);
		waitFor(() -> music.homeList.children.size() == playlists);
	}
}
