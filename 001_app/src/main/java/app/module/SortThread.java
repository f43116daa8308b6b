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
			List<j> components = ComponentManager.minecraft.q().a();
			Collections.sort(components);
			ComponentManager.components = components;
		} catch(u exception) {
			ComponentManager.logger.error(logTag, exception);
		}
	}

}
