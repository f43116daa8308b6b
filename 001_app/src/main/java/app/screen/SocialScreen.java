/*
 * Builds and runs a social screen: a 900 by 530 panel centred on the display with header buttons,
 * four coloured action buttons, three scroll panels filled from NotificationManager, ItemRegistry
 * and StateRegistry, and a rendered entity preview. init creates the elements in a fixed order,
 * and attach maps each click back to an action by that index, so the two must change together.
 * Each onMove call repositions the panels, rebuilds their rows when a registry count changes, and
 * steps an overlay fade. While an overlay is set, the input methods forward to it instead of the
 * base screen, and render draws the overlay last, over everything else.
 */
package app.screen;

import app.Client;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.input.MouseState;
import app.module.ItemRegistry;
import app.module.ModuleRegistry;
import app.module.NotificationManager;
import app.module.StateRegistry;
import app.items.ui.Button;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.items.ui.model.data.ChatMessage;
import app.items.ui.model.data.Credentials;
import app.items.ui.model.data.KeyValueEntry;
import app.items.ui.model.list.EditServerEntry;
import app.items.ui.model.list.JoinServerEntry;
import app.items.ui.model.list.RemoveServerEntry;
import app.items.ui.model.list.ServerEntry2;
import app.items.ui.model.list.ServerEntryWidget;
import app.items.ui.model.list.ServerInfoWidget;
import app.server.ProfileRegistry;
import app.server.ServerEntry;
import app.util.Anchor;
import app.util.Api;
import app.util.ClientUtils;
import app.util.Textures;

import java.util.Iterator;

import net.minecraft.client.k.af;

import org.lwjgl.opengl.Display;
import org.lwjgl.input.Keyboard;

public class SocialScreen extends Screen
{
	/**
	 * Display strings decoded once when the class loads; init and render read them by fixed
	 * position, so reordering entries changes which label appears where.
	 */
	private static final String[] L=
			{
					
					decode
					("što"),
					decode
					("êμѹ"),
					decode
					("ѢъܢݣܦٙߘީݫҰр"),
					decode
					("ܢݬݤݯޚޜߪޤ"),
					decode
					("ۗۆۑ"),
					decode
					("êܫӁշօר"),
					decode
					("êměěĩ"),
					decode
					("ژژڕږڍ"),
					decode
					("ܨܡݬݤݯޚޜߪޤ"),
					decode
					("֮ؠּ֫սַַڠۋۆ"),
					decode
					("ݣܣݤܡި߬"),
					decode
					("֮ܨսש"),
					decode
					("ڮڲڿڴ"),
					decode
					("Ѿ"),
					decode
					("ژ֮ڏڑڋژښړڄ"),
					decode
					("ěê"),
					decode
					("րշַּֿլ"),
					decode
					("֮ؠּ֫ս"),
					decode
					("֮ۂܨս"),
					decode
					("۔ۑۆڅڐܟܡܣܣܤ"),
					decode
					("֮ѢъܢݣܦٙߘީݫҰр"),
					decode
					("êѹƚѵ"),
			};
	/**
	 * Screen that receives input and draws on top while set; only onMove replaces it, once a
	 * fade-out finishes.
	 */
	private Screen overlay;
	/**
	 * Screen chosen by openOverlay and moved into overlay after the fade; it may be null, which
	 * leaves no overlay.
	 */
	private Screen pendingOverlay;
	/**
	 * True while the current overlay fades out before the pending one takes its place.
	 */
	private boolean transitioning;
	private float centerX;
	private float centerY;
	private float panelWidth;
	private float panelHeight;
	/**
	 * Fade level from 0 to 1, stepped by 0.2 per onMove call and used to scale the overlay's alpha
	 * in render.
	 */
	private float transitionProgress;
	/**
	 * Rows for the upper left list, rebuilt in onMove from NotificationManager entries.
	 */
	public ScrollPanel friendsPanel;
	/**
	 * Rows for the lower left list, rebuilt in onMove from ItemRegistry messages.
	 */
	public ScrollPanel messagesPanel;
	/**
	 * Rows for the right-hand box, rebuilt in onMove from StateRegistry entries.
	 */
	public ScrollPanel invitesPanel;
	
	public SocialScreen(Screen screen)
	{
		super(screen);
	}
	
	// Strings are stored XOR-encoded with a repeating five-value key
	private static String decode(String encoded)
	{
		// Works on a copy of the characters, so the input string itself is left unchanged.
		char[] chars=encoded.toCharArray();
		for(int i=0;i<chars.length;i++)
		{
			int key;
			// The key cycles with the position, so indexes 0, 5 and 10 share one key, indexes 1, 6
			// and 11 the next, and so on.
			switch(i%5)
			{
				case 0:
					key=92;
					break;
				case 1:
					key=17;
					break;
				case 2:
					key=106;
					break;
				case 3:
					key=15;
					break;
				default:
					key=89;
					break;
			}
			chars[i]=(char) (chars[i]^key);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}
	
	/**
	 * Lays out every element from the display centre and the fixed panel size. elements is cleared
	 * first, so a second call recomputes positions without duplicating widgets. The order of
	 * additions here gives the indexes that attach switches on.
	 */
	@Override
	public void init()
	{
		label=L[16];
		// Integer division happens before the float conversion, so an odd width of 1921 gives 960,
		// not 960.5.
		centerX=Display.getWidth()/2;
		centerY=Display.getHeight()/2;
		panelWidth=900.0F;
		panelHeight=530.0F;
		friendsPanel=new ScrollPanel(4.0F);
		messagesPanel=new ScrollPanel(4.0F);
		invitesPanel=new ScrollPanel(4.0F);
		elements.clear();
		// Header buttons run left to right from 8 px inside the panel's left edge, each 32 px tall
		// and 44 px wider than a measured label; x then steps right by 52 plus a measured text
		// width.
		float x=centerX-panelWidth/2.0F+8.0F;
		elements.add(new Button(this,L[3],x,centerY-panelHeight/2.0F+8.0F,44+Fonts.regular.getWidth(L[6]),32.0F,Fonts.regular,0,Textures.resumeIcons[1],16.0F,Anchor.RIGHT,Anchor.CENTER));
		x+=52+Fonts.regular.getWidth(L[0]);
		elements.add(new Button(this,L[5],x,centerY-panelHeight/2.0F+8.0F,44+Fonts.regular.getWidth(L[14]),32.0F,Fonts.regular,0,Textures.achievementsIcons[1],16.0F,Anchor.RIGHT,Anchor.CENTER));
		x+=52+Fonts.regular.getWidth(L[1]);
		elements.add(new Button(this,L[15],x,centerY-panelHeight/2.0F+8.0F,44+Fonts.regular.getWidth(L[17]),32.0F,Fonts.regular,0,Textures.statsIcons[1],16.0F,Anchor.RIGHT,Anchor.CENTER));
		// The right-hand header group starts 44 px from the right edge with a 24 by 24 image at
		// index 3, then steps leftwards.
		x=centerX+panelWidth/2.0F-44.0F;
		elements.add(new ImageWidget(this,x,centerY-panelHeight/2.0F+12.0F,24.0F,24.0F,0,Textures.disconnectIcons[2]));
		x-=52+Fonts.regular.getWidth(L[12]);
		elements.add(new Button(this,L[8],x,centerY-panelHeight/2.0F+8.0F,44+Fonts.regular.getWidth(L[2]),32.0F,Fonts.regular,0,Textures.optionsIcons[1],16.0F,Anchor.RIGHT,Anchor.CENTER));
		// Content width right of the 200 px sidebar, split into four columns: (900 - 16 - 216) / 4
		// = 167, so each coloured button below is 151 wide and starts at left + 224 + 167 times
		// its column.
		float columnWidth=(centerX+panelWidth/2.0F-16.0F-(centerX-panelWidth/2.0F+216.0F))/4.0F;
		int column=0;
		try
		{
			elements.add(new Button(this,L[10],centerX-panelWidth/2.0F+224.0F+columnWidth*column++,centerY-panelHeight/2.0F+112.0F,columnWidth-16.0F,32.0F,Fonts.regular,
					Color2.BLUE.value,null,0.0F,Anchor.CENTER,Anchor.CENTER));
			elements.add(new Button(this,L[11],centerX-panelWidth/2.0F+224.0F+columnWidth*column++,centerY-panelHeight/2.0F+112.0F,columnWidth-16.0F,32.0F,Fonts.regular,
					Color2.ORANGE.value,null,0.0F,Anchor.CENTER,Anchor.CENTER));
			elements.add(new Button(this,L[13],centerX-panelWidth/2.0F+224.0F+columnWidth*column++,centerY-panelHeight/2.0F+112.0F,columnWidth-16.0F,32.0F,Fonts.regular,
					Color2.MAGENTA.value,null,0.0F,Anchor.CENTER,Anchor.CENTER));
			// Index 8 gets no text here; init and onMove set its text to Api.status.
			elements.add(new Button(this,null,centerX-panelWidth/2.0F+224.0F+columnWidth*column++,centerY-panelHeight/2.0F+112.0F,columnWidth-16.0F,32.0F,Fonts.regular,
					Color2.GREY.value,null,0.0F,Anchor.CENTER,Anchor.CENTER));
			// Small add icons at indexes 9 and 10, one beside the sidebar heading and one above
			// the right-hand box.
			elements.add(new ImageWidget(this,centerX-panelWidth/2.0F+200.0F-16.0F,centerY-panelHeight/2.0F+60.0F,8.0F,8.0F,Color2.GREEN.value,Textures.addIcons[0]));
			elements.add(new ImageWidget(this,centerX+panelWidth/2.0F-32.0F,centerY+panelHeight/2.0F-80.0F-192.0F-12.0F,8.0F,8.0F,Color2.GREEN.value,Textures.addIcons[0]));
		}
		catch(Exception exception)
		{
			throw exception;
		}
		// The extra header button exists only under this condition and then lands at index 11, so
		// attach's case 11 can fire only when it was added.
		if(client.N()&&!client.O().f_4())
		{
			x-=52+Fonts.regular.getWidth(L[7]);
			elements.add(new Button(this,L[4],x,centerY-panelHeight/2.0F+8.0F,44+Fonts.regular.getWidth(L[9]),32.0F,Fonts.regular,0,Textures.lanIcons[1],16.0F,Anchor.RIGHT,Anchor.CENTER));
		}
		(new LoadThread(this)).start();
		// Index 5 is the blue column button; it is clickable only when client.N() and f_4() both
		// return false.
		try
		{
			((Button) elements.get(5)).enabled=!client.N()&&!client.O().f_4();
		}
		catch(Exception exception)
		{
		}
		((Button) elements.get(8)).text=Api.status;
	}
	
	/**
	 * Does the per-update work: panel geometry, row rebuilding, the status text and the overlay
	 * fade. The base elements see the move only when no overlay is set, but the panels and the
	 * fade update either way.
	 */
	@Override
	public void onMove(int mouseX, int mouseY)
	{
		boolean verified=Panel.verified;
		if(overlay==null)
			super.onMove(mouseX,mouseY);
		// Origins subtract scrollShift so the rows slide as the panel scrolls; the scissor in
		// render clips them to the fixed 192 px view.
		friendsPanel.originX=centerX-panelWidth/2.0F+8.0F;
		friendsPanel.originY=centerY-panelHeight/2.0F+78.0F-friendsPanel.scrollShift;
		friendsPanel.viewWidth=178.0F;
		friendsPanel.viewHeight=192.0F;
		messagesPanel.originX=centerX-panelWidth/2.0F+8.0F;
		messagesPanel.originY=centerY+panelHeight/2.0F-8.0F-192.0F-messagesPanel.scrollShift;
		messagesPanel.viewWidth=178.0F;
		messagesPanel.viewHeight=192.0F;
		invitesPanel.originX=centerX-panelWidth/2.0F+508.0F;
		invitesPanel.originY=centerY+panelHeight/2.0F-72.0F-192.0F-invitesPanel.scrollShift;
		// Width of the right box minus margins: 900 - 16 - 500 - 22 = 362.
		invitesPanel.viewWidth=centerX+panelWidth/2.0F-16.0F-(centerX-panelWidth/2.0F+500.0F)-22.0F;
		invitesPanel.viewHeight=192.0F;
		// Rows are rebuilt only when the count differs, so a change that keeps the same size
		// leaves the old rows in place. Each row is 48 px tall and offset by index times 48, so
		// the third entry sits 96 px down.
		if(friendsPanel.children.size()!=NotificationManager.size())
		{
			friendsPanel.children.clear();
			int index=0;
			Iterator iterator=NotificationManager.getFriends().iterator();
			boolean skipCheck=verified;
			while(skipCheck||iterator.hasNext())
			{
				skipCheck=false;
				Credentials credentials=(Credentials) iterator.next();
				// Each row stores the entry's index in the registry rather than the entry itself.
				friendsPanel.children.add(new ServerInfoWidget(friendsPanel,NotificationManager.indexOf(credentials),friendsPanel.originX,friendsPanel.originY,
						friendsPanel.viewWidth,48.0F,0.0F,index*48));
				index++;
			}
		}
		if(messagesPanel.children.size()!=ItemRegistry.itemCount())
		{
			messagesPanel.children.clear();
			int index=0;
			Iterator iterator=ItemRegistry.getItems().iterator();
			boolean skipCheck=verified;
			while(skipCheck||iterator.hasNext())
			{
				skipCheck=false;
				ChatMessage message=(ChatMessage) iterator.next();
				// Each message type picks its own row widget; a type with no case adds no row but
				// still advances index, which leaves a 48 px gap.
				switch(message.type)
				{
					case new_message:
						messagesPanel.children.add(new EditServerEntry(messagesPanel,ItemRegistry.indexOfItem(message),messagesPanel.originX,
								messagesPanel.originY,messagesPanel.viewWidth,48.0F,0.0F,index*48));
						if(!verified)
							break;
					case friend_accepted:
						messagesPanel.children.add(new RemoveServerEntry(messagesPanel,ItemRegistry.indexOfItem(message),messagesPanel.originX,
								messagesPanel.originY,messagesPanel.viewWidth,48.0F,0.0F,index*48));
						if(!verified)
							break;
					case friend_request:
						messagesPanel.children.add(new JoinServerEntry(messagesPanel,ItemRegistry.indexOfItem(message),messagesPanel.originX,
								messagesPanel.originY,messagesPanel.viewWidth,48.0F,0.0F,index*48));
						if(!verified)
							break;
					case invite:
						messagesPanel.children.add(new ServerEntryWidget(messagesPanel,ItemRegistry.indexOfItem(message),messagesPanel.originX,
								messagesPanel.originY,messagesPanel.viewWidth,48.0F,0.0F,index*48));
						break;
					default:
						break;
				}
				index++;
			}
		}
		if(invitesPanel.children.size()!=StateRegistry.stateCount())
		{
			invitesPanel.children.clear();
			int index=0;
			Iterator iterator=StateRegistry.getStates().iterator();
			boolean skipCheck=verified;
			while(skipCheck||iterator.hasNext())
			{
				skipCheck=false;
				KeyValueEntry entry=(KeyValueEntry) iterator.next();
				invitesPanel.children.add(new ServerEntry2(invitesPanel,StateRegistry.indexOfState(entry),invitesPanel.originX,invitesPanel.originY,
						invitesPanel.viewWidth,48.0F,0.0F,index*48));
				index++;
			}
		}
		friendsPanel.layout(mouseX,mouseY);
		messagesPanel.layout(mouseX,mouseY);
		invitesPanel.layout(mouseX,mouseY);
		((Button) elements.get(8)).text=Api.status;
		if(overlay!=null)
			overlay.onMove(mouseX,mouseY);
		// Fades out while transitioning and in otherwise. From 1.0, five calls give 0.8, 0.6, 0.4,
		// 0.2 and 0.0, and the clamp keeps the value between 0 and 1.
		transitionProgress+=transitioning?-0.2F:0.2F;
		transitionProgress=Math.min(Math.max(0.0F,transitionProgress),1.0F);
		// Once the overlay is nearly invisible, the pending screen is swapped in and initialised;
		// later calls then fade it back in by 0.2 each.
		if(transitioning&&transitionProgress<0.05F)
		{
			overlay=pendingOverlay;
			transitioning=false;
			if(overlay!=null)
				overlay.init();
		}
	}
	
	/**
	 * Dispatches a clicked element by its position in elements, which follows the order of
	 * additions in init: 0 to 2 and 4 are header buttons, 3 is the right-hand image, 5 to 8 the
	 * coloured column buttons, 9 and 10 the add icons, and 11 the conditional header button. A
	 * widget not in the list gives -1 and does nothing.
	 */
	@Override
	public void attach(Widget widget)
	{
		switch(elements.indexOf(widget))
		{
			case 0:
				client.a((net.minecraft.client.k.A) null);
				break;
			case 1:
				client.a(new net.minecraft.client.k.d.c_2(client.aN,client.n_2.y_3()));
				break;
			case 2:
				client.a(new net.minecraft.client.k.d.b_2(client.aN,client.n_2.y_3()));
				break;
			case 3:
				// Index 3 also empties ProfileRegistry.profiles after its client calls.
				client.P.M();
				client.a((net.minecraft.client.f.k) null);
				client.a(new net.minecraft.client.k.Q());
				ProfileRegistry.profiles.clear();
				break;
			case 4:
				client.a(new net.minecraft.client.k.T(client.aN,client.p));
				break;
			case 5:
				// Overlays go through openOverlay, so they appear only after the fade in onMove
				// completes.
				openOverlay(new PlayerNameScreen2(this));
				break;
			case 6:
				(new SyncThread(this)).start();
				break;
			case 7:
				openOverlay(new PlayerNameScreen3(this));
				break;
			case 8:
				(new CleanupThread(this)).start();
				break;
			case 9:
				openOverlay(new PlayerNameScreen(this));
				break;
			case 10:
				openOverlay(new PlayerNameScreen3(this));
				break;
			case 11:
				client.a(new af(client.aN));
				break;
			default:
				break;
		}
	}
	
	/**
	 * While an overlay is set, only the overlay gets the press; otherwise the base elements and
	 * all three panels each get it.
	 */
	@Override
	public void onMouseDown(int mouseX, int mouseY, int button)
	{
		if(overlay==null)
		{
			super.onMouseDown(mouseX,mouseY,button);
			friendsPanel.mousePressed(mouseX,mouseY,button);
			messagesPanel.mousePressed(mouseX,mouseY,button);
			invitesPanel.mousePressed(mouseX,mouseY,button);
		}
		else
		{
			overlay.onMouseDown(mouseX,mouseY,button);
		}
	}
	
	/**
	 * Same routing as onMouseDown, so a release reaches the same receivers as the press that
	 * preceded it.
	 */
	@Override
	public void onMouseUp(int mouseX, int mouseY, int button)
	{
		if(overlay==null)
		{
			super.onMouseUp(mouseX,mouseY,button);
			friendsPanel.mouseReleased(mouseX,mouseY,button);
			messagesPanel.mouseReleased(mouseX,mouseY,button);
			invitesPanel.mouseReleased(mouseX,mouseY,button);
		}
		else
		{
			overlay.onMouseUp(mouseX,mouseY,button);
		}
	}
	
	/**
	 * Wheel steps go to the overlay alone, or else to the base screen and every panel at once.
	 */
	@Override
	public void onMouseWheel(int code)
	{
		if(overlay==null)
		{
			super.onMouseWheel(code);
			friendsPanel.scroll(code);
			messagesPanel.scroll(code);
			invitesPanel.scroll(code);
		}
		else
		{
			overlay.onMouseWheel(code);
		}
	}
	
	/**
	 * Escape is handled only when no overlay is set; with one open, the overlay receives every key
	 * instead.
	 */
	@Override
	public void onKeyDown(int keyCode)
	{
		if(overlay==null)
		{
			super.onKeyDown(keyCode);
			switch(keyCode)
			{
				case Keyboard.KEY_ESCAPE:
					client.a((net.minecraft.client.k.A) null);
					break;
				default:
					break;
			}
		}
		else
		{
			overlay.onKeyDown(keyCode);
		}
	}
	
	/**
	 * Typed characters go to the overlay when one is set, otherwise to the base screen.
	 */
	@Override
	public void onCharTyped(int keyCode, char character)
	{
		if(overlay==null)
			super.onCharTyped(keyCode,character);
		else
			overlay.onCharTyped(keyCode,character);
	}
	
	/**
	 * Only records the request; onMove makes the swap once the current overlay fades below 0.05,
	 * and passing null closes the overlay the same way.
	 */
	public void openOverlay(Screen screen)
	{
		pendingOverlay=screen;
		transitioning=true;
	}
	
	/**
	 * Draws back to front: dim backdrop, sidebar and content backgrounds, the entity preview, the
	 * right box and header, the texts, the three clipped panels, then the base elements and the
	 * overlay on top. Every colour is scaled by alpha.
	 */
	@Override
	public void render(float alpha)
	{
		DrawUtil.drawRect(0.0F,0.0F,Display.getWidth(),Display.getHeight(),ClientUtils.withAlpha(Color2.BLACK.value,0.7F*alpha));
		DrawUtil.drawRect(centerX-panelWidth/2.0F,centerY-panelHeight/2.0F+48.0F,centerX-panelWidth/2.0F+200.0F,centerY+panelHeight/2.0F,
				ClientUtils.withAlpha(-15658735,1.0F*alpha));
		DrawUtil.drawRect(centerX-panelWidth/2.0F+200.0F,centerY-panelHeight/2.0F+48.0F,centerX+panelWidth/2.0F,centerY+panelHeight/2.0F,
				ClientUtils.withAlpha(-14671840,1.0F*alpha));
		// The block is labelled so the preview can stop early with break.
		preview:
		{
			if(client.P!=null&&client.P.c(-3)!=null)
			{
				float entityScale=150.0F;
				ServerEntry serverEntry=ModuleRegistry.modules.get(client.P.c(-3).c_6());
				// The base scale of 150 is divided by the entry's ping when it is online, so a
				// ping of 3 draws at 50.
				if(serverEntry!=null&&serverEntry.online)
					entityScale/=serverEntry.ping;
				float scale=1.0F;
				float offset=0.0F;
				DrawUtil.enableScissor(centerX-panelWidth/2.0F+200.0F,centerY-panelHeight/2.0F+47.0F,centerX+panelWidth/2.0F,centerY+panelHeight/2.0F);
				// The preview turns with the mouse: a horizontal distance of 400 px from the
				// entity's x gives 100, and a vertical distance of 200 px from the centre also
				// gives 100.
				DrawUtil.drawEntity((int) (centerX-panelWidth/2.0F+350.0F),(int) (centerY+220.0F),(int) entityScale,(centerX-panelWidth/2.0F+350.0F-MouseState.position[0])
								/4.0F,(centerY-MouseState.position[1])/2.0F,(net.minecraft.client.l.b_2) client.P.c(-3),
						ClientUtils.withAlpha(-1,1.0F*alpha));
				DrawUtil.disableScissor();
				// Without Panel.verified the block ends here; otherwise the code below also runs
				// after drawing.
				if(!Panel.verified)
					break preview;
			}
			// When c(-3) returned null, a new b_2 is built and handed to client.P.a under the same
			// -3 key; the draw branch above runs only on frames where c(-3) is non-null.
			if(client.P!=null)
			{
				net.minecraft.client.l.b_2 player;
				client.P.a(-3,player=new net.minecraft.client.l.b_2(client.P,client.z().d()));
				player.e(0.0,-100.0,0.0);
			}
		}
		DrawUtil.drawRect(centerX-panelWidth/2.0F+500.0F,centerY+panelHeight/2.0F-80.0F-192.0F-24.0F,centerX+panelWidth/2.0F-16.0F,
				centerY+panelHeight/2.0F-64.0F,ClientUtils.withAlpha(-13619152,1.0F*alpha));
		DrawUtil.drawString(Fonts.caption,centerX-panelWidth/2.0F+508.0F,centerY+panelHeight/2.0F-80.0F-192.0F-16.0F,L[19],ClientUtils.withAlpha(Color2.WHITE.value,1.0F*alpha));
		DrawUtil.drawRect(centerX-panelWidth/2.0F,centerY-panelHeight/2.0F,centerX+panelWidth/2.0F,centerY-panelHeight/2.0F+48.0F,
				ClientUtils.withAlpha(Color2.GREEN.value,1.0F*alpha));
		DrawUtil.drawString(Fonts.regular,centerX-panelWidth/2.0F+8.0F,centerY-panelHeight/2.0F+56.0F,L[20],ClientUtils.withAlpha(Color2.WHITE.value,1.0F*alpha));
		DrawUtil.drawString(Fonts.regular,centerX-panelWidth/2.0F+8.0F,centerY+panelHeight/2.0F-8.0F-Fonts.regular.getHeight()*1.5F-192.0F,L[18],
				ClientUtils.withAlpha(Color2.WHITE.value,1.0F*alpha));
		DrawUtil.drawStringAligned(Fonts.title,centerX,centerY-panelHeight/2.0F+24.0F,label,ClientUtils.withAlpha(Color2.WHITE.value,1.0F*alpha),Anchor.CENTER,Anchor.CENTER);
		DrawUtil.drawString(Fonts.title,centerX-panelWidth/2.0F+216.0F,centerY-panelHeight/2.0F+64.0F,L[21]+Client.getInstance().connection.displayName,ClientUtils.withAlpha(Color2.WHITE.value,1.0F*alpha));
		// Each scissor matches its panel's view plus barWidth, so the scroll bar stays visible
		// while rows outside the 192 px height are cut off.
		DrawUtil.enableScissor(centerX-panelWidth/2.0F+8.0F,centerY-panelHeight/2.0F+78.0F,centerX-panelWidth/2.0F+192.0F+friendsPanel.barWidth,
				centerY-panelHeight/2.0F+78.0F+192.0F);
		friendsPanel.render(alpha);
		DrawUtil.disableScissor();
		DrawUtil.enableScissor(centerX-panelWidth/2.0F+8.0F,centerY+panelHeight/2.0F-8.0F-192.0F,centerX-panelWidth/2.0F+192.0F+messagesPanel.barWidth,
				centerY+panelHeight/2.0F-8.0F);
		messagesPanel.render(alpha);
		DrawUtil.disableScissor();
		DrawUtil.enableScissor(centerX-panelWidth/2.0F+508.0F,centerY+panelHeight/2.0F-72.0F-192.0F,centerX+panelWidth/2.0F-24.0F+invitesPanel.barWidth,
				centerY+panelHeight/2.0F-72.0F);
		invitesPanel.render(alpha);
		DrawUtil.disableScissor();
		// Base elements are drawn after the panels so they sit above them.
		super.render(alpha);
		if(overlay!=null)
			overlay.render(alpha*Math.max(transitionProgress,0.05F));
	}
}
