package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.Button;
import app.items.ui.ImageWidget;
import app.items.ui.TextField;
import app.items.ui.TextField2;
import app.items.ui.Widget;
import app.items.ui.model.data.ServerList;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

public class ConnectScreen2 extends Screen {
    private float slideOffset;
    boolean connecting;
    private boolean active;
    private Stopwatch fadeTimer;
    String statusText;
    boolean waiting;
    ServerList serverInfo;
    private float centerX, centerY;
    private float panelWidth, panelHeight;
    private static final String[] labels;


    public ConnectScreen2(Screen parentScreen, ServerList serverInfo) {
        super(parentScreen);
        fadeTimer = new Stopwatch();
        statusText = "";
        this.serverInfo = serverInfo;
    }


    @Override
    public void init() {
        this.label = labels[2];

        slideOffset = 0;
        connecting = false;
        waiting = false;

        centerX = Display.getWidth() / 2;
        centerY = Display.getHeight() / 2;
        panelWidth = 400;
        panelHeight = 16 + 48 + 64 + 32;

        elements.clear();
        elements.add(new ImageWidget(this, centerX + panelWidth / 2 - 16 - 24, centerY - panelHeight / 2 + 24 / 2,
                24, 24, 0, Textures.headerIcons[2]));
        elements.add(new Button(this, labels[3], centerX + panelWidth / 2 - 16 - 120, centerY + panelHeight / 2 - 48, 120, 32,
                Fonts.button, Color2.GREEN.value, Textures.buttonIcons[1], 16, Anchor.LEFT, Anchor.CENTER));
        elements.add(new TextField2(this, labels[4], centerX - panelWidth / 2 + 24, centerY
                - panelHeight / 2 + 48 + 16, panelWidth - 48, 32,
                Fonts.input, 0xFFFFFFFF, Anchor.LEFT, Anchor.CENTER));

        if (serverInfo != null) {
            ((TextField) elements.get(2)).text = serverInfo.name;
        }
    }

    @Override
    public void onMove(int x, int y) {
        super.onMove(x, y);

        if (connecting) {
            slideOffset += (-Fonts.small.getHeight() * 2 - slideOffset) / 5;
            if (fadeTimer.hasElapsed(2)) {
                connecting = false;
                // Restart timer
                if (Panel.verified) fadeTimer.restart();
            }
        } else
            fadeTimer.restart();

        if (!connecting)
            slideOffset += (0 - slideOffset) / 5;

        // Update button text
        ((Button) elements.get(1)).text = waiting ? null : labels[0];
    }

    @Override
    public void attach(Widget widget) {
        switch (elements.indexOf(widget)) {
            // Close button
            case 0:
                ((MusicScreen) parent).showOverlay(null);
                break;

            // Connect button
            case 1:
                connect();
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
                this.connect();
                if (!Panel.verified) return;
            case Keyboard.KEY_ESCAPE:
                ((MusicScreen) parent).showOverlay(null);
                break;
        }
    }

    @Override
    public void onCharTyped(int key, char character) {
        super.onCharTyped(key, character);
    }

    /**
     * Tries to connect to the server
     */
    public void connect() {
        // Check for address
        String address = ((TextField) elements.get(2)).text;
        if (address == null || address.length() <= 0) {
            statusText = labels[1];
            connecting = true;
        } else {
            waiting = true;
            new RenameThread(this, address).start();

            if (Panel.verified) {
                statusText = labels[1];
                connecting = true;
            }
        }

        // Hide the connect status
        if (slideOffset < -Fonts.small.getHeight() * 1.5F) {
            connecting = false;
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
                    key = 63;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 11;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    static {
        // 0, 3, 4: the button's and the field's texts
        labels = new String[] { decode("l\u000b\rn"), decode(""), decode(""), decode("l\u000b\rn"), decode("o\u0006\u001argV\u0019\u000f+e^\u0007\u001e") };
    }
}
