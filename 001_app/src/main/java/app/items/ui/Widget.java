package app.items.ui;

import app.screen.Panel;
import app.util.Anchor;
import org.newdawn.slick.TrueTypeFont;

/** Represents an item that the user could interact with. */
public class Widget {

	/** The screen this widget is drawn on. */
	public Panel screen;

	public WidgetKind kind;

	// Properties
	public boolean visible;
	public boolean enabled;
	public boolean hovered;
	public boolean pressed;

	// Position
	public float x;
	public float y;
	public float width;
	public float height;
	public TrueTypeFont font;

	// Style
	public int color;
	public Anchor horizontalAlign;
	public Anchor verticalAlign;

	// Rendering
	public static int renderDepth = 0;

	public Widget(Panel screen, WidgetKind kind, float x, float y, float width, float height, TrueTypeFont font, int color, Anchor horizontalAlign, Anchor verticalAlign) {
		this.screen = screen;
		this.kind = kind;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.font = font;
		this.color = color;
		this.horizontalAlign = horizontalAlign;
		this.verticalAlign = verticalAlign;
		this.visible = true;
		this.enabled = true;
	}

	/** Called when the user scrolls. */
	public void mouseScrolled(int amount) {}

	/** Called when a key is pressed. */
	public void keyPressed(int code) {}

	/** Called when a key is released. */
	public void keyReleased(int code) {}

	/** Called when a character is typed. */
	public void keyTyped(int code, char c) {}

	/** Called when the mouse is pressed; a hit attaches this widget to its screen and marks it pressed. */
	public void mouseClicked(int x, int y, int button) {
		if (contains(x, y)) {
			this.screen.attach(this);
			this.pressed = true;
			if (renderDepth == 0) return;
		}
		this.pressed = false;
	}

	/** Called when a widget is released from being clicked. */
	public void mouseReleased(int x, int y, int button) {}

	public void updateHover(int x, int y) {
		this.hovered = contains(x, y) && this.enabled;
	}

	/** Returns whether this widget contains the specified point. */
	public boolean contains(int x, int y) {
		return this.screen.hovered && this.visible && (x >= this.x && x < this.x + this.width) && (y > this.y && y <= this.y + this.height);
	}

	/** Called when this widget needs to be rendered. */
	public void render(float layer) {}

}
