package app.screen;

import static app.Harness.click;
import static app.Harness.type;
import static app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Client;
import app.Harness;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** The log-in screen's link leads to registration, which the service stores. */
public class RegisterTest {

	@BeforeClass
	public static void start() throws Exception {
		Harness.start(null);
	}

	@AfterClass
	public static void close() {
		Display.destroy();
	}

	private PanelRenderer register(String user) {
		LoginScreen login = (LoginScreen) Harness.loggedOut();
		// Element 3 on the log-in screen leads to the registration form.
		click(login.elements.get(3));
		PanelRenderer form = (PanelRenderer) Harness.screen();
		// Elements 0 to 4 get these values in order. The same password goes in the second and the
		// fifth.
		String[] values = { user, "pw", user + "@kilo.test", "New " + user, "pw" };
		for (int i = 0; i < values.length; i++) {
			click(form.elements.get(i));
			type(values[i], 0);
		}
		// Element 9 is clicked before element 5 sends the form.
		click(form.elements.get(9));
		click(form.elements.get(5));
		return form;
	}

	@Test
	public void newAccountIsStoredAndLoggedIn() {
		register("dave");
		waitFor(() -> Client.getInstance().connection != null && ScreenManager.current instanceof LoginScreen);
		assertEquals("dave", Client.getInstance().connection.username);
		assertEquals("New dave", Client.getInstance().connection.displayName);
		// A fresh log-in returns the same id, so the service stored the account.
		assertEquals(Client.getInstance().connection.userId, app.util.Api.login("dave", "pw")[0]);
	}

	@Test
	public void takenNameShowsTheServiceMessage() {
		PanelRenderer form = register("alice");
		waitFor(() -> form.statusText.length() > 0);
		assertEquals("This name is taken", form.statusText);
		// Escape leaves the form for the log-in screen.
		type("", Keyboard.KEY_ESCAPE);
		assertTrue(Harness.screen() instanceof LoginScreen);
	}
}
