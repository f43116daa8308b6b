// Host stand-in: EnumChatFormatting (colour of ChatStyle.b()); toString() is the "§x" code.
package net.minecraft.o;

public enum EnumChatFormatting {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
	DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

	@Override
	public String toString() {
		return "\u00a7" + "0123456789abcdef".charAt(ordinal());
	}
}
