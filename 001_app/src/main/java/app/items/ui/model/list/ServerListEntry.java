package app.items.ui.model.list;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.items.ui.model.data.ServerEntry;
import app.music.MusicPlayer;
import app.screen.MusicScreen;
import app.screen.ScreenManager;
import app.screen.ServerListScreen;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Textures;

import java.util.ArrayList;
import java.util.List;

/** A song row of the music player's list: icon, name and duration; a play icon and an "add to playlist" icon. */
public class ServerListEntry extends HoverWidget {
	
	public ServerEntry song;
	
	public ServerListEntry(ScrollPanel owner, ServerEntry song, float originX, float originY, float width, float height, float offsetX, float offsetY) {
		super(owner, originX, originY, width, height, offsetX, offsetY);
		this.song = song;
		// Element 0 is the play icon and element 1 the add icon; attach and onMove rely on this
		// order.
		this.elements.add(new ImageWidget(this, originX + width - 12.0f, originY + height / 2.0f - 4.0f, 8.0f, 8.0f, Color2.GREEN.value, Textures.playIcons[0]));
		this.elements.add(new ImageWidget(this, originX + width - 24.0f, originY + height / 2.0f - 4.0f, 8.0f, 8.0f, Color2.WHITE.value, Textures.addIcons[0]));
	}
	
	@Override
	public void onMove(final int mx, final int my) {
		super.onMove(mx, my);
		// The icons follow the row as it scrolls, 12 and 24 pixels from the right edge and centred
		// vertically.
		this.elements.get(0).x = this.x + this.width - 12.0f;
		this.elements.get(0).y = this.y + this.height / 2.0f - 4.0f;
		this.elements.get(1).x = this.x + this.width - 24.0f;
		this.elements.get(1).y = this.y + this.height / 2.0f - 4.0f;
	}
	
	/** Plays the songs of this row's list, starting at this row's song. */
	public void saveOrder() {
		// The queue is built from the list's rows in their current order, so next and previous
		// follow what is on screen.
		List<ServerEntry> songs = new ArrayList<ServerEntry>();
		for (HoverWidget widget : this.owner.children) {
			if (widget instanceof ServerListEntry) {
				songs.add(((ServerListEntry) widget).song);
			}
		}
		MusicPlayer.playSong(songs, this.song);
	}
	
	@Override
	public void attach(final Widget element) {
		switch (this.elements.indexOf(element)) {
			case 0:
				this.saveOrder();
				break;
			case 1:
				((MusicScreen) ScreenManager.current).showOverlay(new ServerListScreen(ScreenManager.current, this.song));
				break;
		}
	}
	
	@Override
	public void render(final float partial) {
		// The hover and press shades stack, each fading with its progress times the layer alpha.
		DrawUtil.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, ClientUtils.withAlpha(-14013910, this.hoverProgress * partial));
		DrawUtil.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, ClientUtils.withAlpha(-14013910, this.pressProgress * partial));
		// A spinner is drawn until the icon's bytes arrive and its texture is made.
		if (this.song.icon != null && this.song.icon.getTexture() != null) {
			DrawUtil.drawTexturedRectWithAlpha(this.x + 8.0f, this.y + 8.0f, this.height - 16.0f, this.height - 16.0f, this.song.icon.getTexture(), partial);
		} else {
			DrawUtil.drawSpinner(this.x + this.height / 2.0f, this.y + this.height / 2.0f, 8.0f, ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * partial));
		}
		String name = this.song.name;
		// Cuts the name at the first prefix wider than the room left after the icon and 48 pixels,
		// then adds an ellipsis.
		for (int i = 0; i < name.length(); ++i) {
			if (Fonts.regular.getWidth(name.substring(0, i)) > this.owner.viewWidth - this.height - 48.0f) {
				name = name.substring(0, i) + "...";
				break;
			}
		}
		// The duration is read from ping in milliseconds. 3725000 gives 1:02:05 and 185000 gives
		// 3:05.
		long seconds = this.song.ping / 1000;
		String duration = seconds >= 3600 ? String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60) : String.format("%d:%02d", seconds / 60, seconds % 60);
		DrawUtil.drawStringAligned(Fonts.regular, this.x + this.height + 8.0f, this.y + this.height / 2.0f - Fonts.regular.getHeight() / 2.0f, name, ClientUtils.withAlpha(this.pressed ? Color2.GREEN.value : Color2.WHITE.value, 1.0f * partial), Anchor.LEFT, Anchor.CENTER);
		DrawUtil.drawStringAligned(Fonts.small, this.x + this.height + 8.0f, this.y + this.height / 2.0f + Fonts.regular.getHeight() / 2.0f, duration, ClientUtils.withAlpha(Color2.GREY.value, 1.0f * partial), Anchor.LEFT, Anchor.CENTER);
		super.render(partial);
	}
}
