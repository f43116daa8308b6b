// Host stand-in: FontRenderer (type of Minecraft.J); only its texture location is read.
package net.minecraft.client.k;

import net.minecraft.o.ResourceLocation;

public class FontRenderer {
	public final ResourceLocation n = new ResourceLocation("textures/font/ascii.png");
}
