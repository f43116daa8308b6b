/*
 * Keeps a vertical list of HoverWidget children inside a fixed viewport and drives a draggable
 * scrollbar thumb beside it. Each frame, layout sizes the thumb from the children's summed heights
 * and eases scrollOffset toward the target in scrollVelocity. It then turns that offset into the
 * content shift scrollShift and places the children. mousePressed, mouseReleased and scroll only
 * change the target or drag state that the next layout reads. layout must run before mousePressed,
 * since the thumb hit test uses barX, barY and barLength from the last layout.
 */
package app.items.ui.model;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.items.ui.model.list.HoverWidget;
import app.util.ClientUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.m.l;

public class ScrollPanel {
	/**
	 * Copy-on-write list, so iteration in layout, render and the mouse handlers works on a
	 * snapshot if children are added or removed meanwhile.
	 */
	public List<HoverWidget> children = new CopyOnWriteArrayList<>();
	public float originX, originY;
	public float viewWidth, viewHeight, insetX, scrollShift;
	
	/**
	 * scrollOffset is the displayed thumb offset from the top of the track; scrollVelocity holds
	 * the target offset that scrollOffset eases toward.
	 */
	public float scrollOffset = 0;
	public float scrollVelocity = 0;
	
	public float barX, barY, barWidth, barLength, gap;
	/**
	 * Mouse y minus scrollOffset at press time, so mouseY - dragStart during a drag gives the
	 * thumb offset.
	 */
	public float dragStart;
	
	public boolean hovered;
	
	public ScrollPanel(float width) {
		this.barWidth = width;
	}
	
	protected boolean dragging = false;
	
	public static int loopState;
	private static final String[] sentinels = { decode("T65"), decode("T65"), decode("T65") };
	
	// Decodes a string stored XOR-ed with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 58;
				break;
			case 1:
				key = 87;
				break;
			case 2:
				key = 91;
				break;
			case 3:
				key = 12;
				break;
			default:
				key = 26;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
	
	public void layout(int mouseX, int mouseY) {
		int loop = loopState;
		
		if (String.valueOf(scrollVelocity).equalsIgnoreCase(sentinels[0]))
			scrollVelocity = 0;
		
		float barSize = 0;
		float allHeight = 0;
		
		for (HoverWidget widget : children) {
			allHeight += widget.height;
		}
		
		if (allHeight > viewHeight) {
			// Thumb length is viewHeight squared over allHeight, kept at least 20: viewHeight 100
			// with allHeight 400 gives 25, while allHeight 1000 gives 10, which is raised to 20.
			barSize = viewHeight * (1/(allHeight/viewHeight)); // v * (1/(a/v))
			barSize = Math.max(barSize, 20);
			
			
			if (loop != 0)
				scrollVelocity = 0;
		} else {
			// Content fits, so the target resets to zero and the offset eases back to the top.
			scrollVelocity = 0;
		}
		
		// Travel of the thumb along the track, the upper bound for the target offset.
		float sh = viewHeight - barSize;
		barX = originX+viewWidth;
		
		// The thumb sits in the same shifted coordinates as the content, hence the added
		// scrollShift.
		barY = originY + scrollShift + scrollOffset;
		barLength = barSize;
		
		if (dragging) {
			// While dragging, the target follows the mouse directly and scrollOffset jumps to it,
			// skipping the easing.
			scrollVelocity = mouseY - dragStart;
			scrollVelocity = Math.min(Math.max(0, scrollVelocity), sh);
			
				scrollOffset = scrollVelocity;
		}
		
		scrollVelocity = Math.min(Math.max(0, scrollVelocity), String.valueOf(sh).equalsIgnoreCase(sentinels[2]) ? 0 : sh);
		
		// Each call closes a third of the gap: a target of 30 from offset 0 gives 10, then about
		// 16.7.
		if (!String.valueOf(scrollVelocity).equalsIgnoreCase(sentinels[1]))
			scrollOffset += (scrollVelocity-scrollOffset)/3;
		
		// Maps thumb travel onto content overflow: viewHeight 100, allHeight 400 and thumb 25 give
		// 300 * offset / 75, so offset 75 shifts the content by 300.
		scrollShift = (allHeight - viewHeight) * (scrollOffset/(viewHeight-barLength));
		
		for (HoverWidget hoverWidget : children) {
			// Only the origin is added to each child's own target position, not scrollShift.
			hoverWidget.x = originX + hoverWidget.targetX;
			hoverWidget.y = originY + hoverWidget.targetY;
			hoverWidget.onMove(mouseX, mouseY);
		}
		
		hovered = isHovered(mouseX, mouseY);
		
		
		if (l.ag != 0)
			loopState = ++loop;
	}
	
	

	
	public void mousePressed(int mouseX, int mouseY, int button) {
		if (mouseX >= barX && mouseX < barX + barWidth && mouseY > barY && mouseY <= barY+barLength) {
			// The barY terms cancel, leaving mouseY - scrollOffset.
			dragStart = mouseY + (barY - scrollOffset) - barY;
			dragging = true;
		}
		
		// Thumb presses start a drag even outside the content area; children get the press only
		// when the panel is hovered.
		if (!hovered) return;
		
		for (HoverWidget hoverWidget : children) {
			hoverWidget.onMouseDown(mouseX, mouseY, button);
		}
	}
	
	
	public void mouseReleased(int mouseX, int mouseY, int button) {
		// Releases go to every child regardless of hover, so a press started inside always gets
		// its release.
		dragging = false;
		for (HoverWidget hoverWidget : children) {
			hoverWidget.onMouseUp(mouseX, mouseY, button);
		}
	}
	
	
	public void scroll(float amount) {
		float allHeight = 0;
		for (HoverWidget widget : children) {
			allHeight += widget.height;
		}
		// The height terms cancel to amount / 120 * viewHeight / child count: amount -120 with
		// viewHeight 100 and four children raises the target by 25. Wheel input is ignored while
		// dragging or when not hovered.
		if (!dragging && hovered)
			scrollVelocity -= (amount/120) * ((viewHeight/allHeight)) * (allHeight/children.size());
	}
	
	public boolean isHovered(int mouseX, int mouseY) {
		return (mouseX >= originX + insetX && mouseX < originX + viewWidth + insetX && mouseY > originY + scrollShift && mouseY <= originY + viewHeight + scrollShift);
	}
	
	public void render(float partialTicks) {
		for (HoverWidget widget : children) {
			widget.render(partialTicks);
		}
		
		if (barLength > 0) {
			// Faint track two units wide, centred on the thumb column and stretched 1000 past both
			// view edges; partialTicks scales every alpha drawn here.
			DrawUtil.drawRect(originX+viewWidth+barWidth/2-1, originY+scrollShift-1000, originX+viewWidth+barWidth-barWidth/2+1, originY+viewHeight+scrollShift+1000, ClientUtils.withAlpha(Color2.WHITE.value, 0.2F*partialTicks));
			DrawUtil.drawRect(barX, barY+barWidth/2, barX + barWidth, barY+barLength-barWidth/2, ClientUtils.withAlpha(Color2.GREEN.value, 1*partialTicks));
			
			// Half-circle caps of radius barWidth/2 - 1 round off the thumb, whose rectangle is
			// shortened by barWidth/2 at each end to leave room for them.
			DrawUtil.drawCircle(barX + barWidth/2, barY + barWidth/2, 180, 360, barWidth/2-1, ClientUtils.withAlpha(Color2.GREEN.value, 1*partialTicks));
			DrawUtil.drawCircle(barX + barWidth/2, barY+barLength-barWidth/2, 0, 180, barWidth/2-1, ClientUtils.withAlpha(Color2.GREEN.value, 1*partialTicks));
		}
	}
}
