package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.module.ComponentManager;
import app.items.ui.ImageWidget;
import app.items.ui.TextField;
import app.items.ui.TextField2;
import app.items.ui.Widget;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import net.minecraft.d.f.j;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

public class RenameScreen extends Screen {
    private float slideOffset;
    private boolean closing;
    private boolean active;
    private String statusText;
    private Stopwatch fadeTimer;
    private float centerX, centerY;
    private float panelWidth, panelHeight;
    private j target;
    private static final String[] labels;

    public RenameScreen(Screen parentScreen, j target) {
        super(parentScreen);
        fadeTimer = new Stopwatch();
        statusText = "";
        this.target = target;
    }

    @Override
    public void init() {
        this.label = labels[1];

        slideOffset = 0;
        closing = false;

        centerX = Display.getWidth() / 2;
        centerY = Display.getHeight() / 2;
        panelWidth = 450;
        panelHeight = 175;

        elements.clear();
        elements.add(new ImageWidget(this, centerX + panelWidth / 2 - 16 - 24, centerY
                - panelHeight / 2 + 24 / 2, 24, 24, 0, Textures.headerIcons[3]));
        elements.add(new ImageWidget(this, centerX + panelWidth / 2 - 16 - 24, centerY + panelHeight
                / 2 - 48, 24, 24, Color2.WHITE.value, Textures.actionIcons[2]));
        elements.add(new TextField2(this, labels[0], centerX - panelWidth / 2 + 24, centerY
                - panelHeight / 2 + 48 + 24, panelWidth - 64, 32, Fonts.input,
                0xFFFFFFFF, Anchor.LEFT, Anchor.CENTER));
    }

    @Override
    public void onMove(int x, int y) {
        super.onMove(x, y);

        if (closing) {
            slideOffset += (-Fonts.small.getHeight() * 2 - slideOffset) / 5;
            if (fadeTimer.hasElapsed(2)) {
                closing = false;
                // Restart timer
                if (Panel.verified) fadeTimer.restart();
            }
        } else
            fadeTimer.restart();

        if (!closing)
            slideOffset += (0 - slideOffset) / 5;
    }

    @Override
    public void attach(Widget widget) {
        switch (elements.indexOf(widget)) {
            // Close button
            case 0:
                ((ServerSelectScreen) parent).openOverlay(null);
                break;

            // Confirm button
            case 1:
                confirm();
                break;
        }
    }

    @Override
    public void onMouseDown(int x, int y, int button) {
        super.onMouseDown(x, y, button);
    }

    @Override
    public void onMouseUp(int x, int y, int button) {
        super.onMouseUp(x, y, button);
    }

    @Override
    public void onMouseWheel(int key) {
        super.onMouseWheel(key);
    }

    @Override
    public void onKeyDown(int key) {
        super.onKeyDown(key);

        switch (key) {
            case Keyboard.KEY_RETURN:
                confirm();
                if (!Panel.verified) return;
            case Keyboard.KEY_ESCAPE:
                ((ServerSelectScreen) parent).openOverlay(null);
                break;
        }
    }

    @Override
    public void onCharTyped(int key, char character) {
        super.onCharTyped(key, character);
    }

    /**
     * Confirms the new name
     */
    public void confirm() {
        // Check for a name
        String name = ((TextField) elements.get(2)).text;
        if (name == null || name.length() <= 0) {
            statusText = labels[2];
            closing = true;
        } else {
            // Set the name
            client.q().a(target.e(), name);
            ComponentManager.startLoadThread();
            ((ServerSelectScreen) parent).openOverlay(null);

            if (Panel.verified) {
                statusText = labels[2];
                closing = true;
            }
        }

        // Hide the status message
        if (slideOffset < -Fonts.small.getHeight() * 1.5F) {
            closing = false;
        }
    }

    @Override
    public void render(float ticks) {
        DrawUtil.drawRect(0, 0, Display.getWidth(), Display.getHeight(), ClientUtils.withAlpha(Color2.BLACK.value, 0.7F * ticks));

        // Background
        DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight / 2 + 48, centerX + panelWidth / 2,
                centerY + panelHeight / 2, ClientUtils.withAlpha(0xFF202020, 1 * ticks));

        // Title
        DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight
                / 2, centerX + panelWidth / 2, centerY - panelHeight / 2 + 48, ClientUtils.withAlpha(Color2.GREEN.value, 1 * ticks));
        DrawUtil.drawStringAligned(Fonts.title, centerX, centerY - panelHeight / 2
                + 24, label, ClientUtils.withAlpha(Color2.WHITE.value, 1 * ticks), Anchor.CENTER, Anchor.CENTER);

        // Widgets
        super.render(ticks);

        // Error message
        DrawUtil.enableScissor(centerX - Fonts.small.getWidth(statusText) / 2, centerY + panelHeight / 2
                + Fonts.small.getHeight() / 2, centerX + Fonts.small.getWidth(statusText) / 2, centerY + panelHeight
                / 2 + Fonts.small.getHeight() * 1.5F);
        DrawUtil.drawStringAligned(Fonts.small, centerX, centerY + panelHeight
                / 2 - Fonts.small.getHeight(statusText) - slideOffset, statusText, ClientUtils.withAlpha(0xFFFF5555, 1 * ticks),
                Anchor.CENTER, Anchor.CENTER);
        DrawUtil.disableScissor();
    }

    // Strings are stored XOR-encoded with a key that repeats every five characters
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length == 0) return "";
        int index = 0;
        // Runs at least once, so the first character is always decoded
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 88;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    static {
        // 0: the field's text
        labels = new String[] { decode("e~\u0013 <\u0012\u007f\u0000!="), decode(""), decode("") };
    }
}
