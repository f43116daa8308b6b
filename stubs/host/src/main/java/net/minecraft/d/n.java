// Host stand-in: WorldSettings (obfuscated net.minecraft.d.n); its fields are read by the stand-in's WorldInfo.
package net.minecraft.d;

public class n {
	public final long seed;
	public final S gameType;
	public final boolean mapFeatures, hardcore;
	public final t worldType;
	public String generatorOptions = "";
	public boolean bonusChest, commands;

	public n(long seed, S gameType, boolean mapFeatures, boolean hardcore, t worldType) {
		this.seed = seed;
		this.gameType = gameType;
		this.mapFeatures = mapFeatures;
		this.hardcore = hardcore;
		this.worldType = worldType;
	}

	public n a(String options) {
		generatorOptions = options;
		return this;
	}

	/** enableBonusChest */
	public n b() {
		bonusChest = true;
		return this;
	}

	/** enableCommands */
	public n d() {
		commands = true;
		return this;
	}
}
