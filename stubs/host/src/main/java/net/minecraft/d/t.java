// Host stand-in: WorldType (obfuscated net.minecraft.d.t); toString() is the name the level file stores.
package net.minecraft.d;

public class t {
	public static final t g = new t("default");
	public static final t b = new t("flat");
	public static final t d = new t("largeBiomes");
	public static final t m = new t("amplified");

	private final String name;

	private t(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
