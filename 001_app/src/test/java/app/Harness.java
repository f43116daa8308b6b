package app;

import app.items.ui.Widget;
import app.screen.Screen;
import app.screen.ScreenManager;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.minecraft.client.k.Q;
import net.minecraft.client.z;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

import stubs.server.Server;

/** The program as its start joins it: the account service stand-in on loopback, the host's window and frames. */
public class Harness {
	/**
	 * Shared by all test classes. freshService stops the one running before it starts another, so
	 * only one service holds the port named in kilo.api.
	 */
	public static Server service;
	public static Path gameDir;

	/** Starts the service and the host; a saved log-in, when given, is in the game folder before the start. */
	public static void start(String savedLogin) throws Exception {
		freshService();
		// Each start gets its own empty game folder, so no saved log-in from an earlier class is
		// seen.
		gameDir = Files.createTempDirectory("game");
		System.setProperty("kilo.gameDir", gameDir.toString());
		if (savedLogin != null)
			Files.writeString(gameDir.resolve("kilo-login.txt"), savedLogin);
		// The connection is a static singleton and would otherwise carry one class's log-in into
		// the next start.
		Client.getInstance().connection = null;
		z.startUp();
	}

	/** A new account service stand-in with its seed data, for a test that changes what it holds. */
	public static void freshService() throws Exception {
		if (service != null)
			service.stop();
		// Port 0 lets the service pick a free port. kilo.api then follows whatever port it
		// reports.
		service = new Server(0);
		System.setProperty("kilo.api", "http://127.0.0.1:" + service.port());
	}

	/** Logs out and shows the first screen again. */
	public static Screen loggedOut() {
		Client.getInstance().connection = null;
		// Both are cleared so that no screen from an earlier test stays current or previous.
		ScreenManager.current = ScreenManager.previous = null;
		z.at().a(new Q());
		return screen();
	}

	/** Runs frames until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		// The deadline is 10000 ms. Frames keep running while the condition is false, so
		// background work can finish.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			z.runFrame();
		}
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++)
			z.runFrame();
	}

	public static Screen screen() {
		z.runFrame();
		return ScreenManager.current;
	}

	/** The overlay a screen shows over itself (SocialScreen, MusicScreen, ServerSelectScreen). */
	public static Screen overlay() {
		try {
			java.lang.reflect.Field overlay = ScreenManager.current.getClass().getDeclaredField("overlay");
			overlay.setAccessible(true);
			return (Screen) overlay.get(ScreenManager.current);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void click(Widget widget) {
		// Clicks the widget's centre.
		click(widget.x + widget.width / 2, widget.y + widget.height / 2);
	}

	/** Moves the mouse there, then presses and releases its button, each read and drawn by one frame, as the window's own. */
	public static void click(float atX, float atY) {
		// The window's y axis starts at the bottom. With a height of 480 and atY 10, y is 480 - 10
		// - 1 = 469.
		int x = Math.round(atX), y = Display.getHeight() - Math.round(atY) - 1;
		Mouse.setCursorPosition(x, y);
		// These frames read the move and update hover states before the button event arrives.
		frames(4);
		ByteBuffer events;
		try {
			// The events go into the mouse's private read buffer, so the screens get them as if
			// they came from the window.
			Field queue = Mouse.class.getDeclaredField("readBuffer");
			queue.setAccessible(true);
			events = (ByteBuffer) queue.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// State 1 is a press and state 0 a release, with one frame for each.
		for (byte state = 1; state >= 0; state--) {
			// compact keeps any unread events. One 22-byte event follows: button 0, state, x, y,
			// wheel 0, a nanosecond time. flip then readies it for reading.
			events.compact().put((byte) 0).put(state).putInt(x).putInt(y).putInt(0).putLong(System.nanoTime()).flip();
			z.runFrame();
		}
	}

	/** Types into the focused field, and presses a key after it when one is given. */
	public static void type(String text, int key) {
		Screen screen = ScreenManager.current;
		for (char c : text.toCharArray())
			screen.onCharTyped(0, c);
		if (key != 0) {
			screen.onKeyDown(key);
			// Return also delivers '\r' as a typed character. Other keys deliver '\0'.
			screen.onCharTyped(key, key == Keyboard.KEY_RETURN ? '\r' : '\0');
		}
		z.runFrame();
	}
}
