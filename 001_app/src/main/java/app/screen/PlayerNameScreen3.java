package app.screen;

import app.Client;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.i.c_2;

import org.lwjgl.opengl.Display;
import org.lwjgl.input.Keyboard;

public class PlayerNameScreen3 extends Screen
{
	private float shakeOffset;
	boolean shaking;
	private boolean shakeDone;
	String message = "";
	private Stopwatch shakeTimer = new Stopwatch();
	boolean busy;
	private float centerX;
	private float centerY;
	private float panelWidth;
	private float panelHeight;

	public PlayerNameScreen3(Screen parent)
	{
		super(parent);
	}

	@Override
	public void init()
	{
		label = texts[2];
		shakeOffset = 0;
		shaking = false;
		busy = false;
		centerX = Display.getWidth() / 2;
		centerY = Display.getHeight() / 2;
		panelWidth = 550;
		panelHeight = 176;
		elements.clear();
		elements.add(new ImageWidget(this, (float)(centerX + panelWidth / 2 - 16 - 24), (float)(centerY - panelHeight / 2 + 12), 24, 24, 0, Textures.navIcons[3]));
		elements.add(new ImageWidget(this, (float)(centerX + panelWidth / 2 - 16 - 48 - 16 - 24), (float)(centerY + panelHeight / 2 - 16 - 48 + 12), 24, 24, Color2.WHITE.value, Textures.buttonIcons[2]));
		elements.add(new TextField2(this, texts[1], centerX - panelWidth / 2 + 16, centerY - panelHeight / 2 + 16 + 48, panelWidth - 32, 32, Fonts.regular, -1, Anchor.LEFT, Anchor.CENTER));
		elements.add(new TextField2(this, texts[0], centerX - panelWidth / 2 + 16, centerY + panelHeight / 2 - 16 - 48 + 8, panelWidth - 32 - 48 - 16 - 48, 32, Fonts.regular, -1, Anchor.LEFT, Anchor.CENTER));
	}
	
	@Override
	public void onMove(int x, int y)
	{
		super.onMove(x, y);

		if (shaking)
		{
			shakeOffset += (-Fonts.small.getHeight() * 2 - shakeOffset) / 5;
			if (shakeTimer.hasElapsed(2)) shaking = false;
		}
		else
		{
			shakeTimer.restart();
		}
		if (!shaking) shakeOffset += (0.0F - shakeOffset) / 5;
	}
	
	@Override
	public void attach(Widget element)
	{
		switch (elements.indexOf(element))
		{
		case 0:
			((SocialScreen)parent).openOverlay(null);
			break;
		case 1:
			submit();
			break;
		}
	}
	
	@Override
	public void onMouseDown(int x, int y, int button)
	{
		super.onMouseDown(x, y, button);

	}

	@Override
	public void onMouseUp(int x, int y, int button)
	{
		super.onMouseUp(x, y, button);
	}
	
	@Override
	public void onMouseWheel(int key)
	{
		super.onMouseWheel(key);
	}
	
	private int selectedIndex;
	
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
			if (selectedIndex != -1)
			{
				if (((TextField)elements.get(2)).getText().length() > 0)
				{
					if (elements.get(2).pressed)
					{
						// Complete the typed name with the selected suggestion
						String current = ((TextField)elements.get(2)).getText();
						List<String> suggestions = new ArrayList();
						for (c_2 info : (Collection<c_2>) client.n_2.b9.c())
						{
							String value = info.b().getName();

							if (value.toLowerCase().startsWith(current.toLowerCase()) && !value.equalsIgnoreCase(current)) suggestions.add(value);
						}

						String value = (String)suggestions.get(selectedIndex);
						String auto = value.substring(((TextField)elements.get(2)).text.length(), value.length());
						((TextField)elements.get(2)).setText(((TextField)elements.get(2)).text + auto);
						((TextField)elements.get(2)).cursor += auto.length();
						((TextField)elements.get(2)).selectionStart = ((TextField)elements.get(2)).cursor;
						((TextField)elements.get(2)).selectionEnd = ((TextField)elements.get(2)).cursor;
					}
				}
			}
			else
			{
				submit();
			}
			break;
		case Keyboard.KEY_UP:
			selectedIndex -= 1;
			break;
		case Keyboard.KEY_DOWN:
			selectedIndex += 1;
			break;
		}
	}
	
	@Override
	public void onCharTyped(int key, char typedChar)
	{
		super.onCharTyped(key, typedChar);
	}

	public void submit()
	{
		String username = ((TextField)elements.get(2)).text;
		String reason = ((TextField)elements.get(3)).text;
		if ((username != null) && (username.length() > 0) && (reason != null) && (reason.length() > 0))
		{
			busy = true;
			new SubmitThread(this, username, reason).start();
		}
		else if ((username != null) && (username.length() > 0))
		{
			message = texts[3];
			shaking = true;
		}
		else
		{
			message = texts[4];
			shaking = true;
		}

		if (shakeOffset < -Fonts.small.getHeight() * 1.5F) shaking = false;
	}
	
	@Override
	public void render(float partialTicks)
	{
		DrawUtil.drawRect(0, 0, Display.getWidth(), Display.getHeight(), ClientUtils.withAlpha(Color2.BLACK.value, 0.7F * partialTicks));
		DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight / 2 + 48, centerX + panelWidth / 2, centerY + panelHeight / 2, ClientUtils.withAlpha(-14671840, 1.0F * partialTicks));
		DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight / 2, centerX + panelWidth / 2, centerY - panelHeight / 2 + 48, ClientUtils.withAlpha(Color2.GREEN.value, 1.0F * partialTicks));
		DrawUtil.drawStringAligned(Fonts.large, centerX, centerY - panelHeight / 2 + 24, label, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * partialTicks), Anchor.CENTER, Anchor.CENTER);

		if (busy)
		{
			DrawUtil.drawSpinner(centerX + panelWidth / 2 - 16 - 24, centerY + panelHeight / 2 - 16 - 24, 8, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * partialTicks));
		}
		else if ((Client.getInstance().connection.owner != null) && (Client.getInstance().connection.owner.avatar != null))
		{
			DrawUtil.drawTexturedRect(centerX + panelWidth / 2 - 16 - 48, centerY + panelHeight / 2 - 16 - 48, 48, 48, Client.getInstance().connection.owner.avatar.getTexture(), ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * partialTicks));
		}
		
		super.render(partialTicks);
		if (((TextField)elements.get(2)).getText().length() > 0)
		{
			if (elements.get(2).pressed)
			{
				// Suggest online player names that start with the typed text
				String current = ((TextField)elements.get(2)).getText();
				List<String> suggestions = new ArrayList();
				for (c_2 info : (Collection<c_2>) client.n_2.b9.c())
				{
					String value = info.b().getName();

					if ((value.toLowerCase().startsWith(current.toLowerCase())) && (!value.equalsIgnoreCase(current))) suggestions.add(value);

				}

				if (!suggestions.isEmpty())
				{
					selectedIndex = Math.min(Math.max(0, selectedIndex), suggestions.size() - 1);
					float x;
					float y;
					float width;
					float height;
					DrawUtil.drawRect((x = ((TextField)elements.get(2)).x) - 4, (y = ((TextField)elements.get(2)).y) + (height = ((TextField)elements.get(2)).height), x + (width = ((TextField)elements.get(2)).width) + 4, y + height + suggestions.size() * Fonts.suggestion.getHeight(), ClientUtils.withAlpha(Color2.BLACK.value, 0.8F * partialTicks));
					for (int i = 0; i < suggestions.size(); i++) {
						DrawUtil.drawString(Fonts.suggestion, x + 2, y + height + i * Fonts.suggestion.getHeight(), suggestions.get(i), ClientUtils.withAlpha(selectedIndex == i ? Color2.GREEN.value : Color2.WHITE.value, 1.0F * partialTicks));}
				}
				else
				{
					selectedIndex = -1;
				}
			}
			else
			{
				selectedIndex = -1;
			}
		}
		else {
			selectedIndex = -1;
		}

		DrawUtil.enableScissor(centerX - Fonts.small.getWidth(message) / 2, 0 + (centerY + panelHeight / 2) + Fonts.small.getHeight() / 2, centerX + Fonts.small.getWidth(message) / 2, 0 + (centerY + panelHeight / 2) + Fonts.small.getHeight() * 1.5F);
		DrawUtil.drawStringAligned(Fonts.small, centerX, 0 + (centerY + panelHeight / 2) - Fonts.small.getHeight(message) - shakeOffset, message, ClientUtils.withAlpha(-43691, 1.0F * partialTicks), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.disableScissor();
	}
	
	private static final String[] texts;
	
	static
	{
		// 0, 1: the fields' texts
		texts = new String[] { decode("\u0015$\u0002\u001e\u0019?$"), decode("\u0008-\u0010\u0014\u001d*a\u001f\u000c\u0015="), decode(""), decode(""), decode("") };
	}

	// Strings are stored XOR-encoded and decoded once when the class loads
	private static String decode(String value)
	{
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
			case 0:
				key = 88;
				break;
			case 1:
				key = 65;
				break;
			case 2:
				key = 113;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 120;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
