package app.screen;

import static app.Harness.click;
import static app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.Client;
import app.Harness;
import app.module.NotificationManager;

import net.minecraft.client.k.P;
import net.minecraft.client.k.Q;
import net.minecraft.client.k.T;
import net.minecraft.client.z;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.Display;

/** The main menu of a logged-in account, its friends and its icons and links. */
public class MainMenuTest {

	@BeforeClass
	public static void start() throws Exception {
		Harness.start("1001");
	}

	@AfterClass
	public static void close() {
		Display.destroy();
	}

	private MainMenuScreen menu() {
		// Each call waits until the main menu stands, since a test may leave it for another
		// screen.
		z.at().a(new Q());
		waitFor(() -> ScreenManager.current instanceof MainMenuScreen);
		return (MainMenuScreen) Harness.screen();
	}

	@Test
	public void showsTheAccountAndItsFriendsFromTheRefreshLoop() {
		menu();
		// The friends arrive with a background refresh, not with the screen.
		waitFor(() -> NotificationManager.getFriends().size() == 1);
		assertEquals("bob", NotificationManager.get(0).name);
		assertEquals("alice", Client.getInstance().connection.username);
		assertTrue(Client.getInstance().connection.premium);
	}

	@Test
	public void iconsAndLinksOpenTheirScreens() {
		// By element: 2 opens the item screen and 3 the server list. 1 and 5 leave for other
		// screens of their own.
		click(menu().elements.get(2));
		assertTrue(ScreenManager.current instanceof ItemScreen);
		click(menu().elements.get(3));
		assertTrue(ScreenManager.current instanceof ServerSelectScreen);
		click(menu().elements.get(1));
		assertNull(ScreenManager.current);
		assertTrue(z.at().aN instanceof T);
		click(menu().elements.get(5));
		assertTrue(z.at().aN instanceof P);
		// After element 0, the next frame must report false.
		click(menu().elements.get(0));
		assertFalse(z.runFrame());
	}
}
