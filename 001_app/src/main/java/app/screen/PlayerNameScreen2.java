package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.ImageWidget;
import app.items.ui.TextField;
import app.items.ui.TextField2;
import app.items.ui.Widget;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import org.lwjgl.opengl.Display;
import org.lwjgl.input.Keyboard;

/** SocialScreen overlay (multiplayer only): invites a player to this server. */
public class PlayerNameScreen2 extends Screen
{
	private float shakeOffset;
	boolean shaking;
	String message = "";
	private Stopwatch shakeTimer = new Stopwatch();
	boolean busy;
	private float centerX;
	private float centerY;
	private float panelWidth;
	private float panelHeight;

	public PlayerNameScreen2(Screen parent)
	{
		super(parent);
	}

	@Override
	public void init()
	{
		label = "";
		shakeOffset = 0;
		shaking = false;
		busy = false;
		// The panel is 550 x 128, centred on the display, and its top 48 px is the green title
		// bar.
		centerX = Display.getWidth() / 2;
		centerY = Display.getHeight() / 2;
		panelWidth = 550;
		panelHeight = 128;
		elements.clear();
		// Index 0 is the close icon in the title bar, 1 the send icon and 2 the name field. attach
		// and submit rely on these indices.
		elements.add(new ImageWidget(this, centerX + panelWidth / 2 - 16 - 24, centerY - panelHeight / 2 + 12, 24, 24, 0, Textures.navIcons[3]));
		elements.add(new ImageWidget(this, centerX + panelWidth / 2 - 16 - 48 + 12, centerY + panelHeight / 2 - 16 - 48 + 12, 24, 24, Color2.WHITE.value, Textures.buttonIcons[2]));
		// The field leaves 16 px margins plus a 48 px slot on the right for the send icon and the
		// spinner: 550 - 32 - 48 - 16 = 454 px wide.
		elements.add(new TextField2(this, "Player name", centerX - panelWidth / 2 + 16, centerY + panelHeight / 2 - 16 - 48 + 8, panelWidth - 32 - 48 - 16, 32, Fonts.regular, -1, Anchor.LEFT, Anchor.CENTER));
	}

	@Override
	public void onMove(int x, int y)
	{
		super.onMove(x, y);

		if (shaking)
		{
			// Each frame the offset moves a fifth of the remaining distance toward minus two
			// small-text heights, which slides the message below the panel.
			shakeOffset += (-Fonts.small.getHeight() * 2 - shakeOffset) / 5;
			if (shakeTimer.hasElapsed(2)) shaking = false;
		}
		else
		{
			shakeTimer.restart();
		}
		if (!shaking) shakeOffset += (0.0F - shakeOffset) / 5;
		// The send icon stays disabled while an invite is in flight.
		elements.get(1).enabled = !busy;
	}

	@Override
	public void attach(Widget element)
	{
		switch (elements.indexOf(element))
		{
		// Closing goes through the parent, so the parent must be a SocialScreen or the cast
		// throws.
		case 0:
			((SocialScreen)parent).openOverlay(null);
			break;
		case 1:
			submit();
			break;
		}
	}

	@Override
	public void onKeyDown(int key)
	{
		super.onKeyDown(key);

		switch (key)
		{
		case Keyboard.KEY_ESCAPE:
			((SocialScreen)parent).openOverlay(null);
			break;
		case Keyboard.KEY_RETURN:
			submit();
			break;
		}
	}

	public void submit()
	{
		String name = ((TextField)elements.get(2)).text;
		// An empty name sends nothing, and busy blocks a second InviteThread while it is set.
		if (!busy && name.length() > 0)
		{
			busy = true;
			new InviteThread(this, name).start();
		}
	}

	@Override
	public void render(float partialTicks)
	{
		// Dims the whole display behind the overlay at 70% of the fade.
		DrawUtil.drawRect(0, 0, Display.getWidth(), Display.getHeight(), ClientUtils.withAlpha(Color2.BLACK.value, 0.7F * partialTicks));
		DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight / 2 + 48, centerX + panelWidth / 2, centerY + panelHeight / 2, ClientUtils.withAlpha(-14671840, 1.0F * partialTicks));
		DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight / 2, centerX + panelWidth / 2, centerY - panelHeight / 2 + 48, ClientUtils.withAlpha(Color2.GREEN.value, 1.0F * partialTicks));
		DrawUtil.drawStringAligned(Fonts.large, centerX, centerY - panelHeight / 2 + 24, label, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * partialTicks), Anchor.CENTER, Anchor.CENTER);

		if (busy)
		{
			// While busy, the spinner takes the send icon's spot.
			DrawUtil.drawSpinner(centerX + panelWidth / 2 - 16 - 24, centerY + panelHeight / 2 - 16 - 24, 8, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * partialTicks));
		}

		// Widgets are drawn after the panel so they sit on top of it; the message comes last,
		// inside its own clip.
		super.render(partialTicks);

		DrawUtil.enableScissor(centerX - Fonts.small.getWidth(message) / 2, centerY + panelHeight / 2 + Fonts.small.getHeight() / 2, centerX + Fonts.small.getWidth(message) / 2, centerY + panelHeight / 2 + Fonts.small.getHeight() * 1.5F);
		DrawUtil.drawStringAligned(Fonts.small, centerX, centerY + panelHeight / 2 - Fonts.small.getHeight(message) - shakeOffset, message, ClientUtils.withAlpha(-43691, 1.0F * partialTicks), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.disableScissor();
	}
}
