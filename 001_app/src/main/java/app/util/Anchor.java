package app.util;

/** Where a text or widget is anchored. */
public enum Anchor {
	LEFT, CENTER, RIGHT, TOP, BOTTOM
}
