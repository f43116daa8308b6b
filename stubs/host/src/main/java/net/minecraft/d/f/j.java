// Host stand-in: SaveFormatComparator (obfuscated net.minecraft.d.f.j): one entry of the world list.
package net.minecraft.d.f;

import net.minecraft.d.S;

public class j implements Comparable<j> {
	private final String folder;
	private final l info;

	j(String folder, l info) {
		this.folder = folder;
		this.info = info;
	}

	public String e() {
		return folder;
	}

	public String c() {
		return info.name;
	}

	public long g() {
		return info.lastPlayed;
	}

	public S h() {
		return info.gameType;
	}

	/** requiresConversion */
	public boolean a() {
		return false;
	}

	/** isHardcoreModeEnabled */
	public boolean b() {
		return info.hardcore;
	}

	/** getCheatsEnabled */
	public boolean f() {
		return info.commands;
	}

	/** Newest last-played first. */
	@Override
	public int compareTo(j other) {
		int byTime = Long.compare(other.g(), g());
		return byTime != 0 ? byTime : folder.compareTo(other.folder);
	}
}
