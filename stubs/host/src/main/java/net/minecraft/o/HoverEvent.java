// Host stand-in: HoverEvent (type of ChatStyle.e()).
package net.minecraft.o;

public class HoverEvent {
	private final aY value;

	public HoverEvent(aY value) {
		this.value = value;
	}

	public aY b() {
		return value;
	}
}
