/*
 * Draws one playlist row in a scrolling list and turns clicks on its icons into actions on the
 * playlist at index in the client connection. The row shows a status icon, the playlist name cut
 * to fit the panel, and three 8x8 icons placed from the right edge. The constructor adds the icons
 * in a fixed order, onMove keeps them pinned to the row, and attach dispatches by that same order.
 * Position 0 plays the playlist from its first song, 1 opens a ConnectScreen2 overlay and 2 opens
 * a ConfirmScreen overlay; the last two act only while a MusicScreen is current.
 */
package app.items.ui.model.list;

import app.Client;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.music.MusicPlayer;
import app.screen.ConfirmScreen;
import app.screen.ConnectScreen2;
import app.screen.MusicScreen;
import app.screen.ScreenManager;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Textures;

import net.minecraft.client.z;

public class ActionEntry extends HoverWidget {
	
	private final z minecraft;
	/**
	 * Position into connection.playlists used by every lookup; attach calls playlists.get(index)
	 * without a range check, so it must stay inside that list.
	 */
	public int index;
	private static final String[] labels;
	
	public ActionEntry(ScrollPanel parent, int index, float x, float y, float width, float height, float spacing, float inset) {
		super(parent,x,y,width,height,spacing,inset);
		this.minecraft = z.at();
		this.index = index;
		// Clearing first leaves exactly the three icons below, because attach and onMove address
		// them by position 0, 1 and 2.
		this.elements.clear();
		// Icons step left from the right edge in 12-unit slots and are centred vertically; with
		// width 200 the icons sit at x+188, x+176 and x+164, and with height 20 at y+6.
		this.elements.add(new ImageWidget(this,x+this.width-12.0f,y+this.height/2.0f-4.0f,8.0f,8.0f, Color2.GREEN.value, Textures.acceptIcon[0]));
		this.elements.add(new ImageWidget(this,x+this.width-24.0f,y+this.height/2.0f-4.0f,8.0f,8.0f, Color2.GREY.value, Textures.cancelIcon[0]));
		this.elements.add(new ImageWidget(this,x+this.width-36.0f,y+this.height/2.0f-4.0f,8.0f,8.0f, Color2.RED.value, Textures.deleteIcon[0]));
	}
	
	@Override
	public void onMove(final int mx,final int my) {
		super.onMove(mx, my);
		// Recomputes positions from the current origin with the constructor's offsets, so any
		// change to one set of offsets must be made in the other.
		this.elements.get(0).x = this.x + this.width - 12.0f;
		this.elements.get(0).y = this.y + this.height / 2.0f - 4.0f;
		this.elements.get(1).x = this.x + this.width - 24.0f;
		this.elements.get(1).y = this.y + this.height / 2.0f - 4.0f;
		this.elements.get(2).x = this.x + this.width - 36.0f;
		this.elements.get(2).y = this.y + this.height / 2.0f - 4.0f;
	}
	
	@Override
	public void onMouseDown(final int mx,final int my,final int button) {
		super.onMouseDown(mx, my, button);
		// Taken after the parent handles the press, so pressing outside the row clears it; render
		// then draws the name green while it is set.
		this.pressed = this.hovered2;
	}
	
	@Override
	public void attach(final Widget element) {
		// indexOf gives -1 for a widget not in the list, which matches no case, so nothing
		// happens.
		switch (this.elements.indexOf(element)) {
			case 0: {
				// An empty playlist is skipped because entries.get(0) would throw on it.
				if (!Client.getInstance().connection.playlists.get(this.index).entries.isEmpty()) {
					MusicPlayer.playSong(Client.getInstance().connection.playlists.get(this.index).entries, Client.getInstance().connection.playlists.get(this.index).entries.get(0));
					break;
				}
				break;
			}
			case 1: {
				if (ScreenManager.current instanceof MusicScreen) {
					((MusicScreen)ScreenManager.current).showOverlay(new ConnectScreen2(ScreenManager.current,Client.getInstance().connection.playlists.get(this.index)));
					break;
				}
				break;
			}
			case 2: {
				if (ScreenManager.current instanceof MusicScreen) {
					((MusicScreen)ScreenManager.current).showOverlay(new ConfirmScreen(ScreenManager.current,Client.getInstance().connection.playlists.get(this.index)));
					break;
				}
				break;
			}
		}
	}
	
	@Override
	public void render(final float partial) {
		// Content is drawn only when getPlaylistAt returns a playlist; super.render runs
		// afterwards either way.
		if (Client.getInstance().connection.getPlaylistAt(this.index) != null) {
			try {
				if (Client.getInstance().connection.getPlaylistAt(this.index) != null && Client.getInstance().connection.getPlaylistAt(this.index).name != null) {
					// Alpha is 0.5 plus half the larger progress, times partial: hover 0.6 and
					// press 0.2 give (0.5 + 0.3) * 1 = 0.8.
					DrawUtil.drawTexturedRect(this.x + 8.0f, this.y + this.height / 2.0f - 4.0f, 8.0f, 8.0f, Textures.statusIcon[0], ClientUtils.withAlpha(Color2.WHITE.value, (0.5f + Math.max(this.hoverProgress / 2.0f, this.pressProgress / 2.0f)) * partial));
					String text = Client.getInstance().connection.getPlaylistAt(this.index).name;
					// The prefix grows one character at a time, and the first one wider than
					// viewWidth - 64 - width(labels[0]) is cut and given labels[1]; a name that
					// never exceeds this is kept whole.
					for (int i = 0; i < text.length(); ++i) {
						if (Fonts.smallFont.getWidth(text.substring(0, i)) > this.owner.viewWidth - 64.0f - Fonts.smallFont.getWidth(ActionEntry.labels[0])) {
							text = String.valueOf(text.substring(0, i)) + ActionEntry.labels[1];
							break;
						}
					}
					// A pressed row uses alpha partial; otherwise the alpha is 0.5 +
					// hoverProgress/2 and does not scale with partial.
					DrawUtil.drawStringAligned(Fonts.textFont, this.x + 24.0f, this.y + this.height / 2.0f, text, ClientUtils.withAlpha(this.pressed ? Color2.GREEN.value : Color2.WHITE.value, this.pressed ? (1.0f * partial) : (0.5f + this.hoverProgress / 2.0f)), Anchor.LEFT, Anchor.CENTER);
				}
			}
			catch (Exception e) {
				// Any drawing exception is printed and swallowed, so super.render below still
				// runs.
				e.printStackTrace();
			}
		}
		super.render(partial);
	}
	
	static {
		// The label strings are stored XOR-masked with a repeating five-value key
		final String[] masked = { "}Q\u0019", "}Q\u0019" };
		labels = new String[masked.length];
		for (int n = 0; n < masked.length; ++n) {
			final char[] chars = masked[n].toCharArray();
			for (int i = 0; i < chars.length; ++i) {
				int mask;
				// The key position cycles with i % 5, so character 5 uses the same mask as
				// character 0.
				switch (i % 5) {
					case 0:
						mask = 83;
						break;
					case 1:
						mask = 127;
						break;
					case 2:
						mask = 55;
						break;
					case 3:
						mask = 58;
						break;
					default:
						mask = 14;
						break;
				}
				chars[i] = (char) (chars[i] ^ mask);
			}
			// intern returns the shared canonical instance of the unmasked string.
			labels[n] = new String(chars).intern();
		}
	}
}
