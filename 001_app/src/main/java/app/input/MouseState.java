package app.input;

/** The mouse position of this frame, top-left origin. */
public class MouseState {
	public static int[] position = new int[2];
}
