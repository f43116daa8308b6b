package app.module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModuleUpdater {
	public static List<NotificationToast> modules = new CopyOnWriteArrayList<NotificationToast>();

	public static void updateAll() {
		boolean hasModules = modules.size() > 0;
		
		if(hasModules) {
			modules.get(0).update();
			if(modules.size() > 1) {
				for(int i = 1; i < modules.size(); i++) {
					modules.get(i).timer.restart();
				}
			}
		}
	}
	
	public static void renderAll(float delta) {
		boolean hasModules = modules.size() > 0;
		
		if(hasModules) modules.get(0).render(delta);
	}

}
