// Host stand-in: C0BPacketEntityAction.Action (obfuscated net.minecraft.y.c.a.w).
package net.minecraft.y.c.a;

public enum w {
	STOP_SLEEPING
}
