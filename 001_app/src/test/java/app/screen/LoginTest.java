package app.screen;

import static app.Harness.click;
import static app.Harness.screen;
import static app.Harness.type;
import static app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Client;
import app.Harness;
import app.util.RenderHelper;

import java.nio.file.Files;

import net.minecraft.client.k.Q;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** Log-in through the log-in screen's fields against the account service stand-in. */
public class LoginTest {
	/**
	 * Replaced before each test with the log-in screen shown then.
	 */
	LoginScreen login;

	@BeforeClass
	public static void start() throws Exception {
		Harness.start(null);
	}

	@AfterClass
	public static void close() {
		Display.destroy();
	}

	@Before
	public void showLoginScreen() {
		login = (LoginScreen) Harness.loggedOut();
	}

	private void logIn(String user, String password, int key) {
		// Element 0 is the user name and element 1 the password. A key of 0 presses no key after
		// the text.
		click(login.elements.get(0));
		type(user, 0);
		click(login.elements.get(1));
		type(password, key);
	}

	@Test
	public void knownUserIsGreetedThenSeesTheMainMenuAndTheLoginIsSaved() throws Exception {
		logIn("alice", "alice123", Keyboard.KEY_RETURN);
		waitFor(() -> ScreenManager.current instanceof SplashScreen2);
		waitFor(() -> ScreenManager.current instanceof MainMenuScreen);
		// Alice's saved log-in is her user id, 1001.
		assertEquals("1001", Files.readString(Harness.gameDir.resolve("kilo-login.txt")));
	}

	@Test
	public void wrongPasswordShowsTheServiceMessage() {
		logIn("alice", "nope", 0);
		// Element 2 logs in without the Return key.
		click(login.elements.get(2));
		waitFor(() -> login.statusText.length() > 0);
		assertEquals("The password is wrong", login.statusText);
		assertTrue(ScreenManager.current == login);
	}

	@Test
	public void fieldsAreCheckedBeforeTheServiceIsAsked() {
		// With both fields empty, the user name is checked first.
		type("", Keyboard.KEY_RETURN);
		assertEquals("Enter your user name", login.statusText);
		// The next attempt waits until the previous one has ended.
		waitFor(() -> !login.loggingIn);
		logIn("al ice", "x", Keyboard.KEY_RETURN);
		assertEquals("Use letters and digits only", login.statusText);
		waitFor(() -> !login.loggingIn);
		click(login.elements.get(1));
		// The password is cleared and the user name set directly, so only the password is missing.
		type("", Keyboard.KEY_BACK);
		((app.items.ui.TextField) login.elements.get(0)).setText("alice");
		type("", Keyboard.KEY_RETURN);
		assertEquals("Enter your password", login.statusText);
	}

	@Test
	public void unreachableServiceShowsTheFallbackMessage() {
		String api = System.getProperty("kilo.api");
		// Appending a digit leaves the service's port; 41234 becomes 412340.
		System.setProperty("kilo.api", "http://127.0.0.1:" + Harness.service.port() + "0");
		try {
			logIn("alice", "alice123", Keyboard.KEY_RETURN);
			waitFor(() -> login.statusText.length() > 0);
			assertEquals("The KiLO service can't be reached", login.statusText);
		} finally {
			// Restored even on failure, so later tests reach the service.
			System.setProperty("kilo.api", api);
		}
	}

	@Test
	public void accountTypeChoosesTheNextScreen() {
		logIn("bob", "bob123", Keyboard.KEY_RETURN);
		waitFor(() -> ScreenManager.current instanceof SplashScreen);
		// Bob's account type leads elsewhere than the main menu. "user" leads to the main menu and
		// "pending" to the log-in screen.
		assertTrue(RenderHelper.createRenderer(new Q()) instanceof MainMenuScreen == false);
		Client.getInstance().connection.accountType = "user";
		assertTrue(RenderHelper.createRenderer(new Q()) instanceof MainMenuScreen);
		Client.getInstance().connection.accountType = "pending";
		assertTrue(RenderHelper.createRenderer(new Q()) instanceof LoginScreen);

		showLoginScreen();
		logIn("carol", "carol123", Keyboard.KEY_RETURN);
		// Carol's log-in ends on a new log-in screen, not on the one in use.
		waitFor(() -> ScreenManager.current != login && ScreenManager.current instanceof LoginScreen);
	}
}
