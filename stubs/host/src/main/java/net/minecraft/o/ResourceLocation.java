// Host stand-in: ResourceLocation (type of FontRenderer.n).
package net.minecraft.o;

public class ResourceLocation {
	private final String path;

	public ResourceLocation(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return path;
	}
}
