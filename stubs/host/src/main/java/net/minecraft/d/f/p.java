// Host stand-in: ISaveHandler (obfuscated net.minecraft.d.f.p) for one world folder.
package net.minecraft.d.f;

import java.io.File;

public class p {
	private final File folder;

	p(File folder) {
		this.folder = folder;
	}

	/** loadWorldInfo */
	public l a_4() {
		return l.read(folder);
	}

	/** flush */
	public void d() {
	}
}
