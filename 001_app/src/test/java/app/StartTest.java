package app;

import static org.junit.Assert.assertTrue;

import app.screen.LoginScreen;
import app.screen.ScreenManager;

import java.net.ServerSocket;
import java.nio.file.Files;

import net.minecraft.client.z;

import org.junit.Test;
import org.lwjgl.opengl.Display;

/** A1, not logged in: the host's start shows the log-in screen in place of the main menu. */
public class StartTest {

	@Test
	public void withoutSavedLoginTheFirstScreenIsTheLoginScreen() throws Exception {
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("kilo.api", "http://127.0.0.1:" + closed.getLocalPort());
		}
		System.setProperty("kilo.gameDir", Files.createTempDirectory("game").toString());
		z.startUp();
		for (int i = 0; i < 5; i++)
			z.runFrame();
		assertTrue(ScreenManager.current instanceof LoginScreen);
		Display.destroy();
	}
}
