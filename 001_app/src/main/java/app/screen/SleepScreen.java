package app.screen;

import app.items.ui.Button;
import app.items.ui.Widget;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.util.ClientUtils;
import app.util.Anchor;
import net.minecraft.y.c.a.p;
import net.minecraft.y.c.a.w;

import org.lwjgl.opengl.Display;

public class SleepScreen extends Screen {
    private static final String[] strings;

    public SleepScreen(Screen parent) {
        super(parent);
    }

    @Override
    public void init() {
        label = strings[0];
        elements.clear();
        elements.add(new Button(this, strings[1], Display.getWidth() / 2 - 200, Display.getHeight() - 128, 400, 64, Fonts.largeFont, Color2.RED.value, null, 0));
    }

    @Override
    public void attach(Widget widget) {
        switch (elements.indexOf(widget)) {
            case 0:
                client.n_2.b9.a(new p(client.n_2, w.STOP_SLEEPING));
                break;
        }
    }

    @Override
    public void render(float idx) {
        DrawUtil.drawRect(0, 0, Display.getWidth(), Display.getHeight(), ClientUtils.withAlpha(Color2.BLACK.value, 0.5F * idx));
        DrawUtil.drawStringAligned(Fonts.buttonFont, Display.getWidth() / 2, Display.getHeight() - 192, label, ClientUtils.withAlpha(Color2.WHITE.value, 1 * idx), Anchor.CENTER, Anchor.BOTTOM);
        DrawUtil.drawSpinner(Display.getWidth() / 2, Display.getHeight() / 2, 32, ClientUtils.withAlpha(Color2.WHITE.value, 1 * idx));
        super.render(idx);
    }

    // decodes the XOR-encoded string table; 1: the button's text
    static {
        String[] result = new String[2];
        String[] target = result;
        int slot = 0;
        String encoded = "";
        int stage = -1;
        while (true) {
            char[] chars = encoded.toCharArray();
            int pos = 0;
            int length = chars.length;
            char[] buffer = chars;
            int checked = (chars.length == 1) ? 0 : 1;
            while (true) {
                if (checked == 0) {
                    char[] current = buffer;
                    int at = pos;
                    while (true) {
                        current[at] = (char) (current[at] ^ switch (pos % 5) {
                            case 0 -> 35;
                            case 1 -> 12;
                            case 2 -> 54;
                            case 3 -> 104;
                            default -> 98;
                        });
                        pos = pos + 1;
                        if (length == 0) {
                            current = buffer;
                            at = length;
                            continue;
                        }
                        break;
                    }
                    checked = 1;
                    continue;
                }
                if (length <= pos)
                    break;
                checked = 0;
            }
            String intern = new String(buffer).intern();

            switch (stage) {
                case 0 -> target[slot] = intern;
                default -> {
                    target[slot] = intern;
                    target = result;
                    slot = 1;
                    encoded = "oiW\u001e\u0007\u0003nS\u000c";
                    stage = 0;
                    continue;
                }
            }
            strings = result;
            break;
        }
    }
}
