/*
 * Draws the StateRegistry entry at index: a 40x40 decoded texture, or a spinner until one exists,
 * then name and value lines cut to the panel width, plus one icon. Double-click detection spans
 * two handlers. onMouseDown counts presses on the hovered row and restarts the Stopwatch on the
 * first one. onMove opens the detail overlay when the count reaches two and clears the count once
 * the Stopwatch reports 0.3 elapsed. Both a double click and the icon open a WrappedTextScreen
 * showing the entry's name and value.
 */
package app.items.ui.model.list;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.items.ui.model.data.KeyValueEntry;
import app.module.StateRegistry;
import app.screen.ScreenManager;
import app.screen.SocialScreen;
import app.screen.WrappedTextScreen;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import net.minecraft.client.z;

public class ServerEntry2 extends HoverWidget {
	
	private final z minecraft;
	public int index;
	/**
	 * Presses counted in the current window, cleared by onMove after activating or when the window
	 * ends.
	 */
	public int clicks;
	public Stopwatch ticker;
	private static final String[] labels;
	
	public ServerEntry2(ScrollPanel parent,int index, float x, float y, float width, float height, float spacing, float inset) {
		super(parent,x,y,width,height,spacing,inset);
		this.minecraft = z.at();
		this.clicks = 0;
		this.ticker = new Stopwatch();
		this.index = index;
		// Starts the first window at construction.
		this.ticker.restart();
		this.elements.clear();
		this.elements.add(new ImageWidget(this,x+10.0f+40.0f,y+20.0f,8.0f,8.0f, Color2.WHITE.value, Textures.defaultIcon[0]));
	}
	
	@Override
	public void onMove(final int mx,final int my) {
		super.onMove(mx, my);
		// Two clicks before the timer runs out count as a double click
		if (this.clicks == 2) {
			this.activate(mx, my);
			this.clicks = 0;
		}
		// Runs after the activation check, so a pair counted just before expiry still activates on
		// this call.
		if (this.ticker.hasElapsed(0.3f)) {
			this.ticker.restart();
			this.clicks = 0;
		}
		// The icon sits at x+50, just right of the 40-wide texture drawn from x+4.
		this.elements.get(0).x = this.x + 10.0f + 40.0f;
		this.elements.get(0).y = this.y + 20.0f;
	}
	
	/**
	 * The coordinates are ignored; the current screen must be a SocialScreen and the registry
	 * entry at index must exist.
	 */
	public void activate(final int mx,final int my) {
		((SocialScreen)ScreenManager.current).openOverlay(new WrappedTextScreen(ScreenManager.current,StateRegistry.getStateAt(this.index).name,StateRegistry.getStateAt(this.index).value));
	}
	
	@Override
	public void onMouseDown(final int mx,final int my,final int button) {
		if (this.hovered2) {
			// The window is timed from the first press only.
			if (this.clicks == 0) {
				this.ticker.restart();
			}
			++this.clicks;
		}
		super.onMouseDown(mx, my, button);
	}
	
	@Override
	public void attach(final Widget element) {
		// Only a button-kind child at position 0 activates; anything else is ignored.
		switch (element.kind) {
		case button: {
			switch (this.elements.indexOf(element)) {
			case 0:
				this.activate(0, 0);
				break;
			}
			break;
		}
		}
	}
	
	@Override
	public void render(final float partial) {
		DrawUtil.drawRect(this.x,this.y,this.x+this.width,this.y+this.height,ClientUtils.withAlpha(-14013910, this.hoverProgress * partial));
		if (StateRegistry.getStateAt(this.index) != null) {
			KeyValueEntry entry = StateRegistry.getStateAt(this.index);
			// The spinner stays unless a decoded texture is present.
			boolean spinner = true;
			if (entry.decoded != null && entry.decoded.getTexture() != null) {
				DrawUtil.drawTexturedRectWithAlpha(this.x + 4.0f, this.y + 4.0f, 40.0f, 40.0f, entry.decoded.getTexture(), partial);
				spinner = false;
			}
			if (spinner) {
				DrawUtil.drawSpinner(this.x + 24.0f, this.y + 24.0f, 8.0f, ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * partial));
			}
			if (entry.name != null && entry.value != null) {
				// The second line is labels[0] followed by the value.
				final String[] lines = new String[] { entry.name, String.valueOf(ServerEntry2.labels[0]) + entry.value };
				int row = 0;
				for (String line : lines) {
					for (int i = 0; i < line.length(); ++i) {
						// The first prefix wider than viewWidth - 76 - width(labels[1]) is cut and
						// given labels[2].
						if (Fonts.serverFont.getWidth(line.substring(0, i)) > this.owner.viewWidth - 76.0f - Fonts.serverFont.getWidth(ServerEntry2.labels[1])) {
							line = String.valueOf(line.substring(0, i)) + ServerEntry2.labels[2];
							break;
						}
					}
					// The lines are centred on y+24: with two lines and a font height of 10, row 0
					// sits at y+19 and row 1 at y+29.
					DrawUtil.drawStringAligned(Fonts.serverFont, this.x+64, this.y+24-Fonts.serverFont.getHeight()*(lines.length-1)/2+Fonts.serverFont.getHeight()*row, line, ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * partial), Anchor.LEFT, Anchor.CENTER);
					++row;
				}
			}
		}
		super.render(partial);
	}
	
	static {
		// The label strings are stored XOR-masked with a repeating five-value key
		final String[] masked = { "\u00e7d", "n}`", "n}`" };
		labels = new String[masked.length];
		for (int n = 0; n < masked.length; ++n) {
			final char[] chars = masked[n].toCharArray();
			for (int i = 0; i < chars.length; ++i) {
				int mask;
				// The same five-step cycle on the key index as in the sibling entries.
				switch (i % 5) {
					case 0:
						mask = 64;
						break;
					case 1:
						mask = 83;
						break;
					case 2:
						mask = 78;
						break;
					case 3:
						mask = 124;
						break;
					default:
						mask = 31;
						break;
				}
				chars[i] = (char) (chars[i] ^ mask);
			}
			// Keeps the interned copy in labels.
			labels[n] = new String(chars).intern();
		}
	}
}
