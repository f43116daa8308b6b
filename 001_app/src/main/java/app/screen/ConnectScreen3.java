/*
 * Shows a waiting screen with a title, a subtitle, a spinner and one red Cancel button. Triggering
 * that button calls a method on an object held by the client's current screen, if that object is
 * non-null, and then switches the client to a screen kept by that same current screen.
 */
package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.module.GameState;
import app.items.ui.Button;
import app.items.ui.Widget;
import app.util.Anchor;
import app.util.ClientUtils;

import net.minecraft.o.aB;

import org.lwjgl.opengl.Display;

public class ConnectScreen3 extends Screen {

	private static final String[] labels;
	static {
		final String[] arr = new String[3];
		arr[0] = new String("".toCharArray()).intern();
		arr[1] = new String("Cancel".toCharArray()).intern();
		arr[2] = new String("".toCharArray()).intern();
		labels = arr;
	}
	private String subtitle;

	public ConnectScreen3(Screen parent, String inSubtitle) {
		super(parent);
		subtitle = inSubtitle;
	}

	// INIT //

	@Override
	public void init() {
		label = labels[2];
		// Clears GameState.wrapperList. The single button is at index 0, which is the case attach
		// handles.
		GameState.wrapperList.clear();
		elements.clear();
		elements.add(new Button(this, labels[1], Display.getWidth() / 2 - 200, Display.getHeight() - 128, 400,
				64, Fonts.button, Color2.RED.value, null, 0));
	}

	@Override
	public void attach(Widget widget) {
		switch (elements.indexOf(widget)) {
		case 0: {
			if (((net.minecraft.client.f.e)client.aN).z != null) ((net.minecraft.client.f.e)client.aN).z.a(new aB(labels[0]));
			client.a(((net.minecraft.client.f.e)client.aN).A);
			break;
		}
		default:
			break;
		}
	}

	// RENDER //

	@Override
	public void render(float pct) {
		// The label is anchored at its bottom and the subtitle at its top, on the same y, so they
		// stack at that line.
		DrawUtil.drawStringAligned(Fonts.large, Display.getWidth() / 2, Display.getHeight() - 192,
				label, ClientUtils.withAlpha(Color2.WHITE.value, 1f * pct), Anchor.CENTER, Anchor.BOTTOM);
		DrawUtil.drawStringAligned(Fonts.large, Display.getWidth() / 2, Display.getHeight() - 192,
				subtitle, ClientUtils.withAlpha(Color2.DARKBLUE.value, 1f * pct), Anchor.CENTER, Anchor.TOP);
		DrawUtil.drawSpinner(Display.getWidth() / 2, Display.getHeight() / 2, 32f, ClientUtils.withAlpha(Color2.WHITE.value, 1f * pct));
		super.render(pct);
	}

}
