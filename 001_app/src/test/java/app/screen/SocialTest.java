package app.screen;

import static app.Harness.click;
import static app.Harness.overlay;
import static app.Harness.type;
import static app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.Harness;
import app.items.ui.model.data.ChatMessage;
import app.items.ui.model.list.HoverWidget;
import app.items.ui.model.list.ServerInfoWidget;
import app.module.ItemRegistry;
import app.module.ModuleUpdater;
import app.util.Api;
import app.util.MessageType;

import net.minecraft.client.f.e;
import net.minecraft.client.k.O;
import net.minecraft.client.k.T;
import net.minecraft.client.k.af;
import net.minecraft.client.k.d.b_2;
import net.minecraft.client.k.d.c_2;
import net.minecraft.client.z;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** The pause menu with friends, messages and states, and the background refresh. */
public class SocialTest {

	@BeforeClass
	public static void start() throws Exception {
		Harness.start("1001");
	}

	@AfterClass
	public static void close() {
		Display.destroy();
	}

	/** Seed data, a world and the pause menu, as the host's Escape key opens it. */
	@Before
	public void pauseMenu() throws Exception {
		// Each test starts from the seed data, with one friend and three messages, and waits until
		// both panels show them.
		Harness.freshService();
		z.at().a("World", "World", null);
		z.at().a(new O());
		SocialScreen menu = (SocialScreen) Harness.screen();
		waitFor(() -> menu.friendsPanel.children.size() == 1 && menu.messagesPanel.children.size() == 3);
		// Two more frames let the rows take their places before clicks.
		Harness.frames(2);
	}

	private static SocialScreen menu() {
		return (SocialScreen) ScreenManager.current;
	}

	private static HoverWidget message(MessageType type) {
		for (HoverWidget row : menu().messagesPanel.children)
			if (ItemRegistry.getItemAt(((app.items.ui.model.list.ServerEntry) row).serverId).type == type)
				return row;
		// Null when no row of that type remains, which lets a test wait for a removal.
		return null;
	}

	@Test
	public void pauseMenuButtonsOpenTheHostScreensAndDisconnect() {
		// serverIndex counts from 0, so the first friend is 1 once one is added.
		assertEquals(1, ((ServerInfoWidget) menu().friendsPanel.children.get(0)).serverIndex + 1);
		// The state button, element 8, shows "Online" only after the refresh.
		waitFor(() -> "Online".equals(((app.items.ui.Button) menu().elements.get(8)).text));
		// Button buttons[i] opens the screen class opened[i].
		int[] buttons = { 1, 2, 4, 11 };
		Class<?>[] opened = { c_2.class, b_2.class, T.class, af.class };
		for (int i = 0; i < buttons.length; i++) {
			// Every click leaves the menu, so it is opened again each time.
			z.at().a(new O());
			click(Harness.screen().elements.get(buttons[i]));
			assertTrue(opened[i].isInstance(z.at().aN));
		}
		z.at().a(new O());
		// Element 0 resumes the game. Element 3 disconnects and shows the main menu.
		click(Harness.screen().elements.get(0));
		assertNull(ScreenManager.current);
		z.at().a(new O());
		click(Harness.screen().elements.get(3));
		assertNull(z.at().P);
		assertTrue(Harness.screen() instanceof MainMenuScreen);
	}

	@Test
	public void messagesOpenAreAnsweredDeletedAndJoinTheirServer() throws Exception {
		// Opening a friend request shows the reply overlay and removes the request from the list.
		click(message(MessageType.friend_request).elements.get(0));
		Harness.frames(10);
		Screen reply = overlay();
		assertTrue(reply instanceof WrappedTextScreen);
		waitFor(() -> message(MessageType.friend_request) == null);
		click(reply.elements.get(2));
		type("welcome", Keyboard.KEY_RETURN);
		waitFor(() -> overlay() == null);
		// The reply is stored among user 1003's messages.
		assertTrue(Api.fetchMessages("1003").stream().anyMatch(m -> m.content.equals("welcome")));

		int before = menu().messagesPanel.children.size();
		// Element 1 deletes the message, on the service as well as in the list.
		click(message(MessageType.new_message).elements.get(1));
		waitFor(() -> menu().messagesPanel.children.size() == before - 1);
		assertEquals(before - 1, Api.fetchMessages("1001").size());

		// An invite's element 0 joins the server it names.
		click(message(MessageType.invite).elements.get(0));
		assertTrue(Harness.screen() instanceof ConnectScreen3);
		assertEquals("play.kilo.test", ((e) z.at().aN).v);
	}

	@Test
	public void composedMessageReachesTheFriendAndTheRefreshBringsNewOnes() throws Exception {
		click(menu().elements.get(9));
		Harness.frames(10);
		PlayerNameScreen compose = (PlayerNameScreen) overlay();
		click(compose.elements.get(2));
		type("bob", 0);
		click(compose.elements.get(3));
		type("see you", 0);
		click(compose.elements.get(1));
		waitFor(() -> overlay() == null);
		assertTrue(Api.fetchMessages("1002").stream().anyMatch(m -> m.content.equals("see you") && m.name.equals("alice")));

		// Sent through the service directly, so only the refresh can bring it into the registry.
		Api.sendMessage("1002", "alice", "hello back");
		z.at().a((net.minecraft.client.k.A) null);
		waitFor(() -> ItemRegistry.getItems().stream().anyMatch(m -> "hello back".equals(m.content)));
		assertTrue(!ModuleUpdater.modules.isEmpty());
	}
}
