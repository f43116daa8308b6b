// Host stand-in: EntityOtherPlayerMP (obfuscated net.minecraft.client.l.b_2).
package net.minecraft.client.l;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.f.k;
import net.minecraft.m.o;

public class b_2 extends o {

	public b_2(k world, GameProfile profile) {
		super(profile.getName());
	}
}
