// Host stand-in: LanguageManager (type of Minecraft.E()); no members are used.
package net.minecraft.client.j;

public class LanguageManager {
}
