package app.screen;

import static app.Harness.click;
import static app.Harness.type;
import static app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.Harness;
import app.items.ui.TextField;
import app.items.ui.model.list.TextLineWidget;
import app.module.GameState;

import net.minecraft.client.k.B;
import net.minecraft.client.k.C;
import net.minecraft.client.z;
import net.minecraft.o.ChatStyle;
import net.minecraft.o.ClickEvent;
import net.minecraft.o.EnumChatFormatting;
import net.minecraft.o.aB;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** The chat and the sleep screen in a world of the host stand-in. */
public class InGameTest {

	@BeforeClass
	public static void start() throws Exception {
		Harness.start("1001");
		// The world is opened once for the class, and every test below runs in it.
		z.at().a("World", "World", null);
		Harness.frames(2);
	}

	@AfterClass
	public static void close() {
		Display.destroy();
	}

	/** What the host's T key does. */
	private static ChatScreen chat() {
		z.at().a(new B());
		return (ChatScreen) Harness.screen();
	}

	@Test
	public void chatSendsKeepsHistoryCompletesNamesAndShowsLines() {
		// Counted before sending, so the sent line adds exactly one row.
		int lines = GameState.count();
		chat();
		type("hello", Keyboard.KEY_RETURN);
		assertNull(ScreenManager.current);
		// The sent text is the last entry of the chat list.
		assertEquals("hello", z.at().n_2.chat.get(z.at().n_2.chat.size() - 1));
		waitFor(() -> ChatScreen.chatPanel.children.size() == lines + 1);

		ChatScreen chat = chat();
		TextField field = (TextField) chat.elements.get(0);
		// Up recalls the last sent line. Down returns to an empty field.
		type("", Keyboard.KEY_UP);
		assertEquals("hello", field.text);
		type("", Keyboard.KEY_DOWN);
		assertEquals("", field.text);
		// Tab completes the last word, here "Al" to "Alex".
		type("hi Al", Keyboard.KEY_TAB);
		assertEquals("hi Alex", field.text);
		type("", Keyboard.KEY_ESCAPE);
		assertNull(ScreenManager.current);
	}

	@Test
	public void clickingALinePartRunsItsCommand() {
		// One red part whose click runs /spawn.
		GameState.add(new aB("").a(new aB("spawn").a(new ChatStyle(EnumChatFormatting.RED, new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/spawn"), null, null))));
		chat();
		waitFor(() -> ChatScreen.chatPanel.children.size() == GameState.count());
		// These frames let the rows take their places before a part is clicked.
		Harness.frames(20);
		click(((TextLineWidget) ChatScreen.chatPanel.children.get(0)).elements.get(0));
		assertTrue(z.at().n_2.chat.contains("/spawn"));
	}

	@Test
	public void sleepScreenLeavesTheBed() {
		// Set before the screen opens, so the screen has a bed to leave.
		z.at().n_2.sleeping = true;
		z.at().a(new C());
		SleepScreen sleep = (SleepScreen) Harness.screen();
		click(sleep.elements.get(0));
		assertFalse(z.at().n_2.sleeping);
		assertNull(ScreenManager.current);
	}
}
