package app.items.ui.model.list;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.module.ItemRegistry;
import app.util.ClientUtils;
import app.util.Stopwatch;
import net.minecraft.client.z;

public abstract class ServerEntry extends HoverWidget {
	
	public int serverId;
	
	public int clickCount;
	
	public Stopwatch hoverTimer;
	
	final z minecraft;
	
	public boolean loading;
	
	public ServerEntry(ScrollPanel owner, int serverId, float x, float y, float width, float height, float targetX, float targetY) {
		super(owner, x, y, width, height, targetX, targetY);
		this.minecraft = z.at();
		this.clickCount = 0;
		this.hoverTimer = new Stopwatch();
		this.serverId = serverId;
		this.hoverTimer.restart();
		this.loading = false;
		this.elements.clear();
	}
	
	@Override
	public void onMove(int mouseX, int mouseY) {
		super.onMove(mouseX, mouseY);
		this.hovered2 = this.contains(mouseX, mouseY) && this.owner.isHovered(mouseX, mouseY);
		if (this.clickCount == 2) {
			this.onAction(mouseX, mouseY);
			this.clickCount = 0;
		}
		
		if (this.hoverTimer.hasElapsed(0.3F)) {
			this.hoverTimer.restart();
			this.clickCount = 0;
		}
		
	}
	
	@Override
	public void onMouseDown(int mouseX, int mouseY, int button) {
		if (this.hovered2) {
			if (this.clickCount == 0) {
				this.hoverTimer.restart();
			}
			
			++this.clickCount;
		}
		
		super.onMouseDown(mouseX, mouseY, button);
	}
	
	public void onAction(int mouseX, int mouseY) {
	}
	
	@Override
	public abstract void attach(Widget widget);
	
	@Override
	public void render(float delta) {
		DrawUtil.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, ClientUtils.withAlpha(0xFF1A1A1A, this.hoverProgress * delta));
		if (this.loading) {
			DrawUtil.drawSpinner(this.x + this.width / 2.0F, this.y + this.height / 2.0F, 8.0F, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * delta));
		} else {
			boolean noIcon = true;
			if (ItemRegistry.getItemAt(this.serverId) != null) {
				if (ItemRegistry.getItemAt(this.serverId).icon != null && ItemRegistry.getItemAt(this.serverId).icon.getTexture() != null) {
					DrawUtil.drawTexturedRectWithAlpha(this.x + 4.0F, this.y + 4.0F, 40.0F, 40.0F, ItemRegistry.getItemAt(this.serverId).icon.getTexture(), delta);
					noIcon = false;
				}
				
				if (noIcon) {
					DrawUtil.drawSpinner(this.x + 24.0F, this.y + 24.0F, 8.0F, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * delta));
				}
			}
			
			super.render(delta);
		}
	}
	
}
