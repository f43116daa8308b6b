/*
 * Draws one selectable playlist row with a hover and press background and a name cut to fit the
 * panel. A press on the hovered row hands the playlist at index to the ServerListScreen overlay of
 * the current MusicScreen. The row has no child widgets and an empty attach, so onMouseDown is its
 * only interaction.
 */
package app.items.ui.model.list;

import app.Client;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.screen.MusicScreen;
import app.screen.ScreenManager;
import app.screen.ServerListScreen;
import app.util.Anchor;
import app.util.ClientUtils;

import net.minecraft.client.z;

public class SelectableEntry extends HoverWidget {
	
	private final z minecraft;
	public int index;
	private static final String[] labels;
	
	public SelectableEntry(ScrollPanel parent, int index, float x, float y, float width, float height, float spacing, float inset) {
		super(parent,x,y,width,height,spacing,inset);
		this.minecraft = z.at();
		this.index = index;
		// Leaves the row with no child widgets.
		this.elements.clear();
	}
	
	@Override
	public void onMove(final int mx,final int my) {
		super.onMove(mx, my);
	}
	
	@Override
	public void onMouseDown(final int mx,final int my,final int button) {
		// The && stops the cast when the row is not hovered; when hovered, ScreenManager.current
		// must be a MusicScreen or the cast throws.
		if (this.hovered2 && ((MusicScreen)ScreenManager.current).overlay instanceof ServerListScreen) {
			((ServerListScreen)((MusicScreen)ScreenManager.current).overlay).selectEntry(Client.getInstance().connection.playlists.get(this.index));
		}
	}
	
	@Override
	public void attach(final Widget element) {
	}
	
	@Override
	public void render(final float partial) {
		// Two layers in the same colour, one with hover alpha and one with press alpha, so a
		// hovered, pressed row shows both stacked.
		DrawUtil.drawRect(this.x,this.y,this.x+this.width,this.y+this.height,ClientUtils.withAlpha(-14013910, this.hoverProgress * partial));
		DrawUtil.drawRect(this.x,this.y,this.x+this.width,this.y+this.height,ClientUtils.withAlpha(-14013910, this.pressProgress * partial));
		// The name is read without a null check, so the playlist at index and its name must both
		// exist.
		String text = Client.getInstance().connection.playlists.get(this.index).name;
		for (int i = 0; i < text.length(); ++i) {
			// The first prefix wider than viewWidth - 60 - width(labels[1]) is cut and given
			// labels[0]; a name that fits is kept whole.
			if (Fonts.labelFont.getWidth(text.substring(0, i)) > this.owner.viewWidth - 60.0f - Fonts.labelFont.getWidth(SelectableEntry.labels[1])) {
				text = String.valueOf(text.substring(0, i)) + SelectableEntry.labels[0];
				break;
			}
		}
		// The text is centred 24 units below the row's top, whatever its height.
		DrawUtil.drawStringAligned(Fonts.labelFont, this.x + 16.0f, this.y + 24.0f, text, ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * partial), Anchor.LEFT, Anchor.CENTER);
		super.render(partial);
	}
	
	static {
		// The label strings are stored XOR-masked with a repeating five-value key
		final String[] masked = { "\n\u0016F", "\n\u0016F" };
		labels = new String[masked.length];
		for (int n = 0; n < masked.length; ++n) {
			final char[] chars = masked[n].toCharArray();
			for (int i = 0; i < chars.length; ++i) {
				int mask;
				// The mask cycles every five characters, the same as in the sibling entries.
				switch (i % 5) {
					case 0:
						mask = 36;
						break;
					case 1:
						mask = 56;
						break;
					case 2:
						mask = 104;
						break;
					case 3:
						mask = 6;
						break;
					default:
						mask = 115;
						break;
				}
				chars[i] = (char) (chars[i] ^ mask);
			}
			labels[n] = new String(chars).intern();
		}
	}
}
