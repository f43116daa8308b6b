package app.module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.client.z;
import net.minecraft.d.f.j;

/** The worlds of the host's saves folder, loaded and sorted by SortThread. */
public class ComponentManager {
	/**
	 * Copy-on-write, so readers can iterate while another thread changes the list.
	 */
	static List<j> worlds = new CopyOnWriteArrayList<j>();
	static final z minecraft = z.at();
	static final Log logger = new Log();

	public static void startLoadThread() {
		new SortThread().start();
	}

	public static j get(int index) {
		// An out-of-range index gives null instead of throwing, since a row's index can outlive a
		// reload.
		if(index >= 0 && index < worlds.size()) return worlds.get(index);
		return null;
	}

	public static Iterable<j> getWorlds() {
		return worlds;
	}

	/** The index of the world in the same folder; the list is replaced by each reload. */
	public static int indexOf(j world) {
		// Entries are matched by e() rather than by identity, so an entry from before a reload
		// still finds its index.
		for(int i = 0; i < worlds.size(); i++) if(worlds.get(i).e().equals(world.e())) return i;
		return -1;
	}

	public static int size() {
		return worlds.size();
	}

	static class Log {
		void error(String message, Throwable thrown) {
			Logger.getLogger(ComponentManager.class.getName()).log(Level.SEVERE, message, thrown);
		}
	}

}
