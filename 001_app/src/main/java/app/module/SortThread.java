package app.module;

import java.util.Collections;

import net.minecraft.client.u;

class SortThread extends Thread {
	private static final String logTag = "";

	@Override
	public void run() {
		try {
			ComponentManager.components = ComponentManager.minecraft.q().a();
			Collections.sort(ComponentManager.components);
		} catch(u exception) {
			ComponentManager.logger.error(logTag, exception);
		}
	}

}
