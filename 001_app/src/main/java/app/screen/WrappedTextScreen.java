package app.screen;

import app.Client;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.gui.draw.Icon;
import app.items.ui.ImageWidget;
import app.items.ui.TextField;
import app.items.ui.TextField2;
import app.items.ui.Widget;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.lwjgl.opengl.Display;
import org.lwjgl.input.Keyboard;

public class WrappedTextScreen extends Screen
{
	private float shakeOffset;
	boolean shaking;
	private boolean loading;
	String message = "";
	private Stopwatch shakeTimer = new Stopwatch();
	boolean busy;
	private float centerX;
	private float centerY;
	private float panelWidth;
	private float panelHeight;
	String title;
	private String text;
	private Icon icon;
	private List<String> lines;

	public WrappedTextScreen(Screen parent, String title, String text)
	{
		super(parent);
		this.title = title;
		this.text = text;
		icon = Textures.download(String.format(texts[2], new Object[] { title, texts[3] }));
		lines = new CopyOnWriteArrayList();
		if (text == null) return;
		// Wrap the text into lines no wider than 384, breaking at the last space where possible
		int lastIndex = 0;
		for (int i = 0; i <= text.length(); i++)
		{
			String line = "";
			line = text.substring(lastIndex, i);
			if (Fonts.regular.getWidth(line) > 384)
			{
				int lastSpace = -1;
				for (int j = i - 1; j > lastIndex; j--)
					if (text.charAt(j) == ' ')
					{
						lastSpace = j + 1;
						break;
					}
				if (lastSpace >= lastIndex) {
					i = lastSpace;
				} else {
					i--;
				}
				lines.add(text.substring(lastIndex, i));
				lastIndex = i;
			}
		}
		lines.add(text.substring(lastIndex, text.length()));
	}

	@Override
	public void init()
	{
		label = (texts[0] + title);
		shakeOffset = 0.0F;
		shaking = false;
		busy = false;
		centerX = (Display.getWidth() / 2);
		centerY = (Display.getHeight() / 2);
		panelWidth = 550.0F;
		panelHeight = 200.0F;
		elements.clear();
		elements.add(new ImageWidget(this, (float)(centerX + panelWidth / 2 - 16 - 24), centerY - panelHeight / 2 + 12, 24, 24, 0, Textures.navIcons[3]));
		elements.add(new ImageWidget(this, (float)(centerX + panelWidth / 2 - 16 - 48 - 16 - 24), centerY + panelHeight / 2 - 16 - 48 + 12, 24, 24, Color2.WHITE.value, Textures.buttonIcons[2]));
		elements.add(new TextField2(this, texts[1], centerX - panelWidth / 2 + 16, centerY + panelHeight / 2 - 16 - 48 + 8, panelWidth - 32 - 48 - 16 - 48, 32, Fonts.regular, -1, Anchor.LEFT, Anchor.CENTER));
	}

	@Override
	public void onMove(int x, int y)
	{
		super.onMove(x, y);
		panelHeight = (160 + Math.max(lines.size() * Fonts.regular.getHeight(), 0));
		elements.get(0).y = (centerY - panelHeight / 2 + 12);
		elements.get(1).y = (centerY + panelHeight / 2 - 16 - 48 + 12);
		elements.get(2).y = (centerY + panelHeight / 2 - 16 - 48 + 8);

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
		}
	}

	@Override
	public void onCharTyped(int key, char typedChar)
	{
		super.onCharTyped(key, typedChar);
	}

	public void submit()
	{
		String query = ((TextField)elements.get(2)).text;
		if ((query != null) && (query.length() > 0))
		{
			busy = true;
			new SearchThread(this, query).start();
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

		if ((icon != null) && (icon.getTexture() != null)) DrawUtil.drawTexturedRect(centerX - panelWidth / 2 + 16, centerY - panelHeight / 2 + 48 + 16, 48, 48, icon.getTexture(), ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * partialTicks));

		float sweepAngle = 400;
		float height = 32 + Math.max((lines.size() - 1) * Fonts.regular.getHeight(), 0);

		DrawUtil.drawEllipse(centerX - panelWidth / 2 + 104, centerY - panelHeight / 2 + 72 + height / 2, 90.0F, 270.0F, 15.0F, height / 2.0F - 1.0F, ClientUtils.withAlpha(Color2.GREEN.value, 1.0F * partialTicks));
		DrawUtil.drawEllipse(centerX - panelWidth / 2 + 104 + sweepAngle, centerY - panelHeight / 2 + 72 + height / 2, -90.0F, 90.0F, 15.0F, height / 2.0F - 1.0F, ClientUtils.withAlpha(Color2.GREEN.value, 1.0F * partialTicks));
		DrawUtil.drawRect(centerX - panelWidth / 2 + 104, centerY - panelHeight / 2 + 72, centerX - panelWidth / 2 + 104 + sweepAngle, centerY - panelHeight / 2 + 72 + height, ClientUtils.withAlpha(Color2.GREEN.value, 1.0F * partialTicks));

		for (int n = 0; n < lines.size(); n++) {
			DrawUtil.drawStringAligned(Fonts.regular, centerX - panelWidth / 2 + 112, centerY - panelHeight / 2 + 88 + n * Fonts.regular.getHeight(), lines.get(n), ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * partialTicks), Anchor.LEFT, Anchor.CENTER);
		}

		if (busy)
		{
			DrawUtil.drawSpinner(centerX + panelWidth / 2 - 16 - 24, centerY + panelHeight / 2 - 16 - 24, 8, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * partialTicks));
		}
		else if ((Client.getInstance().connection.owner != null) && (Client.getInstance().connection.owner.avatar != null))
		{
			DrawUtil.drawTexturedRect(centerX + panelWidth / 2 - 16 - 48, centerY + panelHeight / 2 - 16 - 48, 48, 48, Client.getInstance().connection.owner.avatar.getTexture(), ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * partialTicks));
		}

		super.render(partialTicks);

		DrawUtil.enableScissor(centerX - Fonts.small.getWidth(message) / 2, 0 + (centerY + panelHeight / 2) + Fonts.small.getHeight() / 2, centerX + Fonts.small.getWidth(message) / 2, 0 + (centerY + panelHeight / 2) + Fonts.small.getHeight() * 1.5F);
		DrawUtil.drawStringAligned(Fonts.small, centerX, 0 + (centerY + panelHeight / 2) - Fonts.small.getHeight(message) - shakeOffset, message, ClientUtils.withAlpha(-43691, 1.0F * partialTicks), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.disableScissor();
	}

	private static final String[] texts;

	static
	{
		// 1: the field's text
		texts = new String[] { decode(""), decode("\u001aC\u00031\"0C"), decode(""), decode(""), decode("") };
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
				key = 87;
				break;
			case 1:
				key = 38;
				break;
			case 2:
				key = 112;
				break;
			case 3:
				key = 66;
				break;
			default:
				key = 67;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
