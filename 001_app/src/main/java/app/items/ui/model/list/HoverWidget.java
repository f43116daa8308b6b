package app.items.ui.model.list;

import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.screen.Panel;
import net.minecraft.m.l;

public class HoverWidget extends Panel {
	
	public ScrollPanel owner;
	
	public boolean visible;
	public boolean selectable;
	
	public boolean hovered2;
	public boolean pressed;
	
	public float targetX;
	public float targetY;
	
	public float hoverProgress;
	public float pressProgress;
	
	public static boolean blinkState;
	
	public HoverWidget(ScrollPanel owner, float x, float y, float width, float height, float targetX, float targetY) {
		super(x, y, width, height);
		this.owner = owner;
		this.visible = true;
		this.selectable = true;
		this.targetX = targetX;
		this.targetY = targetY;
	}
	
	@Override
	public void onMove(int mouseX, int mouseY) {
		boolean state = blinkState;
		this.hovered2 = this.contains(mouseX, mouseY) && this.selectable;
		this.pressProgress = this.pressProgress + ((this.pressed ? 1.0F : 0.0F) - this.pressProgress) / 2.0F;
		this.pressProgress = Math.min(Math.max(0.0F, this.pressProgress), 1.0F);
		this.hoverProgress = this.hoverProgress + ((this.hovered2 ? 1.0F : 0.0F) - this.hoverProgress) / 2.0F;
		this.hoverProgress = Math.min(Math.max(0.0F, this.hoverProgress), 1.0F);
		super.onMove(mouseX, mouseY);
		if (l.ag != 0) {
			blinkState = state ^ true;
		}
		
	}
	
	@Override
	public void onMouseDown(int mouseX, int mouseY, int button) {
		this.pressed = this.hovered2;
		super.onMouseDown(mouseX, mouseY, button);
	}
	
	@Override
	public boolean contains(int mouseX, int mouseY) {
		return this.owner.hovered && super.contains(mouseX, mouseY);
	}
	
	@Override
	public void attach(Widget widget) {
	}
	
}
