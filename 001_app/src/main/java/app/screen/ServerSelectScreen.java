package app.screen;

import app.items.ui.Button;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.items.ui.model.list.HoverWidget;
import app.items.ui.model.list.WorldListEntry;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.gui.draw.Icon;
import app.module.ComponentManager;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;
import app.Client;
import org.newdawn.slick.opengl.Texture;
import net.minecraft.client.c.ac;
import net.minecraft.client.j.I;
import net.minecraft.client.k.A;
import net.minecraft.client.k.G;
import net.minecraft.client.k.Q;
import net.minecraft.d.f.j;
import net.minecraft.d.f.l;
import net.minecraft.d.f.p;
import net.minecraft.d.f.s;

import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.opengl.Display;

public class ServerSelectScreen extends Screen {
    private Screen overlay;
    private Screen pendingOverlay;
    private boolean switching;
    private float slideOffset;
    private boolean animating;
    private boolean active;
    private boolean joined;
    private String subtitle = "";
    private Stopwatch timer = new Stopwatch();
    private int index;
    private float centerX;
    private float centerY;
    private float panelWidth;
    private float panelHeight;
    private float transition;
    public ScrollPanel worldList;
    public Icon icon;
    private static final String[] strings;

    public ServerSelectScreen(Screen parent) {
        super(parent);
    }

    @Override
    public void init() {
        label = strings[5];
        icon = Textures.download(String.format(strings[1], Client.getInstance().connection.username));
        slideOffset = 0;
        animating = false;
        ComponentManager.startLoadThread();
        worldList = new ScrollPanel(6F);
        centerX = Display.getWidth() / 1.5F + 32;
        centerY = Display.getHeight() / 2 + 44;
        panelWidth = Display.getWidth() / 1.5F - 38 - 64;
        panelHeight = Display.getHeight() - 124;
        elements.clear();
        int i = 0;
        elements.add(new ImageWidget(this, 32 + 64 * i++, 32, 32, 32, Color2.WHITE.value, Textures.images[3]));
        elements.add(new Button(this, strings[4], centerX - panelWidth / 2 + 24, centerY + panelHeight / 2 - 24 - 48 - 12 - 48, panelWidth / 2 - 48, 48, Fonts.buttonFont, Color2.DARKMAGENTA.value, null, 0));
        elements.add(new Button(this, strings[2], centerX + 24, centerY + panelHeight / 2 - 24 - 48 - 12 - 48, panelWidth / 2 - 48, 48, Fonts.buttonFont, Color2.GREEN.value, null, 0));
        elements.add(new Button(this, strings[6], centerX - panelWidth / 2 + 24, centerY + panelHeight / 2 - 24 - 48, panelWidth / 2 - 48, 48, Fonts.buttonFont, Color2.DARKGREY.value, null, 0));
        elements.add(new Button(this, strings[0], centerX + 24, centerY + panelHeight / 2 - 24 - 48, (panelWidth / 2 - 48) / 2 - 12, 48, Fonts.buttonFont, Color2.DARKGREY.value, null, 0));
        elements.add(new Button(this, strings[3], centerX + 24 + (panelWidth / 2 - 48) / 2 + 12, centerY + panelHeight / 2 - 24 - 48, (panelWidth / 2 - 48) / 2 - 12, 48, Fonts.buttonFont, Color2.DARKGREY.value, null, 0));
    }

    @Override
    public void onMove(int mouseX, int mouseY) {
        boolean verified = Panel.verified;
        if (overlay == null)
            super.onMove(mouseX, mouseY);
        if (animating) {
            slideOffset += ((-Fonts.bodyFont.getHeight() * 2 - slideOffset) / 5);
            if (timer.hasElapsed(2)) {
                animating = false;
                if (verified)
                    timer.restart();
            }
        } else
            timer.restart();
        if (!animating)
            slideOffset += ((0 - slideOffset) / 5);
        j server = null;
        Iterator i = worldList.children.iterator();
        // when verified, the first entry is read before any hasNext check
        boolean checkNext = !verified;
        while (true) {
            if (checkNext) {
                if (i.hasNext()) {
                    checkNext = false;
                    continue;
                }
            } else {
                HoverWidget widget = (HoverWidget) i.next();
                if (!widget.pressed) {
                    checkNext = true;
                    continue;
                }
                server = ComponentManager.get(((WorldListEntry) widget).worldIndex);
            }
            break;
        }
        ((Button) elements.get(1)).enabled = (server != null);
        ((Button) elements.get(3)).enabled = (server != null);
        ((Button) elements.get(4)).enabled = (server != null);
        ((Button) elements.get(5)).enabled = (server != null);
        worldList.originX = centerX - panelWidth / 2 + 32;
        worldList.originY = centerY - panelHeight / 2 + 32 - worldList.scrollShift;
        worldList.viewWidth = panelWidth - 64;
        worldList.viewHeight = panelHeight - 24 - 48 - 12 - 48 - 24 - 64;
        if (worldList.children.size() != ComponentManager.size()) {
            worldList.children.clear();
            int row = 0;
            Iterator<j> iterator = ComponentManager.getWorlds().iterator();
            // when verified, the first entry is read before any hasNext check
            boolean checkRemaining = !verified;
            while (true) {
                if (checkRemaining) {
                    if (!iterator.hasNext())
                        break;
                    checkRemaining = false;
                } else {
                    j world = iterator.next();
                    worldList.children.add(new WorldListEntry(worldList, ComponentManager.indexOf(world), worldList.originX, worldList.originY, worldList.viewWidth, 80, 0, row * 80));
                    ++row;
                    checkRemaining = true;
                }
            }
        }
        worldList.layout(mouseX, mouseY);
        if (overlay != null)
            overlay.onMove(mouseX, mouseY);
        transition += (switching ? -0.2F : 0.2F);
        transition = (float) Math.min(Math.max(0, transition), 1);
        if (switching && transition < 0.05F) {
            overlay = pendingOverlay;
            switching = false;
            if (overlay != null)
                overlay.init();
        }
    }

    @Override
    public void attach(Widget widget) {
        j server = null;
        int idx = -1;
        int i = 0;
        for (HoverWidget widget2 : worldList.children) {
            if (widget2.pressed) {
                idx = i;
                server = ComponentManager.get(((WorldListEntry) widget2).worldIndex);
                break;
            }
            ++i;
        }
        switch (elements.indexOf(widget)) {
            case 0:
                client.a(new Q());
                break;
            case 1:
                joinServer(idx);
                break;
            case 2:
                client.a(new G(client.aN));
                break;
            case 3:
                openOverlay(new RenameScreen(this, server));
                break;
            case 4:
                if (idx != -1) {
                    G loadingScreen = new G(client.aN);
                    p saveHandler = client.q().a(ComponentManager.get(idx).e(), false);
                    l worldInfo = saveHandler.a_4();
                    saveHandler.d();
                    loadingScreen.a(worldInfo);
                    client.a(loadingScreen);
                    ((WorldCreateScreen) ScreenManager.createScreen).loadWorldSettings(worldInfo);
                }
                break;
            case 5:
                connectTo(server);
                break;
        }
    }

    @Override
    public void onMouseDown(int mouseX, int mouseY, int button) {
        if (overlay == null) {
            super.onMouseDown(mouseX, mouseY, button);
            worldList.mousePressed(mouseX, mouseY, button);
        } else
            overlay.onMouseDown(mouseX, mouseY, button);
    }

    @Override
    public void onMouseUp(int mouseX, int mouseY, int button) {
        if (overlay == null) {
            super.onMouseUp(mouseX, mouseY, button);
            worldList.mouseReleased(mouseX, mouseY, button);
        } else
            overlay.onMouseUp(mouseX, mouseY, button);
    }

    @Override
    public void onMouseWheel(int keyCode) {
        if (overlay == null) {
            super.onMouseWheel(keyCode);
            worldList.scroll(keyCode);
        } else
            overlay.onMouseWheel(keyCode);
    }

    @Override
    public void onKeyDown(int direction) {
        if (overlay == null) {
            j server = null;
            int idx = -1;
            int i = 0;
            for (HoverWidget widget2 : worldList.children) {
                if (widget2.pressed) {
                    idx = i;
                    server = ComponentManager.get(((WorldListEntry) widget2).worldIndex);
                    break;
                }
                ++i;
            }
            super.onKeyDown(direction);
            switch (direction) {
            }
        } else {
            overlay.onKeyDown(direction);
        }
    }

    @Override
    public void onCharTyped(int keyCode, char charTyped) {
        if (overlay == null)
            super.onCharTyped(keyCode, charTyped);
        else
            overlay.onCharTyped(keyCode, charTyped);
    }

    public void openOverlay(Screen overlayScreen) {
        pendingOverlay = overlayScreen;
        switching = true;
    }

    public void connectTo(j server) {
        s list = client.q();
        list.b();
        list.c(server.e());
        ComponentManager.startLoadThread();
    }

    public void joinServer(int index) {
        client.a((A) null);
        if (!joined) {
            joined = true;
            String name = ComponentManager.get(index).e();
            if (name == null)
                name = strings[9] + index;
            String description = describeServer(index);
            if (description == null)
                description = strings[10] + index;
            s list = client.q();
            if (list.d(name))
                client.a(name, description, null);
        }
    }

    public String describeServer(int index) {
        String num = ComponentManager.get(index).c();
        if (StringUtils.isEmpty(num))
            num = I.a(strings[8]) + " " + (index + 1);
        return num;
    }

    @Override
    public void render(float idx) {
        drawBackground(false, idx);
        DrawUtil.drawStringAligned(Fonts.titleFont, Display.getWidth() / 2, centerY - panelHeight / 2 - Fonts.titleFont.getHeight(label) / 2 - 10, label, ClientUtils.withAlpha(Color2.WHITE.value, 1 * idx), Anchor.CENTER, Anchor.CENTER);
        DrawUtil.drawRect(centerX - panelWidth / 2, centerY - panelHeight / 2, centerX + panelWidth / 2, centerY + panelHeight / 2, ClientUtils.withAlpha(-15658735, 1 * idx));
        DrawUtil.drawRect(centerX - panelWidth / 2 + 24, centerY + panelHeight / 2 - 24 - 48 - 12 - 48 - 26, centerX + panelWidth / 2 - 24, centerY + panelHeight / 2 - 24 - 48 - 12 - 48 - 24, ClientUtils.withAlpha(Color2.WHITE.value, 0.2F * idx));
        if (Client.getInstance().connection.owner.avatar.getTexture() != null) {
            Texture avatar = Client.getInstance().connection.owner.avatar.getTexture();
            DrawUtil.drawTexturedRectWithAlpha(Display.getWidth() - 20 - 64, 20, 64, 64, avatar, 1 * idx);
            DrawUtil.drawStringAligned(Fonts.captionFont, Display.getWidth() - 20 - 64 - 16, 52 - Fonts.buttonFont.getHeight() / 2, strings[7], ClientUtils.withAlpha(Color2.WHITE.value, 1 * idx), Anchor.RIGHT, Anchor.BOTTOM);
            DrawUtil.drawStringAligned(Fonts.buttonFont, Display.getWidth() - 20 - 64 - 16, 52, Client.getInstance().connection.owner.profile.getName(), ClientUtils.withAlpha(Color2.WHITE.value, 1 * idx), Anchor.RIGHT, Anchor.CENTER);
        }
        DrawUtil.enableScissor(centerX - panelWidth / 2 + 32, centerY - panelHeight / 2 + 32, centerX + panelWidth / 2 - 31 + worldList.barWidth, centerY + panelHeight / 2 - 24 - 48 - 12 - 48 - 24 - 32);
        worldList.render(idx);
        DrawUtil.disableScissor();
        ac.a();
        if (icon.getTexture() != null) {
            float scale = 0.6F;
            DrawUtil.drawTexturedRectWithAlpha((centerX - panelWidth / 2) / 2 - (icon.getTexture().getImageWidth() / 2 * scale), Display.getHeight() / 2 - (icon.getTexture().getImageHeight() / 2 * scale), icon.getTexture().getImageWidth() * scale, icon.getTexture().getImageHeight() * scale, icon.getTexture(), 1 * idx);
        }
        ac.z();
        DrawUtil.enableScissor(centerX - Fonts.bodyFont.getWidth(subtitle) / 2, centerY + panelHeight / 2 - 40 + Fonts.bodyFont.getHeight() / 2, centerX + Fonts.bodyFont.getWidth(subtitle) / 2, centerY + panelHeight / 2 - 40 + Fonts.bodyFont.getHeight() * 1.5F);
        DrawUtil.drawStringAligned(Fonts.bodyFont, centerX, centerY + panelHeight / 2 - 40 - Fonts.bodyFont.getHeight(subtitle) - slideOffset, subtitle, ClientUtils.withAlpha(-43691, 1 * idx), Anchor.CENTER, Anchor.CENTER);
        DrawUtil.disableScissor();
        super.render(idx);
        if (overlay != null)
            overlay.render(idx * Math.max(transition, 0.05F));
    }

    // decodes the XOR-encoded string table; 0, 2, 3, 4, 6: the buttons' texts
    static {
        String[] result = new String[11];
        String[] target = result;
        int slot = 0;
        String encoded = "f\u001fu-*Q\u001b,+";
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
                            case 0 -> 52;
                            case 1 -> 122;
                            case 2 -> 88;
                            case 3 -> 78;
                            default -> 88;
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
                case 0 -> {
                    target[slot] = intern;
                    target = result;
                    slot = 2;
                    encoded = "w\u0008=/,QZ/!*X\u001e";
                    stage = 1;
                    continue;
                }
                case 1 -> {
                    target[slot] = intern;
                    target = result;
                    slot = 3;
                    encoded = "p\u001f4+,Q";
                    stage = 2;
                    continue;
                }
                case 2 -> {
                    target[slot] = intern;
                    target = result;
                    slot = 4;
                    encoded = "d\u001697";
                    stage = 3;
                    continue;
                }
                case 3 -> {
                    target[slot] = intern;
                    target = result;
                    slot = 5;
                    encoded = "";
                    stage = 4;
                    continue;
                }
                case 4 -> {
                    target[slot] = intern;
                    target = result;
                    slot = 6;
                    encoded = "f\u001f6/5Q";
                    stage = 5;
                    continue;
                }
                case 5 -> {
                    target[slot] = intern;
                    target = result;
                    slot = 7;
                    encoded = "";
                    stage = 6;
                    continue;
                }
                case 6 -> {
                    target[slot] = intern;
                    target = result;
                    slot = 8;
                    encoded = "";
                    stage = 7;
                    continue;
                }
                case 7 -> {
                    target[slot] = intern;
                    target = result;
                    slot = 9;
                    encoded = "";
                    stage = 8;
                    continue;
                }
                case 8 -> {
                    target[slot] = intern;
                    target = result;
                    slot = 10;
                    encoded = "";
                    stage = 9;
                    continue;
                }
                case 9 -> target[slot] = intern;
                default -> {
                    target[slot] = intern;
                    target = result;
                    slot = 1;
                    encoded = "";
                    stage = 0;
                    continue;
                }
            }
            strings = result;
            break;
        }
    }
}
