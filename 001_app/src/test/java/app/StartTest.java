package app;

import static org.junit.Assert.assertTrue;

import app.screen.LoginScreen;
import app.screen.MainMenuScreen;
import app.screen.ScreenManager;
import app.screen.SplashScreen;

import java.net.ServerSocket;
import java.nio.file.Files;

import net.minecraft.client.z;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.opengl.Display;

/** The start, without and with a saved log-in. */
public class StartTest {

	@After
	public void closeWindow() {
		Display.destroy();
	}

	@Test
	public void withoutSavedLoginTheFirstScreenIsTheLoginScreen() throws Exception {
		// Binding and then closing a socket gives a port that nothing listens on, so the service
		// can't be reached.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("kilo.api", "http://127.0.0.1:" + closed.getLocalPort());
		}
		System.setProperty("kilo.gameDir", Files.createTempDirectory("game").toString());
		Client.getInstance().connection = null;
		// No screen from an earlier test may stay current or previous.
		ScreenManager.current = ScreenManager.previous = null;
		z.startUp();
		for (int i = 0; i < 5; i++)
			z.runFrame();
		assertTrue(ScreenManager.current instanceof LoginScreen);
	}

	@Test
	public void savedLoginGreetsThenShowsTheMainMenu() throws Exception {
		Harness.start("1002");
		assertTrue(Harness.screen() instanceof SplashScreen);
		long shown = System.currentTimeMillis();
		Harness.waitFor(() -> ScreenManager.current instanceof MainMenuScreen);
		// The splash screen must stay up for more than 2.5 seconds.
		assertTrue(System.currentTimeMillis() - shown > 2500);
	}
}
