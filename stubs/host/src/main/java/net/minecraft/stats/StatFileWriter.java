// Host stand-in: StatFileWriter (type of EntityPlayerSP.y_3()); no members are used.
package net.minecraft.stats;

public class StatFileWriter {
}
