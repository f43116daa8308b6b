package app.module;

import org.lwjgl.opengl.Display;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.util.ClientUtils;
import app.util.Stopwatch;

/** A note in the corner of the game about a new message or friend request; shown for five seconds. */
public class NotificationToast {
	public final Stopwatch timer = new Stopwatch();
	private final String text;

	public NotificationToast(String text) {
		this.text = text;
		this.timer.restart();
	}

	public void update() {
		if(timer.hasElapsed(5)) ModuleUpdater.modules.remove(this);
	}

	public void render(float alpha) {
		float width = Fonts.regular.getWidth(text) + 24;
		DrawUtil.drawRect(Display.getWidth() - width - 16, 16, Display.getWidth() - 16, 56, ClientUtils.withAlpha(Color2.BLACK.value, 0.7f * alpha));
		DrawUtil.drawRect(Display.getWidth() - width - 16, 54, Display.getWidth() - 16, 56, ClientUtils.withAlpha(Color2.GREEN.value, alpha));
		DrawUtil.drawString(Fonts.regular, Display.getWidth() - width - 4, 36 - Fonts.regular.getHeight() / 2, text, ClientUtils.withAlpha(Color2.WHITE.value, alpha));
	}

}
