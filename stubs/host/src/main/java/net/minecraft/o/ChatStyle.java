// Host stand-in: ChatStyle (type of IChatComponent.c()).
package net.minecraft.o;

public class ChatStyle {
	private final EnumChatFormatting color;
	private final ClickEvent click;
	private final HoverEvent hover;
	private final String insertion;

	public ChatStyle(EnumChatFormatting color, ClickEvent click, HoverEvent hover, String insertion) {
		this.color = color;
		this.click = click;
		this.hover = hover;
		this.insertion = insertion;
	}

	public EnumChatFormatting b() {
		return color;
	}

	public ClickEvent n() {
		return click;
	}

	public HoverEvent e() {
		return hover;
	}

	public String d() {
		return insertion;
	}
}
