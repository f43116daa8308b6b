package app.module;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.TextField;
import app.items.ui.model.data.TextWrapper;
import app.screen.ChatScreen;
import app.screen.ScreenManager;
import app.util.ClientUtils;

import net.minecraft.client.z;
import net.minecraft.o.aY;

/** The in-game chat: received lines (newest first), the sent-message history and component clicks and hovers. */
public class GameState {
	public static float chatWidth, chatHeight;
	public static List<String> history = new ArrayList<String>();
	/**
	 * Copy-on-write, so iterating while drawing does not fail when a line is added or removed.
	 */
	public static List<TextWrapper> wrapperList = new CopyOnWriteArrayList<TextWrapper>();

	/** The host reports a received chat line. */
	public static void add(aY line) {
		// Each line is inserted at index 0, so index 0 is always the newest.
		wrapperList.add(0, new TextWrapper(line));
	}

	public static int count() {
		return wrapperList.size();
	}

	public static void remove(int index) {
		wrapperList.remove(index);
	}

	public static Iterable<TextWrapper> wrappers() {
		return wrapperList;
	}

	public static int indexOf(TextWrapper wrapper) {
		return wrapperList.indexOf(wrapper);
	}

	public static TextWrapper getMessage(int id) {
		// An out-of-range id gives null.
		if(id >= 0 && id < wrapperList.size()) return wrapperList.get(id);
		return null;
	}

	/** Acts on a clicked chat component as the game's chat does: open its address, run or suggest its command. */
	public static void handleComponentClick(aY component) {
		if(component.c().n() == null) return;
		// The action is compared by its string form.
		String action = String.valueOf(component.c().n().a());
		String value = component.c().n().b();
		if(action.equals("OPEN_URL")) ClientUtils.openUrl(value);
		else if(action.equals("RUN_COMMAND")) z.at().n_2.d(value);
		else if(action.equals("SUGGEST_COMMAND") && ScreenManager.current instanceof ChatScreen) ((TextField) ScreenManager.current.elements.get(0)).setText(value);
	}

	/** Shows the hover text of the component under the mouse. */
	public static void drawHoverText(aY component, int x, int y) {
		if(component.c().e() == null) return;
		String text = component.c().e().b().d();
		// Draws a dark box with a 4-pixel margin around the text, starting 8 pixels right of the
		// mouse and sitting above it.
		DrawUtil.drawRect(x + 8, y - 4 - Fonts.itemFont.getHeight(), x + 16 + Fonts.itemFont.getWidth(text), y + 4, 0xE0101010);
		DrawUtil.drawString(Fonts.itemFont, x + 12, y - Fonts.itemFont.getHeight(), text, 0xFFFFFFFF);
	}

}
