package app.screen;

import app.Client;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.gui.draw.Icon;
import app.items.ui.ImageWidget;
import app.items.ui.IconButton;
import app.items.ui.SliderBar;
import app.items.ui.TextField;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.items.ui.model.data.ServerEntry;
import app.items.ui.model.data.ServerList;
import app.items.ui.model.list.ActionEntry;
import app.items.ui.model.list.HoverWidget;
import app.items.ui.model.list.ServerListEntry;
import app.music.MusicPlayer;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Textures;

import java.util.concurrent.TimeUnit;

import net.minecraft.client.c.ac;
import net.minecraft.client.k.A;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

public class MusicScreen extends Screen {

	public Screen overlay;
	public Screen nextScreen;
	private boolean switching;
	
	boolean searchActive;
	private boolean chartsPending;
	private boolean starredPending;
	
	private boolean visible;

	private float centerX;
	private float centerY;
	private float panelWidth;
	private float panelHeight;
	private float transition;

	private String searchQuery;
	String pendingQuery;

	public ScrollPanel homeList;
	public ScrollPanel playlistList;
	private ServerList currentPlaylist;
	
	private Icon artwork;
	
	Section section;
	
	public MusicScreen() {
		super(null);
	}

	@Override
	public void init() {

		label = strings[0];
		artwork = Textures.download(strings[5]);

		centerX = Display.getWidth() / 2;
		centerY = Display.getHeight() / 2;
		panelWidth = 900;
		panelHeight = 578;

		section = Section.home;
		homeList = new ScrollPanel(4);
		playlistList = new ScrollPanel(7);

		elements.clear();

		elements.add(new ImageWidget(this, centerX + panelWidth / 2 - 16 - 28, centerY - panelHeight / 2 + 12, 24, 24, 0, Textures.navIcons[2]));
		elements.add(new ImageWidget(this, centerX - panelWidth / 2 + 200 - 32, centerY - panelHeight / 2 + 16, 16, 16, Color2.GREEN.value, Textures.searchIcons[1]));
		elements.add(new ImageWidget(this, centerX - panelWidth / 2 + 200 - 16, centerY - panelHeight / 2 + 44 + 88 + 32 + 4, 8, 8, Color2.GREEN.value, Textures.dotIcons[0]));
		elements.add(new TextField(this, strings[3], centerX - panelWidth / 2 + 16, centerY - panelHeight / 2 + 12, 148, 24, Fonts.regular, Color2.DARKGREY.value, Anchor.LEFT, Anchor.CENTER));
		
		elements.add(new IconButton(this, strings[1], centerX - panelWidth / 2 + 12, centerY - panelHeight / 2 + 60, 176, 24, Fonts.small, 0, Color2.GREY.value, Textures.homeIcons[0], 8));
		elements.add(new IconButton(this, strings[2], centerX - panelWidth / 2 + 12, centerY - panelHeight / 2 + 84, 176, 24, Fonts.small, 0, Color2.GREY.value, Textures.chartsIcons[0], 8));
		elements.add(new IconButton(this, strings[4], centerX - panelWidth / 2 + 12, centerY - panelHeight / 2 + 132, 176, 24, Fonts.small, 0, Color2.GREY.value, Textures.starredIcons[0], 8));
		
		elements.add(new ImageWidget(this, centerX - panelWidth / 2 + 80 + 150 + 48, centerY + panelHeight / 2 - 24 - 8, 16, 16, Color2.WHITE.value, Textures.previousIcons[1]));
		elements.add(new ImageWidget(this, centerX - panelWidth / 2 + 80 + 150, centerY + panelHeight / 2 - 24 - 16, 32, 32, Color2.GREEN.value, Textures.playIcons[3]));
		elements.add(new ImageWidget(this, centerX - panelWidth / 2 + 80 + 150 + 48 + 24, centerY + panelHeight / 2 - 24 - 8, 16, 16, Color2.WHITE.value, Textures.nextIcons[1]));
		elements.add(new ImageWidget(this, centerX + panelWidth / 2 - 16 - 24, centerY + panelHeight / 2 - 24 - 12, 24, 24, Color2.WHITE.value, Textures.volumeIcons[0][2]));
	}

	@Override
	public void onMove(int mouseX, int mouseY) {
	
		if (overlay == null) {
			super.onMove(mouseX, mouseY);
		}
		
		ServerList shown = currentPlaylist;
		currentPlaylist = null;
		for (HoverWidget widget : homeList.children) {
			if (widget.pressed) {
				currentPlaylist = Client.getInstance().connection.getPlaylistAt(((ActionEntry) widget).index);
				break;
			}
		}

		if (currentPlaylist != null && (section != Section.playlist || shown == null || !currentPlaylist.address.equals(shown.address))) {
			section = Section.playlist;
			playlistList.children.clear();
		}
		
		int index = Math.min(Math.max(0, (int) (MusicPlayer.volume * 3.0F / 100.0F)), 2);
		((ImageWidget) elements.get(10)).texture = Textures.volumeIcons[index][2];

		homeList.originX = centerX - panelWidth / 2 + 12;
		homeList.originY = centerY - panelHeight / 2 + 132 + 56;
		homeList.originY -= homeList.scrollShift;
		homeList.viewWidth = 176;
		homeList.viewHeight = panelHeight - 188 - 12 - 48;
		
		playlistList.originX = centerX - panelWidth / 2 + 200 + 24;
		playlistList.originY = centerY - panelHeight / 2 + 48 + 24 + 32;
		playlistList.originY -= playlistList.scrollShift;
		playlistList.viewWidth = panelWidth - 200 - 24 - 24;
		playlistList.viewHeight = panelHeight - 96 - 32 - 48;
		
		if (homeList.children.size() != Client.getInstance().connection.countPlaylists()) {
		
			homeList.children.clear();
			
			int count = 0;
			for (ServerList playlist : Client.getInstance().connection.getPlaylists()) {
				homeList.children.add(new ActionEntry(homeList, Client.getInstance().connection.indexOfPlaylist(playlist), homeList.originX, homeList.originY, homeList.viewWidth, 24, 0, count * 24));
				count++;
			}
		}
		
		switch (section) {
			
			case charts: {
			
				if (searchActive && chartsPending) {
				
					chartsPending = false;
					new PlaylistScreen(this).start();
				}
			}
			break;
			
			case starred: {
			
				if (searchActive && starredPending) {
				
					starredPending = false;
					new ChartsScreen(this).start();
				}
			}
			break;
			
			case search: {
			
				if (searchActive && searchQuery.length() > 0) {
				
					pendingQuery = searchQuery;
					searchQuery = "";
					new StarredScreen(this).start();
				}
			}
			break;
			
			case playlist: {
			
				if (currentPlaylist != null) {
				
					if (playlistList.children.size() != currentPlaylist.size2()) {
					
						playlistList.children.clear();
						
						int count = 0;
						for (ServerEntry entry : currentPlaylist.getEntries()) {
							playlistList.children.add(new ServerListEntry(playlistList, entry, playlistList.originX, playlistList.originY, playlistList.viewWidth, 80, 0, count * 80));
							count++;
						}
					}
				
				} else {
				
					for (HoverWidget hover : playlistList.children) {
						hover.pressed = false;
					}
					
					section = Section.home;
				}
			}
			break;
			
			default: break;
		}
		
		if (MusicPlayer.player != null && MusicPlayer.playing) {
			((ImageWidget) elements.get(8)).texture = Textures.pauseIcons[3];
		} else {
			((ImageWidget) elements.get(8)).texture = Textures.playIcons[3];
		}
		if (MusicPlayer.player != null && MusicPlayer.currentSong != null && MusicPlayer.playlist != null) {
			elements.get(7).enabled = true;
			elements.get(9).enabled = true;
		} else {
			elements.get(7).enabled = false;
			elements.get(9).enabled = false;
		}
		
		if (MusicPlayer.currentSong == null && !MusicPlayer.playing && MusicPlayer.player == null) {
			
			ServerListEntry entry = null;
			for (HoverWidget hover : playlistList.children) {
				
				if (hover.pressed) {
					entry = (ServerListEntry) hover;
					break;
				}
			}
			
			elements.get(8).enabled = entry != null;
		} else {
			elements.get(8).enabled = true;
		}
		
		homeList.layout(mouseX, mouseY);
		playlistList.layout(mouseX, mouseY);

		if (overlay != null) {
			overlay.onMove(mouseX, mouseY);
		}

		this.transition += this.switching ? -0.2F : 0.2F;
		this.transition = Math.min(Math.max(0.0F, this.transition), 1.0F);

		if (this.switching && this.transition < 0.05F) {

			this.overlay = this.nextScreen;
			this.switching = false;

			if (this.overlay != null) {
				this.overlay.init();
			}
		}
	}

	@Override
	public void attach(Widget widget) {

		switch (elements.indexOf(widget)) {
		
			case 0: {
				client.a((A) null);
			}
			break;
			
			case 1: { // Search button
			
				if (!searchActive) {
				
					searchQuery = ((TextField) elements.get(3)).text;
					
					if (searchQuery.length() > 0) {
					
						section = Section.search;
						searchActive = true;
					}

					for (HoverWidget hover : homeList.children) {
						hover.pressed = false;
					}
				}
			}
			break;
			
			case 2: {
				showOverlay(new ConnectScreen(this));
			}
			break;
			
			case 4: {
			
				section = Section.home;

				for (HoverWidget hover : homeList.children) {
					hover.pressed = false;
				}
			}
			break;
			
			case 5: {
			
				if (!searchActive) {
				
					section = Section.charts;
					searchActive = true;
					chartsPending = true;
					
					for (HoverWidget hover : homeList.children) {
						hover.pressed = false;
					}
				}
			}
			break;

			case 6: {
			
				if (!searchActive) {
				
					section = Section.starred;
					searchActive = true;
					starredPending = true;
					
					for (HoverWidget hover : homeList.children) {
						hover.pressed = false;
					}
				}
			}
			break;
			
			case 7: {
				MusicPlayer.previous();
			}
			break;
			
			case 8: {
			
				if (MusicPlayer.currentSong != null && MusicPlayer.playing) {
					MusicPlayer.pause();
				} else if (MusicPlayer.currentSong != null) {
					MusicPlayer.resume();
				} else {
				
					ServerListEntry entry = null;
					for (HoverWidget hover : playlistList.children) {
						
						if (hover.pressed) {
							entry = (ServerListEntry) hover;
							break;
						}
					}
					
					if (entry != null) {
						entry.saveOrder();
					}
				}
			}
			break;
			
			case 9: {
				MusicPlayer.next();
			}
			break;
			
			case 10: { // Volume
			
				elements.add(new SliderBar(this, centerX + panelWidth / 2 + 4, centerY + panelHeight / 2 - 100 - 10, 12, 100));
			}
			break;
		}
	}

	@Override
	public void onMouseDown(int mouseX, int mouseY, int mouseButton) { 
	
		if (overlay == null) {
			super.onMouseDown(mouseX, mouseY, mouseButton);
			
			homeList.mousePressed(mouseX, mouseY, mouseButton);
			playlistList.mousePressed(mouseX, mouseY, mouseButton);
		} else {
			overlay.onMouseDown(mouseX, mouseY, mouseButton);
		}
	}
	
	@Override
	public void onMouseUp(int mouseX, int mouseY, int mouseButton) {
	
		if (overlay == null) {
			super.onMouseUp(mouseX, mouseY, mouseButton);
			
			homeList.mouseReleased(mouseX, mouseY, mouseButton);
			playlistList.mouseReleased(mouseX, mouseY, mouseButton);
		} else {
			overlay.onMouseUp(mouseX, mouseY, mouseButton);
		}
	}
	
	@Override
	public void onMouseWheel(int keyCode) {
	
		if (overlay == null) {
			super.onMouseWheel(keyCode);
			
			homeList.scroll(keyCode);
			playlistList.scroll(keyCode);
		} else {
			overlay.onMouseWheel(keyCode);
		}
	}
	
	@Override
	public void onKeyDown(int keyCode) {
	
		if (overlay == null) {
			super.onKeyDown(keyCode);
		
			switch (keyCode) {
			
				case Keyboard.KEY_ESCAPE: {
					client.a((A) null);
				}
				break;
				
				case Keyboard.KEY_RETURN: {
					
					if (elements.get(3).pressed && !searchActive) {
					
						searchQuery = ((TextField) elements.get(3)).text;
						
						if (searchQuery.length() > 0) {
						
							section = Section.search;
							searchActive = true;
						}
						
						for (HoverWidget hover : homeList.children) {
							hover.pressed = false;
						}
					}
				}
				break;
				
				default: break;
			}
		} else {
			overlay.onKeyDown(keyCode);
		}
	}
	
	@Override
	public void onCharTyped(int keyCode, char keyChar) {
		if (overlay == null) {
			super.onCharTyped(keyCode, keyChar);
		} else {
			overlay.onCharTyped(keyCode, keyChar);
		}
	}
	
	public void showOverlay(Screen newOverlay) {
		this.nextScreen = newOverlay;
		this.switching = true;
	}
	
	public void scroll(int mouseScroll) {
		MusicPlayer.setVolume(mouseScroll);
	}

	@Override
	public void render(float partialTicks) {
	
		boolean flag = Panel.verified;
	
		ac.t();
	
		DrawUtil.drawRect(0, 0, Display.getWidth(), Display.getHeight(), ClientUtils.withAlpha(Color2.BLACK.value, 0.7F * partialTicks));
		
		DrawUtil.drawRect(centerX - panelWidth / 2, centerY - (panelHeight / 2) + 48, 
			centerX - panelWidth / 2 + 200, centerY + panelHeight / 2 - 48, ClientUtils.withAlpha(-15592942, 1 * partialTicks));
		DrawUtil.drawRect(centerX - panelWidth / 2 + 200, centerY - (panelHeight / 2) + 48, 
			centerX + panelWidth / 2, centerY + panelHeight / 2 - 48, ClientUtils.withAlpha(-14671840, 1 * partialTicks));
		
		DrawUtil.drawRect(centerX - panelWidth / 2, centerY + panelHeight / 2 - 48, 
			centerX + panelWidth / 2, centerY + panelHeight / 2, ClientUtils.withAlpha(-15066598, 1 * partialTicks));
		
		DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight / 2, 
			centerX + panelWidth / 2, centerY - (panelHeight / 2) + 48, ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks));
		DrawUtil.drawStringAligned(Fonts.title, centerX, centerY - panelHeight / 2 + 24, label, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks), Anchor.CENTER, Anchor.CENTER);
	
		DrawUtil.drawRect(centerX - panelWidth / 2 + 12, centerY - (panelHeight / 2) + 12, 
			centerX - panelWidth / 2 + 200 - 12, centerY - (panelHeight / 2) + 48 - 12, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks));
		DrawUtil.drawRect(centerX - panelWidth / 2 + 12, centerY - (panelHeight / 2) + 48 + 12 + 24 + 24 + 12, 
			centerX - panelWidth / 2 + 200 - 12, centerY - (panelHeight / 2) + 48 + 12 + 24 + 24 + 13, ClientUtils.withAlpha(Color2.GREEN.value, 0.5F * partialTicks));
		
		DrawUtil.drawString(Fonts.small, centerX - panelWidth / 2 + 16, centerY - panelHeight / 2 + 44 + 88 + 32, strings[11], ClientUtils.withAlpha(Color2.GREY.value, 0.5F * partialTicks));
		
		DrawUtil.drawRect(centerX - panelWidth / 2 + 80 + 150 + 48 + 24 + 38 + Fonts.large.getWidth(strings[23]) + 3, centerY + panelHeight / 2 - 24 - 3,
			centerX + panelWidth / 2 - 16 - 24 - 12 - Fonts.large.getWidth(strings[23]) - 3, centerY + panelHeight / 2 - 24 + 3, ClientUtils.withAlpha(-16119286, 1 * partialTicks));
		DrawUtil.drawCircleInset(centerX - panelWidth / 2 + 80 + 150 + 48 + 24 + 38 + Fonts.large.getWidth(strings[23]) + 3, centerY + panelHeight / 2 - 24, 3, ClientUtils.withAlpha(-16119286, 1 * partialTicks));
		DrawUtil.drawCircleInset(centerX + panelWidth / 2 - 16 - 24 - 12 - Fonts.large.getWidth(strings[23]) - 3, centerY + panelHeight / 2 - 24, 3, ClientUtils.withAlpha(-16119286, 1 * partialTicks));
	
		if (MusicPlayer.player != null && MusicPlayer.currentSong != null) {
		
			ServerEntry entry = MusicPlayer.currentSong;
			if (entry != null) {
			
				int ping = MusicPlayer.player.position();
				float percentage = (1F / entry.ping * (ping + 1));
				float width = centerX + panelWidth / 2 - 16 - 24 - 12 - Fonts.large.getWidth(strings[23]) - 3 - ((centerX - panelWidth / 2 + 80 + 150 + 48 + 24 + 38 + Fonts.large.getWidth(strings[23]) + 3));
	
				DrawUtil.drawRect(centerX - panelWidth / 2 + 80 + 150 + 48 + 24 + 38 + Fonts.large.getWidth(strings[23]) + 3, centerY + panelHeight / 2 - 24 - 3,
				centerX - panelWidth / 2 + 80 + 150 + 48 + 24 + 38 + Fonts.large.getWidth(strings[23]) + 3 + width * percentage, centerY + panelHeight / 2 - 24 + 3, ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks));
				DrawUtil.drawCircleInset(centerX - panelWidth / 2 + 80 + 150 + 48 + 24 + 38 + Fonts.large.getWidth(strings[23]) + 3, centerY + panelHeight / 2 - 24, 3, ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks));
				DrawUtil.drawCircleInset(centerX - panelWidth / 2 + 80 + 150 + 48 + 24 + 38 + Fonts.large.getWidth(strings[23]) + 3 + width * percentage, centerY + panelHeight / 2 - 24, 3, ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks));
				
				String s2 = strings[20]; {
			
					s2: {
					
						if (ping >= (60 * 1000 * 60)) {
						
							s2 = String.format(strings[6],
							TimeUnit.MILLISECONDS.toHours(ping), TimeUnit.MILLISECONDS.toMinutes(ping) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(ping) 
							% TimeUnit.MINUTES.toSeconds(1));
							
							if (!flag) break s2;
						}
						if (ping >= (60 * 1000)) {
						
							s2 = String.format(strings[22],
							TimeUnit.MILLISECONDS.toMinutes(ping) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(ping) 
							% TimeUnit.MINUTES.toSeconds(1));
							
							if (!flag) break s2;
						}
						if (ping >= 1000) {
						
							s2 = String.format(strings[19],
							TimeUnit.MILLISECONDS.toSeconds(ping) % TimeUnit.MINUTES.toSeconds(1));
						}
					}
				}
				
				DrawUtil.drawStringAligned(Fonts.large, centerX - panelWidth / 2 + 80 + 150 + 48 + 24 + 32 + Fonts.large.getWidth(strings[23]), 
					centerY + panelHeight / 2 - 24, s2, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks), Anchor.RIGHT, Anchor.CENTER);
				
				String s1 = strings[14]; {
			
					s1: {
					
						if (entry.ping >= (60 * 1000 * 60)) {
						
							s1 = String.format(strings[24],
							TimeUnit.MILLISECONDS.toHours(entry.ping), TimeUnit.MILLISECONDS.toMinutes(entry.ping) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(entry.ping) 
							% TimeUnit.MINUTES.toSeconds(1));
							
							if (!flag) break s1;
						}
						if (entry.ping >= (60 * 1000)) {
						
							s1 = String.format(strings[21],
							TimeUnit.MILLISECONDS.toMinutes(entry.ping) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(entry.ping) 
							% TimeUnit.MINUTES.toSeconds(1));
							
							if (!flag) break s1;
						}
						if (entry.ping >= 1000) {
						
							s1 = String.format(strings[16],
							TimeUnit.MILLISECONDS.toSeconds(entry.ping) % TimeUnit.MINUTES.toSeconds(1));
						}
					}
				}
				
				DrawUtil.drawStringAligned(Fonts.large, centerX + panelWidth / 2 - 16 - 24 - 2 - Fonts.large.getWidth(strings[23]) - 3,
				centerY + panelHeight / 2 - 24, s1, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks), Anchor.LEFT, Anchor.CENTER);
			
				icon: {
				
					if (entry.icon != null && entry.icon.getTexture() != null) {
						DrawUtil.drawTexturedRectFull(centerX - panelWidth / 2, centerY + panelHeight / 2 - 48, 48, 48, entry.icon.getTexture());
						
						if (!flag) break icon;
					}
					
					DrawUtil.drawSpinner(centerX - panelWidth / 2 + 24, centerY + panelHeight / 2 - 24, 8, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks));
				}
			
				{
					String s3 = entry.name;
					
					{
						int count = 0;
					
						// with the flag set the first width check runs before the length check
						while ((flag && count == 0) || count < s3.length()) {
							
							if (Fonts.small.getWidth(s3.substring(0, count)) > 150 - Fonts.small.getWidth(strings[17])) {
								s3 = s3.substring(0, count) + strings[10];
								
								if (!flag) break;
							}
							
							count++;
						}
					}
				
					DrawUtil.drawStringAligned(Fonts.small, centerX - panelWidth / 2 + 64, centerY + panelHeight / 2 - 24, s3, ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks), Anchor.LEFT, Anchor.CENTER);
				}
				
				if (flag) DrawUtil.drawSpinner(centerX - panelWidth / 2 + 24, centerY + panelHeight / 2 - 24, 8, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks));
			
			} else {
				DrawUtil.drawSpinner(centerX - panelWidth / 2 + 24, centerY + panelHeight / 2 - 24, 8, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks));
			}
		}

		// while the flag is set each section falls through into the next one
		switch (section) {
			
			case charts: {
			
				if (!searchActive) {
				
					DrawUtil.drawRect(centerX - panelWidth / 2 + 200 + 24, centerY - (panelHeight / 2) + 48 + 24 + 32 - 2, 
						centerX + panelWidth / 2 - 24, centerY - (panelHeight / 2) + 48 + 24 + 32, ClientUtils.withAlpha(Color2.GREY.value, 0.5F * partialTicks));
					
					DrawUtil.drawStringAligned(Fonts.label, centerX - panelWidth / 2 + 200 + 24, centerY - panelHeight / 2 + 48 + 24 + 16, strings[13], ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks), Anchor.LEFT, Anchor.CENTER);
					
					DrawUtil.enableScissor(centerX - panelWidth / 2 + 200 + 24, centerY - panelHeight / 2 + 48 + 24 + 32, centerX + panelWidth / 2 - 24 + playlistList.barWidth, centerY + panelHeight / 2 - 48 - 24);
					playlistList.render(partialTicks);
					DrawUtil.disableScissor();
					
					if (!flag) break;
				}
				
				DrawUtil.drawSpinner(centerX + 100, centerY, 32, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks));
				
				if (!flag) break;
			}
			
			case home: {
			
				if (this.artwork == null || this.artwork.getTexture() == null) {
					break;
				}
				
				DrawUtil.drawTexturedRectFull(centerX - panelWidth / 2 + 200, centerY - panelHeight / 2 + 48, panelWidth - 200, panelHeight - 96, this.artwork.getTexture());
				
				if (!flag) break;
			}
			
			case playlist: {
				
				if (currentPlaylist == null) {
					break;
				}
				
				DrawUtil.drawRect(centerX - panelWidth / 2 + 200 + 24, centerY - (panelHeight / 2) + 48 + 24 + 32 - 2, 
					centerX + panelWidth / 2 - 24, centerY - (panelHeight / 2) + 48 + 24 + 32, ClientUtils.withAlpha(Color2.GREY.value, 0.5F * partialTicks));
			
				String s1 = currentPlaylist.name;
				
				{
					int count = 0;
				
					while ((flag && count == 0) || count < s1.length()) {
						
						if (Fonts.small.getWidth(s1.substring(0, count)) > panelWidth - 296 - 128 - Fonts.small.getWidth(strings[9])) {
							s1 = s1.substring(0, count) + strings[25];
							
							if (!flag) break;
						}
						
						count++;
					}
				}
				
				DrawUtil.drawStringAligned(Fonts.label, centerX - panelWidth / 2 + 200 + 24, centerY - panelHeight / 2 + 48 + 24 + 16, s1, ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks), Anchor.LEFT, Anchor.CENTER);
			
				DrawUtil.enableScissor(centerX - panelWidth / 2 + 200 + 24, centerY - panelHeight / 2 + 48 + 24 + 32, centerX + panelWidth / 2 - 24 + playlistList.barWidth, centerY + panelHeight / 2 - 48 - 24);
				playlistList.render(partialTicks);
				DrawUtil.disableScissor();
				
				if (!flag) break;
			}
			
			case search: {
			
				if (!searchActive) {
				
					DrawUtil.drawRect(centerX - panelWidth / 2 + 200 + 24, centerY - (panelHeight / 2) + 48 + 24 + 32 - 2, 
						centerX + panelWidth / 2 - 24, centerY - (panelHeight / 2) + 48 + 24 + 32, ClientUtils.withAlpha(Color2.GREY.value, 0.5F * partialTicks));
					
					String s1 = strings[8] + pendingQuery;
					
					{
						int count = 0;
						
						while ((flag && count == 0) || count < s1.length()) {
							
							if (Fonts.small.getWidth(s1.substring(0, count)) > panelWidth - 296 - 128 - Fonts.small.getWidth(strings[7])) {
								s1 = s1.substring(0, count) + strings[12];
								
								if (!flag) break;
							}
								
							count++;
						}
					}
						
					DrawUtil.drawStringAligned(Fonts.label, centerX - panelWidth / 2 + 200 + 24, centerY - panelHeight / 2 + 48 + 24 + 16, s1, ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks), Anchor.LEFT, Anchor.CENTER);
				
					DrawUtil.enableScissor(centerX - panelWidth / 2 + 200 + 24, centerY - panelHeight / 2 + 48 + 24 + 32, centerX + panelWidth / 2 - 24 + playlistList.barWidth, centerY + panelHeight / 2 - 48 - 24);
					playlistList.render(partialTicks);
					DrawUtil.disableScissor();
					
					if (!flag) break;
				}
				
				DrawUtil.drawSpinner(centerX + 100, centerY, 32, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks));
				
				if (!flag) break;
			}
			
			case searchEmpty: {
				
				DrawUtil.drawRect(centerX - panelWidth / 2 + 200 + 24, centerY - (panelHeight / 2) + 48 + 24 + 32 - 2, 
					centerX + panelWidth / 2 - 24, centerY - (panelHeight / 2) + 48 + 24 + 32, ClientUtils.withAlpha(Color2.GREY.value, 1 * partialTicks));
				DrawUtil.drawStringAligned(Fonts.label, centerX - panelWidth / 2 + 200 + 24, centerY - panelHeight / 2 + 48 + 24 + 16, strings[15], ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks), Anchor.LEFT, Anchor.CENTER);
				
				if (!flag) break;
			}
			
			case starred: {
			
				if (!searchActive) {
					DrawUtil.drawRect(centerX - panelWidth / 2 + 200 + 24, centerY - (panelHeight / 2) + 48 + 24 + 32 - 2, 
						centerX + panelWidth / 2 - 24, centerY - (panelHeight / 2) + 48 + 24 + 32, ClientUtils.withAlpha(Color2.GREY.value, 0.5F * partialTicks));
					DrawUtil.drawStringAligned(Fonts.label, centerX - panelWidth / 2 + 200 + 24, centerY - panelHeight / 2 + 48 + 24 + 16, strings[18], ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks), Anchor.LEFT, Anchor.CENTER);
				
					DrawUtil.enableScissor(centerX - panelWidth / 2 + 200 + 24, centerY - panelHeight / 2 + 48 + 24 + 32, centerX + panelWidth / 2 - 24 + playlistList.barWidth, centerY + panelHeight / 2 - 48 - 24);
					playlistList.render(partialTicks);
					DrawUtil.disableScissor();
					
					if (flag) DrawUtil.drawSpinner(centerX + 100, centerY, 32, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks));
				
				} else {
					DrawUtil.drawSpinner(centerX + 100, centerY, 32, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks));
				}
			}
			break;
			
			default: break;
		}
		
		DrawUtil.enableScissor(centerX - panelWidth / 2 + 8, centerY - panelHeight / 2 + 132 + 56, centerX - panelWidth / 2 + 16 + 176 + homeList.barWidth, centerY + panelHeight / 2 - 48 - 12);
		homeList.render(partialTicks);
		DrawUtil.disableScissor();
		
		super.render(partialTicks);
		DrawUtil.drawGradientRect(centerX - panelWidth / 2 + 200, centerY + panelHeight / 2 - 48 - 32, centerX + panelWidth / 2, centerY + panelHeight / 2 - 48, ClientUtils.withAlpha(Color2.BLACK.value, 0.0F), ClientUtils.withAlpha(Color2.BLACK.value, 0.4F * partialTicks));
		
		if (overlay != null) {
			overlay.render(partialTicks * Math.max(transition, 0.05F));
		}
		
		ac.c();
	}
	
	private static final String[] strings;
	
	// decodes the string table; 1-4: the sections' and the search field's texts, 6, 14, 16, 19-24: the song's times and the width kept for them
	static {
		String[] encoded = new String[] {
			"", "p\u0019\\H", "{\u001eP_rK", "k\u0013P_eP", "k\u0002P_t]\u0012", "", "\u001d\u0012\u000b\u00086\n\u0012\u000b\u00086\n\u0012", "", "", "", "", "", "",
			"", "\u0008L\u0001\u001d", "", "\u0008L\u0014\u001d4\\", "", "", "\u0008L\u0014\u001d4\\", "\u0008L\u0001\u001d", "\u001d\u0012\u000b\u00086\n\u0012", "\u001d\u0012\u000b\u00086\n\u0012", "\u0008F\u000b\u001d6", "\u001d\u0012\u000b\u00086\n\u0012\u000b\u00086\n\u0012", ""
		};
		strings = new String[encoded.length];
		
		for (int index = 0; index < encoded.length; index++) {
		
			char[] chars = encoded[index].toCharArray();
			int pos = 0;
			
			while (pos < chars.length) {
				int key;
				switch (pos % 5) {
					case 0: key = 56; break;
					case 1: key = 118; break;
					case 2: key = 49; break;
					case 3: key = 45; break;
					default: key = 6; break;
				}
				chars[pos] = (char) (chars[pos] ^ key);
				pos++;
			}
			
			strings[index] = new String(chars).intern();
		}
	}
}
