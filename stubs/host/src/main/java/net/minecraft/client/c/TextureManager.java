// Host stand-in: TextureManager (type of Minecraft.I()); the vanilla font texture is not used, so bind is a no-op.
package net.minecraft.client.c;

import net.minecraft.o.ResourceLocation;

public class TextureManager {

	public void b(ResourceLocation location) {
	}
}
