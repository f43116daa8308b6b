/*
 * A vertical volume slider: the thumb starts from MusicPlayer.volume, follows the mouse while
 * pressed, is clamped to 0..height, and its share of height is written back to MusicPlayer as a
 * percentage on every hover update; render draws a dark backdrop, a green fill up to the thumb and
 * a white thumb.
 */
package app.items.ui;

import app.music.MusicPlayer;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.screen.Panel;
import app.util.Anchor;
import app.util.ClientUtils;

public class SliderBar extends Widget {
	/**
	 * Thumb offset measured upward from the bottom edge, in pixels.
	 */
	public float thumbPos;
	
	public SliderBar(Panel screen, float x, float y, float width, float height) {
		super(screen, WidgetKind.slider, x, y, width, height, Fonts.font, Color2.WHITE.value, Anchor.LEFT, Anchor.TOP);
		// Example: volume 50 with height 100 gives 50.
		thumbPos = MusicPlayer.volume / 100F * height;
	}
	
	@Override
	public void updateHover(int mouseX, int mouseY) {
		super.updateHover(mouseX, mouseY);
		if (pressed) {
			// Mouse at the top edge gives height, at the bottom edge gives 0.
			thumbPos = (this.y+this.height)-(mouseY);
		}
		thumbPos = Math.min(Math.max(0, thumbPos), height);
		// Example: height 80 and thumbPos 20 give volume 25.
		MusicPlayer.setVolume(((1/height) * thumbPos) * 100);
	}
	
	@Override
	public void mouseClicked(int mouseX, int mouseY, int button) {
		super.mouseClicked(mouseX, mouseY, button);
		if (this.contains(mouseX, mouseY)) {
			screen.attach(this);
			pressed = true;
			// When renderDepth is not 0, execution falls through, so a hit click still clears
			// pressed and removes the widget.
			if (Widget.renderDepth == 0) {
				return;
			}
		}
		pressed = false;
		screen.elements.remove(this);
	}
	
	@Override
	public void mouseReleased(int mouseX, int mouseY, int button) {
		pressed = false;
	}
	
	@Override
	public void render(float partialTicks) {
		DrawUtil.drawRect(this.x-4, this.y-4-width/2, this.x+width+4, this.y+this.height+4+width/2, ClientUtils.withAlpha(0xFF1A1A1A, 1F * partialTicks));
		
		// Alpha scales with partialTicks for the backdrop, fill and thumb.
		DrawUtil.drawRect(this.x, this.y+this.height+width/2, this.x+width, this.y+this.height+width/2-thumbPos, ClientUtils.withAlpha(Color2.GREEN.value, 1 * partialTicks));
		
		DrawUtil.drawRect(this.x, this.y+this.height-width/2-thumbPos, this.x+width, this.y+this.height+width/2-thumbPos, ClientUtils.withAlpha(Color2.WHITE.value, 1 * partialTicks));
	}
}
