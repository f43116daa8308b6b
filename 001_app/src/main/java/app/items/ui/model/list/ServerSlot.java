package app.items.ui.model.list;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.items.ui.model.data.ServerStatus;
import app.module.RecordRegistry;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

/** A row of the multiplayer list: one record of RecordRegistry, with up, down, request and remove icons. */
public class ServerSlot extends HoverWidget {
	
	public int index;
	public int clicks;
	public Stopwatch ticker;
	/** Set by a double click on the row, by the request icon and by the remove icon; the screen acts on them and clears them. */
	public boolean doubleClicked;
	public boolean requestClicked;
	public boolean removeClicked;
	
	public ServerSlot(ScrollPanel owner, int index, float originX, float originY, float width, float height, float offsetX, float offsetY) {
		super(owner, originX, originY, width, height, offsetX, offsetY);
		this.index = index;
		this.clicks = 0;
		this.ticker = new Stopwatch();
		this.ticker.restart();
		// The icons, in order, are up, down, request and remove, 12 pixels apart; attach and
		// onMove use these indices.
		this.elements.add(new ImageWidget(this, originX + width - 48.0f, originY + height / 2.0f - 4.0f, 8.0f, 8.0f, Color2.WHITE.value, Textures.previousIcons[0]));
		this.elements.add(new ImageWidget(this, originX + width - 36.0f, originY + height / 2.0f - 4.0f, 8.0f, 8.0f, Color2.WHITE.value, Textures.nextIcons[0]));
		this.elements.add(new ImageWidget(this, originX + width - 24.0f, originY + height / 2.0f - 4.0f, 8.0f, 8.0f, Color2.GREEN.value, Textures.joinIcons[0]));
		this.elements.add(new ImageWidget(this, originX + width - 12.0f, originY + height / 2.0f - 4.0f, 8.0f, 8.0f, Color2.RED.value, Textures.deleteIcons[0]));
	}
	
	@Override
	public void onMove(final int mx, final int my) {
		super.onMove(mx, my);
		// Two clicks before the timer runs out count as a double click
		if (this.clicks == 2) {
			this.doubleClicked = true;
			this.clicks = 0;
		}
		// Clicks older than 0.3 seconds are dropped, so both clicks of a double click must fall in
		// one window.
		if (this.ticker.hasElapsed(0.3f)) {
			this.ticker.restart();
			this.clicks = 0;
		}
		for (int i = 0; i < 4; ++i) {
			// i * 12 places the icons 48, 36, 24 and 12 pixels from the right edge, matching the
			// constructor.
			this.elements.get(i).x = this.x + this.width - 48.0f + i * 12.0f;
			this.elements.get(i).y = this.y + this.height / 2.0f - 4.0f;
		}
	}
	
	@Override
	public void onMouseDown(final int mx, final int my, final int button) {
		// Only clicks on the row itself count, and the first one starts the window.
		if (this.hovered2) {
			if (this.clicks == 0) {
				this.ticker.restart();
			}
			++this.clicks;
		}
		super.onMouseDown(mx, my, button);
	}
	
	@Override
	public void attach(final Widget element) {
		// An index can outlive its record after a reload, so a missing record makes the click do
		// nothing.
		ServerStatus record = RecordRegistry.getRecordAt(this.index);
		if (record == null) {
			return;
		}
		switch (this.elements.indexOf(element)) {
			case 0:
				// The first row cannot move up.
				if (this.index > 0) {
					new WorldSelectTask(this, record, WorldSelectTask.BACKWARD_METHOD).start();
				}
				break;
			case 1:
				// The last row cannot move down.
				if (this.index < RecordRegistry.recordCount() - 1) {
					new WorldSelectTask(this, record, "down").start();
				}
				break;
			case 2:
				// This only sets a flag; ItemScreen acts on it during its next move.
				this.requestClicked = true;
				break;
			case 3:
				this.removeClicked = true;
				break;
		}
	}
	
	@Override
	public void render(final float partial) {
		DrawUtil.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, ClientUtils.withAlpha(-14013910, this.hoverProgress * partial));
		DrawUtil.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, ClientUtils.withAlpha(-14013910, this.pressProgress * partial));
		if (RecordRegistry.getRecordAt(this.index) != null) {
			String text = RecordRegistry.getRecordAt(this.index).host;
			// Cuts the host at the first prefix wider than the view less 80 pixels, then adds an
			// ellipsis.
			for (int i = 0; i < text.length(); ++i) {
				if (Fonts.regular.getWidth(text.substring(0, i)) > this.owner.viewWidth - 80.0f) {
					text = text.substring(0, i) + "...";
					break;
				}
			}
			DrawUtil.drawStringAligned(Fonts.regular, this.x + 16.0f, this.y + this.height / 2.0f, text, ClientUtils.withAlpha(this.pressed ? Color2.GREEN.value : Color2.WHITE.value, 1.0f * partial), Anchor.LEFT, Anchor.CENTER);
		}
		super.render(partial);
	}
}
