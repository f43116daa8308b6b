package app.items.ui.model.data;

import net.minecraft.o.aY;

/** A received chat line. */
public class TextWrapper {
	public aY component;

	public TextWrapper(aY component) {
		this.component = component;
	}
}
