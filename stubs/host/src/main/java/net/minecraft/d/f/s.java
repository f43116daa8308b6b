// Host stand-in: ISaveFormat (obfuscated net.minecraft.d.f.s) on the real folders of <gameDir>/saves.
package net.minecraft.d.f;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.u;
import net.minecraft.d.n;

public class s {
	private final File saves;

	public s(File saves) {
		this.saves = saves;
	}

	/** getSaveList: every folder holding a level file. */
	public List<j> a() throws u {
		List<j> list = new ArrayList<>();
		File[] folders = saves.listFiles(File::isDirectory);
		if (folders != null)
			for (File folder : folders) {
				l info = l.read(folder);
				if (info != null)
					list.add(new j(folder.getName(), info));
			}
		return list;
	}

	/** getWorldInfo: null when the folder does not exist. */
	public l a(String folder) {
		File dir = new File(saves, folder);
		if (!dir.isDirectory())
			return null;
		l info = l.read(dir);
		return info != null ? info : new l(folder);
	}

	/** getSaveLoader */
	public p a(String folder, boolean storePlayerData) {
		return new p(new File(saves, folder));
	}

	/** renameWorld */
	public void a(String folder, String newName) {
		File dir = new File(saves, folder);
		l info = l.read(dir);
		if (info == null)
			return;
		info.name = newName;
		try {
			info.write(dir);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** flushCache */
	public void b() {
	}

	/** deleteWorldDirectory */
	public boolean c(String folder) {
		return delete(new File(saves, folder));
	}

	/** canLoadWorld */
	public boolean d(String folder) {
		return new File(new File(saves, folder), l.FILE).isFile();
	}

	/** Stand-in internal, for launching a world: writes the level file (from the settings, or keeps the old data when null). */
	public void launch(String folder, String name, n settings) {
		File dir = new File(saves, folder);
		dir.mkdirs();
		l info = settings != null ? new l(settings, name) : l.read(dir);
		if (info == null)
			info = new l(name);
		info.lastPlayed = System.currentTimeMillis();
		try {
			info.write(dir);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static boolean delete(File file) {
		File[] children = java.nio.file.Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		return file.delete();
	}
}
