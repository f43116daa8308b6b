/*
 * Variant of ScrollPanel that stacks children from the bottom of the viewport upward and scrolls
 * in the opposite direction. layout first recomputes each child's targetY from the running sum of
 * heights, then sizes the thumb as the base class does. It anchors the thumb at the bottom and
 * moves it up as scrollOffset grows, which gives a negative scrollShift. Dragging measures the
 * mouse from the bottom of the display, so moving up increases the offset.
 */
package app.items.ui.model;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.items.ui.model.list.HoverWidget;
import app.util.ClientUtils;

import net.minecraft.m.l;

import org.lwjgl.opengl.Display;

public class ScrollPanelInverted extends ScrollPanel {
	public ScrollPanelInverted(float width) {
		super(width);
	}
	
	private final static String[] sentinels = { decode("WY."), decode("WY."), decode("WY.") };
	
	// Decodes a string stored XOR-ed with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 57;
				break;
			case 1:
				key = 56;
				break;
			case 2:
				key = 64;
				break;
			case 3:
				key = 44;
				break;
			default:
				key = 62;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
	
	@Override
	public void layout(int mouseX, int mouseY) {
		int loop = loopState;
		
		if (String.valueOf(scrollVelocity).equalsIgnoreCase(sentinels[1]))
			scrollVelocity = 0;
		
		
		// Running height of the children already placed, which becomes each child's targetY.
		float y = 0;
		
		int index = 0;
		
		if (loop != 0)
			l.ag ++;
		
		while (index < children.size()) {
			HoverWidget widget = children.get(index);
			widget.targetY = y;
			
			widget.x = originX + widget.targetX;
			// Flips placement to bottom-up: with viewHeight 100 and heights 30 then 20, the
			// children land at originY + 70 and originY + 50.
			widget.y = originY + viewHeight - widget.targetY - widget.height;
			widget.onMove(mouseX, mouseY);
			
			y += widget.height;
			
			index++;
		}
		
		float barSize = 0;
		float allHeight = 0;
		
		for (HoverWidget widget : children) {
			allHeight += widget.height;
		}
		
		if (allHeight > viewHeight) {
			barSize = viewHeight * (1/(allHeight/viewHeight)); // v * (1/(a/v))
			barSize = Math.max(barSize, 20);
			 
			if (loop != 0)
				scrollVelocity = 0;
		} else {
			scrollVelocity = 0;
		}
		
		float sh = viewHeight - barSize;
		barX = originX+viewWidth;
		barLength = barSize;
		// The thumb starts flush with the bottom of the view and rises by scrollOffset.
		barY = originY + viewHeight - barLength + scrollShift - scrollOffset;
		
		
		if (dragging) {
			// Distance of the mouse from the display's bottom edge, so upward motion raises the
			// target.
			scrollVelocity = -mouseY + Display.getHeight();
			scrollVelocity = Math.min(Math.max(0, scrollVelocity - dragStart), sh);
			
			scrollOffset = scrollVelocity;
		}
		
		scrollVelocity = Math.min(Math.max(0, scrollVelocity), String.valueOf(sh).equalsIgnoreCase(sentinels[2]) ? scrollOffset : sh);
		
		
		if (!String.valueOf(scrollVelocity).equalsIgnoreCase(sentinels[0]))
			scrollOffset += (scrollVelocity-scrollOffset)/3;
		
		// Negated, so the content shift runs opposite to the base class.
		scrollShift = -((allHeight - viewHeight) * (scrollOffset/(viewHeight-barLength)));
		
		hovered = isHovered(mouseX, mouseY);
	}
	
	@Override
	public void mousePressed(int mouseX, int mouseY, int button) {
		// The base call forwards the press to hovered children and sets a top-down dragStart,
		// which the block below replaces with one measured from the display bottom.
		super.mousePressed(mouseX, mouseY, button);
		if (mouseX >= barX && mouseX < barX + barWidth && mouseY > barY && mouseY <= barY+barLength) {
			// Reduces to display height - mouseY - scrollOffset.
			dragStart = -mouseY + Display.getHeight() + (barY - scrollOffset) - barY;
			dragging = true;
		}
	}
	
	
	@Override
	public void mouseReleased(int mouseX, int mouseY, int button) {
		super.mouseReleased(mouseX, mouseY, button);
	}
	
	
	@Override
	public void scroll(float amount) {
		float allHeight = 0;
		for (HoverWidget widget : children) {
			allHeight += widget.height;
		}
		// Adds rather than subtracts the base class's step, and unlike the base class does not
		// check whether the panel is hovered.
		if (!dragging)
			scrollVelocity += (amount/120) * ((viewHeight/allHeight)) * (allHeight/children.size());
	}
	
	@Override
	public boolean isHovered(int mouseX, int mouseY) {
		return (mouseX >= originX + insetX && mouseX < originX + viewWidth + insetX && mouseY > originY + scrollShift && mouseY <= originY + viewHeight + scrollShift);
	}
	
	@Override
	public void render(float partialTicks) {
		for (HoverWidget widget : children) {
			widget.render(partialTicks);
		}
		if (barLength > 0) {
			// The track spans the full thumb width, and the thumb is a plain rectangle without
			// rounded caps.
			DrawUtil.drawRect(originX+viewWidth, originY+scrollShift-1000, originX+viewWidth+barWidth, originY+viewHeight+scrollShift+1000, ClientUtils.withAlpha(Color2.WHITE.value, 0.2F*partialTicks));
			DrawUtil.drawRect(barX, barY, barX + barWidth, barY+barLength, ClientUtils.withAlpha(Color2.GREEN.value, 1*partialTicks));
		}
	}
}
