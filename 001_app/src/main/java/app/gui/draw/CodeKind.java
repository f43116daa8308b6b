package app.gui.draw;

/** What a character after '§' stands for. */
public enum CodeKind {
	COLOR, FORMAT, NONE
}
