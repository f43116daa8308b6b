package app.gui.draw;

/** The colours of the screens, as ARGB. */
public enum Color2 {
	WHITE(0xFFFFFFFF), BLACK(0xFF000000), GREEN(0xFF2ECC71), RED(0xFFE74C3C), GREY(0xFF9E9E9E), BLUE(0xFF3498DB),
	YELLOW(0xFFF1C40F), ORANGE(0xFFE67E22), MAGENTA(0xFF9B59B6), DARKGREY(0xFF424242), DARKBLUE(0xFF2C3E50),
	DARKGREEN(0xFF27AE60), DARKMAGENTA(0xFF8E44AD);

	public final int value;

	Color2(int value) {
		this.value = value;
	}
}
