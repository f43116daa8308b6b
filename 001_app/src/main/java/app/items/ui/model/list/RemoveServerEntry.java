package app.items.ui.model.list;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.module.ItemRegistry;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Textures;

public class RemoveServerEntry extends ServerEntry {
	
	private static final String[] labels;
	
	static {
		String[] strings = new String[4];
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		labels = strings;
	}
	
	// XORs every character with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		if (chars.length == 0) return "";
		int index = 0;
		do {
			int key;
			switch (index % 5) {
				case 0:
					key = 78;
					break;
				case 1:
					key = 100;
					break;
				case 2:
					key = 81;
					break;
				case 3:
					key = 117;
					break;
				default:
					key = 65;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}
	
	public RemoveServerEntry(ScrollPanel owner, int serverId, float x, float y, float width, float height, float targetX, float targetY) {
		super(owner, serverId, x, y, width, height, targetX, targetY);
		this.elements.add(new ImageWidget(this, x + width - 12.0F, y + 20.0F, 8.0F, 8.0F, Color2.RED.value, Textures.removeIcons[0]));
	}
	
	@Override
	public void onMove(int mouseX, int mouseY) {
		super.onMove(mouseX, mouseY);
		this.elements.get(0).x = this.x + this.width - 12.0F;
		this.elements.get(0).y = this.y + 20.0F;
	}
	
	@Override
	public void onMouseDown(int mouseX, int mouseY, int button) {
		super.onMouseDown(mouseX, mouseY, button);
	}
	
	@Override
	public void onAction(int mouseX, int mouseY) {
		this.loading = true;
		WorldBackupThread t = new WorldBackupThread(this);
		t.start();
	}
	
	@Override
	public void attach(Widget widget) {
		switch(widget.kind) {
			case button:
				switch(this.elements.indexOf(widget)) {
					case 0:
						this.onAction(0, 0);
					default:
						break;
				}
			default:
				break;
		}
	}
	
	@Override
	public void render(float delta) {
		boolean flag = blinkState;
		super.render(delta);
		if (ItemRegistry.getItemAt(this.serverId) != null && !this.loading && ItemRegistry.getItemAt(this.serverId).details != null) {
			String[] lines = new String[]{ItemRegistry.getItemAt(this.serverId).name, labels[2], labels[3]};
			int lineIndex = 0;
			
			for (String line : lines) {
				// cut the line where it would run past the available width
				for (int length = 0; (flag && length == 0) || length < line.length(); length++) {
					if (Fonts.regular.getWidth(line.substring(0, length)) > this.owner.viewWidth - 60.0F - Fonts.regular.getWidth(labels[0])) {
						line = line.substring(0, length) + labels[1];
						if (!flag) {
							break;
						}
					}
				}
				
				DrawUtil.drawStringAligned(Fonts.regular, this.x + 48.0F, this.y + 24.0F - Fonts.regular.getHeight() * (lines.length - 1) / 2 + Fonts.regular.getHeight() * lineIndex, line, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * delta), Anchor.LEFT, Anchor.CENTER);
				++lineIndex;
			}
			
		}
	}
	
}
