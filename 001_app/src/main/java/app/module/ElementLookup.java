package app.module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.gui.draw.Icon;

public class ElementLookup {
	public static List<Icon> elements = new CopyOnWriteArrayList<Icon>();

	public static boolean containsName(String name) {
		return findByName(name) != null;
	}
	
	public static Icon findByName(String name) {
		for(Icon element : elements) if(element.name.equalsIgnoreCase(name)) return element;
		
		return null;
	}

}
