// Host stand-in: RenderManager (obfuscated net.minecraft.client.c.f.h); no 3D, so it draws nothing.
package net.minecraft.client.c.f;

import net.minecraft.m.Entity;

public class h {

	public void a(float playerViewY) {
	}

	public void a(boolean renderShadow) {
	}

	public boolean a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		return false;
	}
}
