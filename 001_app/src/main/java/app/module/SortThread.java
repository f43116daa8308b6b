package app.module;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.u;
import net.minecraft.d.f.j;

class SortThread extends Thread {
	private static final String logTag = "";

	@Override
	public void run() {
		try {
			List<j> worlds = ComponentManager.minecraft.q().a();
			Collections.sort(worlds);
			ComponentManager.worlds = worlds;
		} catch(u exception) {
			ComponentManager.logger.error(logTag, exception);
		}
	}

}
