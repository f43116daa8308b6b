// Host stand-in: GuiSleepMP (obfuscated net.minecraft.client.k.C).
package net.minecraft.client.k;

public class C extends B {
}
