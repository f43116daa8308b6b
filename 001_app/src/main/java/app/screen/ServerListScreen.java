/*
 * Shows the connection's playlists as a scrollable list in an overlay, and assigns a chosen
 * playlist to the server group passed in. init sizes the panel from the playlist count and
 * rebuilds the widgets. onMove re-runs init when that count changes, places the scroll panel,
 * rebuilds its rows and lays them out. Mouse and wheel events go to the base screen and then to
 * entryList. The close icon and Escape both call showOverlay(null), so the parent must be a
 * MusicScreen.
 */
package app.screen;

import app.Client;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.items.ui.model.data.ServerEntry;
import app.items.ui.model.data.ServerList;
import app.items.ui.model.list.SelectableEntry;
import app.util.Anchor;
import app.util.Api;
import app.util.ClientUtils;
import app.util.Textures;

import java.util.Iterator;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

public class ServerListScreen extends Screen {
    private float centerX, centerY;
    private float panelWidth, panelHeight;

    public ScrollPanel entryList;
    /**
     * May be null, in which case selectEntry returns without doing anything.
     */
    private ServerEntry serverGroup;
    private static final String title;

    public ServerListScreen(Screen parentScreen, ServerEntry serverGroup) {
        super(parentScreen);
        this.serverGroup = serverGroup;
    }

    // Strings are stored XOR-encoded with a key that repeats every five characters
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // Returns early because the do-while below would otherwise read chars[0] of an empty
        // array.
        if (chars.length == 0) return "";
        int index = 0;
        // Runs at least once, so the first character is always decoded
        do {
            int key;
            // The key is picked by index mod 5, so index 7 uses the case 2 key, the same as index
            // 2.
            switch (index % 5) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 4;
                    break;
                default:
                    key = 32;
                    break;
            }
            // XOR with the same key a second time gives back the input character.
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        // intern gives the pooled instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }

    static {
        title = decode("");
    }

    @Override
    public void init() {
        label = title;

        centerX = Display.getWidth() / 2;
        centerY = Display.getHeight() / 2;
        panelWidth = 400;
        // The panel grows 48 pixels per playlist but stops at eight rows: 3 playlists give 96 +
        // 144 = 240, while 20 playlists give 96 + 384 = 480.
        panelHeight = 96 + 48 * Math.min(8, Client.getInstance().connection.playlists.size());

        // A new panel on each init drops any earlier rows and scroll position, so onMove must
        // refill it.
        entryList = new ScrollPanel(7);

        elements.clear();
        elements.add(new ImageWidget(this, centerX + panelWidth / 2 - 16 - 24, centerY - panelHeight / 2 + 24 / 2,
                24, 24, 0, Textures.headerIcons[2]));
    }

    @Override
    public void onMove(int x, int y) {
        super.onMove(x, y);

        // Update panel
        if (panelHeight != 96 + 48 * Math.min(8, Client.getInstance().connection.playlists.size()))
            init();

        // Entry list
        entryList.originX = centerX - panelWidth / 2 + 24;
        // Rows start 24 pixels below the 48-pixel title bar, and subtracting scrollShift moves
        // them up as the list scrolls.
        entryList.originY = centerY - panelHeight / 2 + 48 + 24 - entryList.scrollShift;
        entryList.viewWidth = panelWidth - 48;
        // The view height leaves out the title bar and 24 pixels of padding above and below, so a
        // 240-pixel panel leaves 144, which is three 48-pixel rows.
        entryList.viewHeight = panelHeight - 48 - 24 * 2;

        // Populate the list of known servers
        if (entryList.children.size() != Client.getInstance().connection.playlists.size()) {
            // The rows are rebuilt from scratch whenever the row count and the playlist count
            // differ.
            entryList.children.clear();
            int count = 0;
            Iterator iterator = Client.getInstance().connection.playlists.iterator();
            while (iterator.hasNext()) {
                ServerList server = (ServerList) iterator.next();
                // Each row stores its playlist's index in the list and a y offset of count * 48
                // inside the panel.
                entryList.children.add(new SelectableEntry(entryList, Client.getInstance().connection.playlists.indexOf(server),
                        entryList.originX, entryList.originY, entryList.viewWidth, 48, 0, count * 48));

                count++;
            }
        }

        // Layout runs after the origin and rows are updated, so it uses this call's positions.
        entryList.layout(x, y);
    }

    @Override
    public void attach(Widget widget) {
        // Only index 0, the close icon, is handled, and other widgets are ignored.
        switch (elements.indexOf(widget)) {
            // Close button
            case 0:
                ((MusicScreen) parent).showOverlay(null);
                break;
        }
    }

    @Override
    public void onMouseDown(int x, int y, int button) {
        super.onMouseDown(x, y, button);
        // The base screen handles the press first, and then the list gets it.
        this.entryList.mousePressed(x, y, button);
    }

    @Override
    public void onMouseUp(int x, int y, int button) {
        super.onMouseUp(x, y, button);
        this.entryList.mouseReleased(x, y, button);
    }

    @Override
    public void onMouseWheel(int key) {
        super.onMouseWheel(key);
        this.entryList.scroll(key);
    }

    @Override
    public void onKeyDown(int key) {
        super.onKeyDown(key);

        switch (key) {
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
     * Assigns the given server to the server group and, on success, reloads its entries
     */
    public void selectEntry(ServerList server) {
        // Check if the server group or the server is null
        if (serverGroup == null || server == null)
            return;

        // Entries are fetched again only if addToPlaylist returns true; otherwise the overlay
        // stays open.
        if (Api.addToPlaylist(Client.getInstance().connection.userId, server.address, String.valueOf(serverGroup.id))) {
            server.entries = Api.fetchEntries(Client.getInstance().connection.userId, server.address);
            ((MusicScreen) parent).showOverlay(null);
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

        // Server list
        DrawUtil.enableScissor(centerX - panelWidth / 2 + 24, centerY - panelHeight / 2 + 48 + 24,
                centerX + panelWidth / 2 - 24 + entryList.barWidth, centerY + panelHeight / 2 - 24);
        // The scissor set just above clips scrolled rows to the panel, and its right edge is
        // widened by barWidth to leave room for the scroll bar.
        entryList.render(ticks);
        DrawUtil.disableScissor();

        // Widgets are drawn last, so the close icon appears above the list.
        super.render(ticks);
    }
}
