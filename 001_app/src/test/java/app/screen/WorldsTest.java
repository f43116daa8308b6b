package app.screen;

import static app.Harness.click;
import static app.Harness.type;
import static app.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.Harness;
import app.items.ui.Button;
import app.items.ui.TextField;
import app.items.ui.model.list.HoverWidget;
import app.items.ui.model.list.WorldListEntry;
import app.module.ComponentManager;

import net.minecraft.client.f.k;
import net.minecraft.client.k.G;
import net.minecraft.client.k.ae;
import net.minecraft.client.z;
import net.minecraft.d.S;
import net.minecraft.d.f.j;
import net.minecraft.d.f.l;
import net.minecraft.d.f.s;
import net.minecraft.d.n;
import net.minecraft.d.t;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** The world list and world creation on the host stand-in's saves folder. */
public class WorldsTest {
	/**
	 * The LWJGL Display allows one window per JVM, so it is destroyed after the class for any
	 * later class in the same JVM that creates its own.
	 */
	static s saves;

	@BeforeClass
	public static void start() throws Exception {
		Harness.start("1001");
		saves = z.at().q();
	}

	@AfterClass
	public static void close() {
		Display.destroy();
	}

	/** Each test starts out of game, with two worlds. */
	@Before
	public void twoWorlds() throws Exception {
		z.at().a((k) null);
		// Other tests leave worlds such as Alpha-, Hard and Delta behind; this runs before the two
		// launches so each test sees only Alpha and Beta.
		for (j world : saves.a())
			saves.c(world.e());
		// Seed 1 is what the recreate step of the first test expects to find in the seed field.
		saves.launch("Alpha", "Alpha", new n(1, S.SURVIVAL, true, false, t.g));
		saves.launch("Beta", "Beta", new n(2, S.CREATIVE, true, false, t.g));
	}

	private ServerSelectScreen worldList() throws Exception {
		// The count is read before the screen opens; waiting for both the components and the rows
		// to reach it keeps a test off a half-filled list.
		int worlds = saves.a().size();
		z.at().a(new ae(null));
		ServerSelectScreen list = (ServerSelectScreen) Harness.screen();
		waitFor(() -> ComponentManager.size() == worlds && list.worldList.children.size() == worlds);
		return list;
	}

	/** Selects the row of the world in that folder, once the list shows it. */
	private void select(ServerSelectScreen list, String folder) {
		waitFor(() -> row(list, folder) != null);
		// Looked up again because the row found inside waitFor is not kept.
		HoverWidget row = row(list, folder);
		click(row.x + 20, row.y + 40);
	}

	private static HoverWidget row(ServerSelectScreen list, String folder) {
		for (HoverWidget row : list.worldList.children) {
			j world = ComponentManager.get(((WorldListEntry) row).worldIndex);
			// A row whose index has no entry yet is skipped, not failed; matching on the folder
			// still finds Alpha after its rename to Gamma.
			if (world != null && world.e().equals(folder))
				return row;
		}
		return null;
	}

	@Test
	public void worldListRenamesRecreatesDeletesAndPlays() throws Exception {
		ServerSelectScreen list = worldList();
		// Element indexes are positional: 1 plays, 2 creates, 3 renames, 4 recreates, 5 deletes,
		// so reordering the screen's buttons breaks these tests.
		assertFalse(((Button) list.elements.get(3)).enabled);
		select(list, "Alpha");
		assertTrue(((Button) list.elements.get(3)).enabled);

		click(list.elements.get(3));
		// The rename dialog gets a few frames to appear before the click at the display centre and
		// the typing.
		Harness.frames(10);
		click(Display.getWidth() / 2, Display.getHeight() / 2);
		type("Gamma", Keyboard.KEY_RETURN);
		// The folder stays Alpha after the rename, which the later selects rely on.
		waitFor(() -> "Gamma".equals(saves.a("Alpha").H()));

		select(list, "Alpha");
		click(list.elements.get(4));
		WorldCreateScreen recreate = (WorldCreateScreen) Harness.screen();
		assertEquals("Gamma", ((TextField) recreate.elements.get(4)).text);
		assertEquals("1", ((TextField) recreate.elements.get(13)).text);

		// Recreate replaced the list screen, so the list is opened again before deleting.
		list = worldList();
		// Read once the list is full, so a finished delete shows as exactly one fewer.
		int worlds = ComponentManager.size();
		select(list, "Beta");
		click(list.elements.get(5));
		waitFor(() -> ComponentManager.size() == worlds - 1);
		assertNull(saves.a("Beta"));

		select(list, "Alpha");
		click(list.elements.get(1));
		assertNotNull(z.at().P);
	}

	@Test
	public void createWorldMakesAUniqueFolderWithTheChosenSettings() throws Exception {
		click(worldList().elements.get(2));
		WorldCreateScreen create = (WorldCreateScreen) Harness.screen();
		click(create.elements.get(4));
		type("Alpha", 0);
		click(create.elements.get(13));
		type("text seed", 0);
		click(create.elements.get(3));
		click(create.elements.get(6));
		click(create.elements.get(11));
		click(create.elements.get(12));
		assertNotNull(z.at().P);
		// Alpha is taken, so the new folder gets one '-' appended.
		l world = saves.a("Alpha-");
		assertEquals("Alpha", world.H());
		// A seed that is not a number is stored as its String hashCode; a number such as 42 is
		// kept as it is.
		assertEquals("text seed".hashCode(), world.q());
		assertEquals(S.CREATIVE, world.c());
		assertEquals(t.b, world.o());
	}

	@Test
	public void hardcoreTakesANumberSeedAndDropsCommands() {
		// Opened directly, without the world list, so this screen has no parent.
		z.at().a(new G(null));
		WorldCreateScreen create = (WorldCreateScreen) Harness.screen();
		click(create.elements.get(4));
		type("Hard", 0);
		click(create.elements.get(13));
		type("42", 0);
		click(create.elements.get(2));
		click(create.elements.get(9));
		click(create.elements.get(12));
		l world = saves.a("Hard");
		assertEquals(42, world.q());
		assertTrue(world.s());
		assertFalse(world.A());
	}

	@Test
	public void folderNamesAvoidReservedAndExistingNames() {
		// CON is a reserved device name on Windows, so it is wrapped in underscores.
		assertEquals("_con_", WorldCreateScreen.uniqueFolderName(saves, "con"));
		// Only the folder names matter here; each taken name gets one more '-', so Delta and
		// Delta- give Delta--.
		saves.launch("Delta", "Delta", null);
		saves.launch("Delta-", "Delta", null);
		assertEquals("Delta--", WorldCreateScreen.uniqueFolderName(saves, "Delta"));
	}
}
