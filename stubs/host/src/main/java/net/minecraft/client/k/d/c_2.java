// Host stand-in: GuiAchievements (obfuscated net.minecraft.client.k.d.c_2).
package net.minecraft.client.k.d;

import net.minecraft.client.k.A;
import net.minecraft.stats.StatFileWriter;

public class c_2 extends A {

	public c_2(A parent, StatFileWriter stats) {
		super(parent, "Achievements");
	}
}
