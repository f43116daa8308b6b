// Host stand-in: WorldSettings.GameType (obfuscated net.minecraft.d.S).
package net.minecraft.d;

public enum S {
	NOT_SET, SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	/** Vanilla falls back to SURVIVAL for an unknown name. */
	public static S getByName(String name) {
		for (S type : values())
			if (type != NOT_SET && type.name().equalsIgnoreCase(name))
				return type;
		return SURVIVAL;
	}

	public boolean isSurvivalOrAdventure() {
		return this == SURVIVAL || this == ADVENTURE;
	}

	public boolean isCreative() {
		return this == CREATIVE;
	}
}
