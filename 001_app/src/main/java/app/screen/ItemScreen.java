package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.Button;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.items.ui.model.data.ServerStatus;
import app.items.ui.model.list.HoverWidget;
import app.items.ui.model.list.ServerSlot;
import app.module.RecordRegistry;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import net.minecraft.client.k.Q;

import org.lwjgl.opengl.Display;

/** The multiplayer list (replaces the vanilla one): the account's saved servers from RecordRegistry. */
public class ItemScreen extends Screen {
	private float slideOffset;
	boolean panelOpen;
	boolean busy;
	String statusText = "";
	private Stopwatch timer = new Stopwatch();
	private float centerX;
	private float centerY;
	private float panelWidth;
	private float panelHeight;
	public ScrollPanel recordList;

	public ItemScreen(Screen parent) {
		super(parent);
	}

	@Override
	public void init() {
		label = "";
		slideOffset = 0;
		panelOpen = false;
		busy = false;
		// Records are reloaded on every init; onMove rebuilds the rows when the count changes.
		RecordRegistry.reloadRecords();
		recordList = new ScrollPanel(6F);
		centerX = Display.getWidth() / 2;
		// The panel sits 44 pixels lower to leave room for the title. A 1280x720 display gives a
		// 1240 by 596 panel centred at (640, 404).
		centerY = Display.getHeight() / 2 + 44;
		panelWidth = Display.getWidth() - 40;
		panelHeight = Display.getHeight() - 124;
		// The buttons sit in the bottom 48-pixel bar, 8 pixels below its top.
		float buttonY = centerY + panelHeight / 2 - 48 + 8;
		elements.clear();
		// 0 back, 1 join the selected server, 2 direct connect; each row has its own request and remove icons
		elements.add(new ImageWidget(this, 32, 32, 32, 32, Color2.WHITE.value, Textures.iconTextures[3]));
		elements.add(new Button(this, "Join", centerX + panelWidth / 2 - 8 - 128, buttonY, 128, 32, Fonts.buttonFont, Color2.GREEN.value, Textures.buttonTextures[1], 16));
		elements.add(new Button(this, "Direct connect", centerX - panelWidth / 2 + 8, buttonY, 128, 32, Fonts.buttonFont, Color2.DARKBLUE.value, null, 0));
	}

	private ServerStatus selected() {
		for (HoverWidget widget : recordList.children) {
			// The first pressed row is the selection; the result is null when no row is pressed.
			if (widget.pressed)
				return RecordRegistry.getRecordAt(((ServerSlot) widget).index);
		}
		return null;
	}

	@Override
	public void onMove(int mouseX, int mouseY) {
		super.onMove(mouseX, mouseY);
		if (panelOpen) {
			slideOffset += (-Fonts.textFont.getHeight() * 2 - slideOffset) / 5;
			if (timer.hasElapsed(2))
				panelOpen = false;
		} else
			timer.restart();
		if (!panelOpen)
			slideOffset += (0 - slideOffset) / 5;

		// Join is enabled only while selected() finds a record, which case 1 of attach passes on.
		elements.get(1).enabled = selected() != null;

		recordList.originX = centerX - panelWidth / 2 + 32;
		// The list's origin moves up by scrollShift to scroll its rows.
		recordList.originY = centerY - panelHeight / 2 + 32 - recordList.scrollShift;
		recordList.viewWidth = panelWidth - 64;
		recordList.viewHeight = panelHeight - 48 - 64;
		// Rows are rebuilt only when the record count differs. Each row looks up its record by
		// index whenever it is used.
		if (recordList.children.size() != RecordRegistry.recordCount()) {
			recordList.children.clear();
			int row = 0;
			for (ServerStatus record : RecordRegistry.getRecords()) {
				// Rows are 48 pixels tall and stacked by an offset of row * 48.
				recordList.children.add(new ServerSlot(recordList, RecordRegistry.indexOfRecord(record), recordList.originX, recordList.originY, recordList.viewWidth, 48, 0, row * 48));
				++row;
			}
		}
		recordList.layout(mouseX, mouseY);

		// what the rows were asked to do
		for (HoverWidget widget : recordList.children) {
			ServerSlot slot = (ServerSlot) widget;
			ServerStatus record = RecordRegistry.getRecordAt(slot.index);
			if (record != null && slot.doubleClicked)
				join(record);
			if (record != null && slot.requestClicked)
				new SendThread(this, record).start();
			// busy allows one removal at a time and shows the spinner while it runs.
			if (record != null && slot.removeClicked && !busy) {
				busy = true;
				new ConnectThread(this, record).start();
			}
			// The flags are cleared on every move, so each click acts only once.
			slot.doubleClicked = slot.requestClicked = slot.removeClicked = false;
		}
	}

	private void join(ServerStatus record) {
		client.a(new net.minecraft.client.f.e(client.aN, client, new net.minecraft.client.f.f("", record.host)));
	}

	@Override
	public void attach(Widget widget) {
		switch (elements.indexOf(widget)) {
		case 0:
			client.a(new Q());
			break;
		case 1:
			join(selected());
			break;
		case 2:
			ScreenManager.open(new DirectConnectScreen(this));
			break;
		}
	}

	@Override
	public void onMouseDown(int mouseX, int mouseY, int button) {
		super.onMouseDown(mouseX, mouseY, button);
		recordList.mousePressed(mouseX, mouseY, button);
	}

	@Override
	public void onMouseUp(int mouseX, int mouseY, int button) {
		super.onMouseUp(mouseX, mouseY, button);
		recordList.mouseReleased(mouseX, mouseY, button);
	}

	@Override
	public void onMouseWheel(int wheel) {
		super.onMouseWheel(wheel);
		recordList.scroll(wheel);
	}

	@Override
	public void render(float alpha) {
		drawBackground(false, alpha);
		DrawUtil.drawStringAligned(Fonts.titleFont, Display.getWidth() / 2, centerY - panelHeight / 2 - Fonts.titleFont.getHeight(label) / 2 - 10, label, ClientUtils.withAlpha(Color2.WHITE.value, 1 * alpha), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight / 2, centerX + panelWidth / 2, centerY + panelHeight / 2 - 48, ClientUtils.withAlpha(-15658735, 0.75F * alpha));
		DrawUtil.drawRect(centerX - panelWidth / 2, centerY + panelHeight / 2 - 48, centerX + panelWidth / 2, centerY + panelHeight / 2, ClientUtils.withAlpha(-16119286, 0.75F * alpha));
		// The clip matches the list area and widens by the scroll bar width.
		DrawUtil.enableScissor(centerX - panelWidth / 2 + 32, centerY - panelHeight / 2 + 32, centerX + panelWidth / 2 - 31 + recordList.barWidth, centerY + panelHeight / 2 - 48 - 32);
		recordList.render(alpha);
		DrawUtil.disableScissor();
		if (busy)
			DrawUtil.drawSpinner(centerX + panelWidth / 2 - 8 - 128 - 24, centerY + panelHeight / 2 - 24, 8, ClientUtils.withAlpha(Color2.WHITE.value, 1 * alpha));
		// This is the same slide-in as ConfirmScreen: the text is clipped to a one-line band and
		// shows once slideOffset reaches two lines up.
		DrawUtil.enableScissor(centerX - Fonts.textFont.getWidth(statusText) / 2, centerY + panelHeight / 2 - 40 + Fonts.textFont.getHeight() / 2, centerX + Fonts.textFont.getWidth(statusText) / 2, centerY + panelHeight / 2 - 40 + Fonts.textFont.getHeight() * 1.5F);
		DrawUtil.drawStringAligned(Fonts.textFont, centerX, centerY + panelHeight / 2 - 40 - Fonts.textFont.getHeight(statusText) - slideOffset, statusText, ClientUtils.withAlpha(-43691, 1 * alpha), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.disableScissor();
		super.render(alpha);
	}
}
