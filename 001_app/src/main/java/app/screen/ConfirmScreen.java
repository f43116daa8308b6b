package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.Button;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.data.ServerList;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** MusicScreen overlay that confirms deleting a playlist. */
public class ConfirmScreen extends Screen {
    private float slideOffset;
    boolean showStatus;
    private Stopwatch fadeTimer = new Stopwatch();
    String statusText = "";
    boolean waiting;
    ServerList playlist;
    private float centerX, centerY;
    private float panelWidth, panelHeight;

    public ConfirmScreen(Screen parentScreen, ServerList playlist) {
        super(parentScreen);
        this.playlist = playlist;
    }

    @Override
    public void init() {
        this.label = "";

        slideOffset = 0;
        showStatus = false;
        waiting = false;

        centerX = Display.getWidth() / 2;
        centerY = Display.getHeight() / 2;
        panelWidth = 400;
        // 16 + 48 + 64 + 32 = 160. The 48 is the header bar drawn in render.
        panelHeight = 16 + 48 + 64 + 32;

        elements.clear();
        // Element 0 is the close icon in the header and element 1 the Delete button; attach uses
        // these indices.
        elements.add(new ImageWidget(this, centerX + panelWidth / 2 - 16 - 24, centerY - panelHeight / 2 + 24 / 2,
                24, 24, 0, Textures.headerIcons[2]));
        elements.add(new Button(this, "Delete", centerX + panelWidth / 2 - 16 - 120, centerY + panelHeight / 2 - 48, 120, 32,
                Fonts.button, Color2.RED.value, Textures.buttonIcons[1], 16, Anchor.LEFT, Anchor.CENTER));
    }

    @Override
    public void onMove(int x, int y) {
        super.onMove(x, y);

        if (showStatus) {
            // While the status shows, slideOffset eases a fifth of the way toward two small-font
            // lines up on each move.
            slideOffset += (-Fonts.small.getHeight() * 2 - slideOffset) / 5;
            if (fadeTimer.hasElapsed(2)) showStatus = false;
        } else
            fadeTimer.restart();

        if (!showStatus)
            slideOffset += (0 - slideOffset) / 5;

        ((Button) elements.get(1)).text = waiting ? null : "Delete";
    }

    @Override
    public void attach(Widget widget) {
        switch (elements.indexOf(widget)) {
            case 0:
                ((MusicScreen) parent).showOverlay(null);
                break;
            case 1:
                delete();
                break;
        }
    }

    @Override
    public void onKeyDown(int key) {
        super.onKeyDown(key);

        switch (key) {
            case Keyboard.KEY_RETURN:
                delete();
                break;
            case Keyboard.KEY_ESCAPE:
                ((MusicScreen) parent).showOverlay(null);
                break;
        }
    }

    private void delete() {
        // waiting blocks a second request from Enter or the button until DeleteThread answers.
        if (!waiting) {
            waiting = true;
            new DeleteThread(this).start();
        }
    }

    @Override
    public void render(float ticks) {
        DrawUtil.drawRect(0, 0, Display.getWidth(), Display.getHeight(), ClientUtils.withAlpha(Color2.BLACK.value, 0.7F * ticks));
        DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight / 2 + 48, centerX + panelWidth / 2,
                centerY + panelHeight / 2, ClientUtils.withAlpha(0xFF202020, 1 * ticks));
        DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight / 2, centerX + panelWidth / 2,
                centerY - panelHeight / 2 + 48, ClientUtils.withAlpha(Color2.GREEN.value, 1 * ticks));
        DrawUtil.drawStringAligned(Fonts.title, centerX, centerY - panelHeight / 2 + 24, label,
                ClientUtils.withAlpha(Color2.WHITE.value, 1 * ticks), Anchor.CENTER, Anchor.CENTER);

        // The playlist to delete
        DrawUtil.drawStringAligned(Fonts.input, centerX - panelWidth / 2 + 24, centerY - panelHeight / 2 + 48 + 32,
                playlist.name, ClientUtils.withAlpha(Color2.WHITE.value, 1 * ticks), Anchor.LEFT, Anchor.CENTER);

        super.render(ticks);

        // Error message
        DrawUtil.enableScissor(centerX - Fonts.small.getWidth(statusText) / 2, centerY + panelHeight / 2
                + Fonts.small.getHeight() / 2, centerX + Fonts.small.getWidth(statusText) / 2, centerY + panelHeight
                / 2 + Fonts.small.getHeight() * 1.5F);
        // The scissor shows one band below the panel. At offset 0 the text lies above it and is
        // clipped; at minus two lines it sits centred in the band.
        DrawUtil.drawStringAligned(Fonts.small, centerX, centerY + panelHeight / 2 - Fonts.small.getHeight(statusText)
                - slideOffset, statusText, ClientUtils.withAlpha(0xFFFF5555, 1 * ticks), Anchor.CENTER, Anchor.CENTER);
        DrawUtil.disableScissor();
    }
}
