package app.items.ui.model.list;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.minecraft.client.j.I;
import net.minecraft.client.k.A;
import net.minecraft.client.z;
import net.minecraft.d.f.j;

import org.apache.commons.lang3.StringUtils;

import org.newdawn.slick.opengl.Texture;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.model.ScrollPanel;
import app.module.ComponentManager;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

public class WorldListEntry extends HoverWidget {
    private final z minecraft = z.at();
    private final DateFormat dateFormat = new SimpleDateFormat();

    public int worldIndex;
    public int clickCount = 0;

    public Stopwatch holdTimer = new Stopwatch();

    public WorldListEntry(ScrollPanel owner, int worldIndex, float x, float y, float width, float height, float wTarg, float hTarg) {
        super(owner, x, y, width, height, wTarg, hTarg);

        this.worldIndex = worldIndex;

        this.holdTimer.restart();
        this.elements.clear();
    }

    @Override
    public void onMove(int mousePosX, int mousePosY) {
        super.onMove(mousePosX, mousePosY);
        this.hovered2 = contains(mousePosX, mousePosY) && this.owner.isHovered(mousePosX, mousePosY);

        if (this.clickCount == 2) {
            if (ComponentManager.size() > 0 && ComponentManager.get(worldIndex) != null)
                this.join(this.worldIndex);
            this.clickCount = 0;
        }

        if (this.holdTimer.hasElapsed(0.3f)) {
            this.holdTimer.restart();
            this.clickCount = 0;
        }
    }

    @Override
    public void onMouseDown(int mousePosX, int mousePosY, int mouseButton) {
        if (this.owner.isHovered(mousePosX, mousePosY))
            this.pressed = this.hovered2;

        if (this.hovered2) {
            if (this.clickCount == 0)
                this.holdTimer.restart();
            clickCount++;
        }
    }

    @Override
    public void render(float scrollFactor) {
        boolean blink = HoverWidget.blinkState;
        DrawUtil.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, ClientUtils.withAlpha(0xFF1A1A1A, this.pressProgress * scrollFactor));
        DrawUtil.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, ClientUtils.withAlpha(0xFF0A0A0A, this.hoverProgress * scrollFactor));

        if (ComponentManager.get(this.worldIndex) != null) {
            j worldData = ComponentManager.get(this.worldIndex);
            Texture icon = null;

            int color = Color2.WHITE.value;
            switch (worldData.h()) {
                case NOT_SET:
                    if (blink) {
                        icon = Textures.neutralModeIcons[4];
                        color = Color2.WHITE.value;
                    }
                    break;
                case SURVIVAL:
                    icon = Textures.survivalIcons[4];
                    color = Color2.RED.value;
                    break;
                case CREATIVE:
                    icon = Textures.creativeIcons[4];
                    color = Color2.BLUE.value;
                    break;
                case ADVENTURE:
                    icon = Textures.adventureIcons[4];
                    color = Color2.YELLOW.value;
                    break;
                case SPECTATOR:
                    icon = Textures.neutralModeIcons[4];
                    color = Color2.WHITE.value;
                    break;
            }

            if (icon != null) {
                DrawUtil.drawTexturedRect(this.x + 24.0f, this.y + 16, 48.0f, 48.0f, icon, ClientUtils.withAlpha(color, 1.0f * scrollFactor));
                if (blink)
                    DrawUtil.drawSpinner(this.x + 48, this.y + 30, 8.0f,
                            ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * scrollFactor));
            } else {
                DrawUtil.drawSpinner(this.x + 48, this.y + 30, 8.0f,
                        ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * scrollFactor));
            }

            List<String> flags = new ArrayList<>();

            if (worldData.b())
                flags.add(WorldListEntry.texts[4]);
            if (worldData.f())
                flags.add(WorldListEntry.texts[5]);

            String label = "";
            for (String s : flags) {
                label += s;
                if (flags.indexOf(s) < flags.size() - 1) {
                    label += WorldListEntry.texts[3];
                }
            }

            boolean drawDetails = true;
            if (worldData.a()) {
                DrawUtil.drawStringAligned(Fonts.title, this.x + 104.0f + (this.width - 104.0f) / 2, this.y + 40,
                        WorldListEntry.texts[6],
                        ClientUtils.withAlpha(Color2.RED.value, 1.0f * scrollFactor), Anchor.CENTER, Anchor.CENTER);
                // the name and details are only drawn over this line while blinking
                drawDetails = blink;
            }

            if (drawDetails) {
                DrawUtil.drawStringAligned(Fonts.title, this.x + 104.0f, this.y + (label.length() == 0 ? 44 : 32),
                        worldData.c(),
                        ClientUtils.withAlpha(Color2.BLUE.value, 1.0f * scrollFactor), Anchor.LEFT, Anchor.BOTTOM);

                String subLabel = worldData.e() + WorldListEntry.texts[2] +
                        this.dateFormat.format(new Date(worldData.g())) + "";
                DrawUtil.drawStringAligned(Fonts.small, this.x + 104.0f, this.y + (label.length() == 0 ? 44 : 40),
                        subLabel, ClientUtils.withAlpha(Color2.GREY.value, 0.5f * scrollFactor),
                        Anchor.LEFT, (label.length() == 0 ? Anchor.TOP : Anchor.CENTER));
                DrawUtil.drawStringAligned(Fonts.small, this.x + 104.0f, this.y + 48,
                        label, ClientUtils.withAlpha(Color2.GREY.value, 0.5f * scrollFactor),
                        Anchor.LEFT, Anchor.TOP);
            }
        }

        super.render(scrollFactor);
    }

    public void join(int index) {
        this.minecraft.a((A) null);
        String serverName = ComponentManager.get(index).e();

        if (serverName == null)
            serverName = WorldListEntry.texts[1] + index;

        String displayName = this.describeWorld(index);

        if (displayName == null)
            displayName = WorldListEntry.texts[0] + index;

        if (this.minecraft.q().d(serverName))
            this.minecraft.a(serverName, displayName, null);

    }

    public String describeWorld(int index) {
        String describe = ComponentManager.get(index).c();
        if (StringUtils.isEmpty(describe)) {
            describe = I.a(WorldListEntry.texts[7]) + " " + (index + 1);
        }
        return describe;
    }

    private static final String[] texts;

    static {
        final String[] array = new String[8];
        // 2: sits between the folder name and the date
        final String[] encoded = { "", "", "jT0", "", "", "", "", "" };
        for (int n = 0; n < encoded.length; n++) {
            array[n] = decode(encoded[n]);
        }
        texts = array;
    }

    // XORs each character with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length == 0) return "";
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 121;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 1;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
