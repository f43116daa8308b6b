package app.screen;

import static app.Harness.click;
import static app.Harness.type;
import static app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.Client;
import app.Harness;
import app.items.ui.model.data.ServerStatus;
import app.items.ui.model.list.ServerSlot;
import app.module.RecordRegistry;
import app.util.Api;
import app.util.MessageType;

import java.lang.reflect.Constructor;

import net.minecraft.client.f.e;
import net.minecraft.client.k.O;
import net.minecraft.client.k.S;
import net.minecraft.client.z;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** The account's saved servers, direct connect and the connecting screen. */
public class MultiplayerTest {

	@BeforeClass
	public static void start() throws Exception {
		Harness.start("1001");
	}

	@AfterClass
	public static void close() {
		Display.destroy();
	}

	@Before
	public void seedData() throws Exception {
		// Tests move and remove records, so each one starts from the seed data again.
		Harness.freshService();
	}

	private ItemScreen serverList(int saved) {
		// the screen reloads the records from the service; a list a previous test left must not pass for that reload
		RecordRegistry.getRecords().clear();
		z.at().a(new S(null));
		ItemScreen list = (ItemScreen) Harness.screen();
		// Both the registry and the rows must show the count before the list is used.
		waitFor(() -> RecordRegistry.recordCount() == saved && list.recordList.children.size() == saved);
		// Read again after the wait, since the frames may have replaced the screen.
		return (ItemScreen) Harness.screen();
	}

	private static ServerSlot row(ItemScreen list, int index) {
		return (ServerSlot) list.recordList.children.get(index);
	}

	private static String firstSaved() {
		// Asks the service directly, not the registry, to see what was stored.
		return Api.fetchRecords(Client.getInstance().connection.userId).get(0).host;
	}

	@Test
	public void savedServersMoveAreRemovedAndJoin() throws Exception {
		ItemScreen list = serverList(3);
		assertEquals("play.kilo.test:25565", RecordRegistry.getRecordAt(0).host);
		// Element 1 of the first row changes the order: afterwards the second record leads.
		click(row(list, 0).elements.get(1));
		waitFor(() -> "mc.kilo.test:25566".equals(firstSaved()));
		assertEquals("mc.kilo.test:25566", RecordRegistry.getRecordAt(0).host);
		// a second click on that arrow, whose move runs after the first one's: the record leads the list already
		Constructor<?> move = Class.forName("app.items.ui.model.list.WorldSelectTask").getDeclaredConstructor(ServerSlot.class, ServerStatus.class, String.class);
		move.setAccessible(true);
		((Thread) move.newInstance(row(list, 0), RecordRegistry.getRecordAt(0), "up")).run();
		// The repeated move must neither lose nor duplicate a record.
		assertEquals(3, RecordRegistry.recordCount());
		assertEquals("mc.kilo.test:25566", RecordRegistry.getRecordAt(0).host);

		// Element 3 of a row removes its record, both locally and on the service.
		click(row(list, 1).elements.get(3));
		waitFor(() -> RecordRegistry.recordCount() == 2);
		assertEquals(2, Api.fetchRecords(Client.getInstance().connection.userId).size());

		list = serverList(2);
		// A click 40 and 20 pixels into the row selects it. List element 1 then joins it.
		click(row(list, 0).x + 40, row(list, 0).y + 20);
		click(list.elements.get(1));
		assertTrue(Harness.screen() instanceof ConnectScreen3);
		e connecting = (e) z.at().aN;
		// Only the host part reaches the connection; the port is split off.
		assertEquals("mc.kilo.test", connecting.v);
		// Element 0 cancels the connection and goes back to the server list.
		click(ScreenManager.current.elements.get(0));
		assertNotNull(connecting.z.closeReason);
		assertTrue(ScreenManager.current instanceof ItemScreen);
	}

	@Test
	public void failedRemovalShowsTheStatusText() {
		ItemScreen list = serverList(3);
		String host = RecordRegistry.getRecordAt(0).host;
		// Removed through the service first, so the screen's own removal fails.
		Api.removeRecord(host);
		click(row(list, 0).elements.get(3));
		waitFor(() -> !list.busy && list.statusText.length() > 0);
		assertEquals("The server could not be removed", list.statusText);
	}

	@Test
	public void directConnectChecksTheAddressAndPort() {
		click(serverList(3).elements.get(2));
		DirectConnectScreen direct = (DirectConnectScreen) Harness.screen();
		click(direct.elements.get(2));
		// A name with a space leaves the connect button, element 1, disabled.
		type("my host", 0);
		assertFalse(direct.elements.get(1).enabled);
		click(direct.elements.get(3));
		type("abc", Keyboard.KEY_RETURN);
		assertTrue(direct.elements.get(1).enabled);
		// Return doesn't connect from this screen.
		assertTrue(Harness.screen() == direct);

		click(direct.elements.get(2));
		// Home and three Deletes drop "my ". End and three Backspaces drop "abc" before the port
		// is typed.
		type("", Keyboard.KEY_HOME);
		type("", Keyboard.KEY_DELETE);
		type("", Keyboard.KEY_DELETE);
		type("", Keyboard.KEY_DELETE);
		click(direct.elements.get(3));
		type("", Keyboard.KEY_END);
		type("", Keyboard.KEY_BACK);
		type("", Keyboard.KEY_BACK);
		type("", Keyboard.KEY_BACK);
		type("25570", 0);
		long shown = System.currentTimeMillis();
		waitFor(() -> System.currentTimeMillis() - shown > 2500);
		click(direct.elements.get(1));
		assertTrue(Harness.screen() instanceof ConnectScreen3);
		assertEquals("host", ((e) z.at().aN).v);
		assertEquals(25570, ((e) z.at().aN).B);
	}

	@Test
	public void onALocalServerThePauseMenuInvitesAFriend() {
		ItemScreen list = serverList(3);
		// The third saved server is a local one. The wait lasts until its world stands with no
		// screen over it.
		click(row(list, 2).x + 40, row(list, 2).y + 20);
		click(list.elements.get(1));
		assertTrue(Harness.screen() instanceof ConnectScreen3);
		waitFor(() -> ScreenManager.current == null && z.at().P != null);
		assertFalse(z.at().N());

		z.at().a(new O());
		SocialScreen menu = (SocialScreen) Harness.screen();
		// Inviting, element 5, is enabled on a local server.
		assertTrue(menu.elements.get(5).enabled);
		click(menu.elements.get(5));
		Harness.frames(10);
		PlayerNameScreen2 invite = (PlayerNameScreen2) Harness.overlay();
		click(invite.elements.get(2));
		// An empty name starts no request.
		type("", Keyboard.KEY_RETURN);
		assertFalse(invite.busy);
		// An unknown name makes the overlay shake and keeps it open.
		type("nobody", Keyboard.KEY_RETURN);
		waitFor(() -> invite.shaking);
		assertTrue(Harness.overlay() == invite);
		// Six Deletes from the start clear the six letters of "nobody".
		type("", Keyboard.KEY_HOME);
		for (int i = 0; i < 6; i++)
			type("", Keyboard.KEY_DELETE);
		type("bob", Keyboard.KEY_RETURN);
		waitFor(() -> Harness.overlay() == null);
		// The invite lands in Bob's messages (1002) with the local address.
		assertTrue(Api.fetchMessages("1002").stream().anyMatch(m -> m.type == MessageType.invite && m.name.equals("alice") && m.address.equals("localhost:25565")));
	}
}
