/*
 * Shows a centered line made of the splash label followed by the connection's username, with the
 * username drawn in green. The label text comes from a table decoded once in the static
 * initializer. init readies the stopwatch, render draws the line, and each onMove call checks that
 * stopwatch and opens the main menu once it reports 3 elapsed.
 */
package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.util.ClientUtils;
import app.items.ui.Widget;
import app.Client;
import app.util.Stopwatch;

import org.lwjgl.opengl.Display;

public class SplashScreen extends Screen {
    private Stopwatch timer = new Stopwatch();
    private static final String splashText;

    public SplashScreen(Screen parent) {
        super(parent);
    }

    @Override
    public void init() {
        label = splashText;
        // Clears the widget list, so the screen has no buttons and attach has nothing to handle.
        elements.clear();
        if (timer != null) {
            timer.restart();
            // When Panel.verified is false, the restarted timer is kept; otherwise it is replaced
            // by a new Stopwatch.
            if (!Panel.verified)
                return;
        }
        timer = new Stopwatch();
    }

    @Override
    public void onMove(int mouseX, int mouseY) {
        super.onMove(mouseX, mouseY);
        // This check runs on every move call, so the main menu opens only after the timer passes
        // 3.
        if (timer.hasElapsed(3))
            ScreenManager.open(new MainMenuScreen(null));
    }

    @Override
    public void attach(Widget widget) {
    }

    @Override
    public void render(float idx) {
        String str = Client.getInstance().connection.username;
        // Both parts are centered as one string. For example, with a display 1280 wide and label
        // plus username 300 wide, the label starts at 640 - 150 = 490.
        DrawUtil.drawString(Fonts.titleFont, Display.getWidth() / 2 - Fonts.titleFont.getWidth(new StringBuilder().append(label).append(str).toString()) / 2, Display.getHeight() / 2 - Fonts.titleFont.getHeight() / 2, label, ClientUtils.withAlpha(Color2.WHITE.value, 1 * idx));
        // The username starts right after the label, at 490 plus the label's width.
        DrawUtil.drawString(Fonts.titleFont, Display.getWidth() / 2 - Fonts.titleFont.getWidth(new StringBuilder().append(label).append(str).toString()) / 2 + Fonts.titleFont.getWidth(label), Display.getHeight() / 2 - Fonts.titleFont.getHeight() / 2, str, ClientUtils.withAlpha(Color2.GREEN.value, 1 * idx));
        super.render(idx);
    }

    // decodes the XOR-encoded splash text
    static {
        char[] chars = "".toCharArray();
        int pos = 0;
        int length = chars.length;
        char[] buffer = chars;
        int checked = (chars.length == 1) ? 0 : 1;
        while (true) {
            if (checked == 0) {
                char[] current = buffer;
                int at = pos;
                while (true) {
                    // Each char is XORed with one of five keys picked by pos % 5, so the keys
                    // repeat every five chars; pos 7 uses the key for case 2.
                    current[at] = (char) (current[at] ^ switch (pos % 5) {
                        case 0 -> 10;
                        case 1 -> 50;
                        case 2 -> 80;
                        case 3 -> 98;
                        default -> 61;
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
            if (length <= pos) {
                splashText = new String(buffer).intern();
                break;
            }
            checked = 0;
        }
    }
}
