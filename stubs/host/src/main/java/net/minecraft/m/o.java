// Host stand-in: EntityLivingBase (obfuscated net.minecraft.m.o).
package net.minecraft.m;

public class o extends Entity {
	public float bc, as, V, aT, aQ;

	protected o(String name) {
		super(name);
	}
}
