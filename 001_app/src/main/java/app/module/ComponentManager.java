package app.module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.client.z;
import net.minecraft.d.f.j;

/** The worlds of the host's saves folder, loaded and sorted by SortThread. */
public class ComponentManager {
	static List<j> components = new CopyOnWriteArrayList<j>();
	static final z minecraft = z.at();
	static final Log logger = new Log();

	public static void startLoadThread() {
		new SortThread().start();
	}

	public static j get(int index) {
		if(index >= 0 && index < components.size()) return components.get(index);
		return null;
	}

	public static Iterable<j> getComponents() {
		return components;
	}

	/** The index of the world in the same folder; the list is replaced by each reload. */
	public static int indexOf(j component) {
		for(int i = 0; i < components.size(); i++) if(components.get(i).e().equals(component.e())) return i;
		return -1;
	}

	public static int size() {
		return components.size();
	}

	static class Log {
		void error(String message, Throwable thrown) {
			Logger.getLogger(ComponentManager.class.getName()).log(Level.SEVERE, message, thrown);
		}
	}

}
