// Host stand-in: GameSettings (type of Minecraft.p), vanilla defaults for the chat box.
package net.minecraft.client;

public class GameSettings {
	public int bJ = 1;
	public float ab = 1.0F;
	public float a5 = 1.0F;
	public float ag = 0.44366196F;
}
