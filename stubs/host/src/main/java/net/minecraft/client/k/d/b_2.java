// Host stand-in: GuiStats (obfuscated net.minecraft.client.k.d.b_2).
package net.minecraft.client.k.d;

import net.minecraft.client.k.A;
import net.minecraft.stats.StatFileWriter;

public class b_2 extends A {

	public b_2(A parent, StatFileWriter stats) {
		super(parent, "Statistics");
	}
}
