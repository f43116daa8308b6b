// Host stand-in: ClickEvent (type of ChatStyle.n()).
package net.minecraft.o;

public class ClickEvent {
	public enum Action { OPEN_URL, RUN_COMMAND, SUGGEST_COMMAND }

	private final Action action;
	private final String value;

	public ClickEvent(Action action, String value) {
		this.action = action;
		this.value = value;
	}

	public Action a() {
		return action;
	}

	public String b() {
		return value;
	}
}
