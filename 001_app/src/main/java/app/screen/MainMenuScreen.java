package app.screen;

import app.Client;
import app.module.NotificationManager;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.ImageWidget;
import app.items.ui.LinkWidget;
import app.items.ui.Widget;
import app.items.ui.model.data.Credentials;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Textures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.k.P;
import net.minecraft.client.k.S;
import net.minecraft.client.k.T;
import net.minecraft.client.k.ae;
import net.minecraft.x.h;

import org.lwjgl.opengl.Display;

public class MainMenuScreen extends Screen{
    public MainMenuScreen(Screen parentScreen){
        super(parentScreen);
    }

    @Override
    public void init(){
        elements.clear();

        int btnCounter = 0;

        elements.add(new ImageWidget(this, Display.getWidth() - 80 - (120 * (btnCounter++)), 32, 48, 48, Color2.WHITE.value, Textures.iconFirst[4]));
        elements.add(new ImageWidget(this, Display.getWidth() - 80 - (120 * (btnCounter++)), 32, 48, 48, Color2.WHITE.value, Textures.iconSecond[4]));
        elements.add(new ImageWidget(this, Display.getWidth() - 80 - (120 * (btnCounter++)), 32, 48, 48, Color2.WHITE.value, Textures.iconThird[4]));
        elements.add(new ImageWidget(this, Display.getWidth() - 80 - (120 * (btnCounter++)), 32, 48, 48, Color2.WHITE.value, Textures.iconFourth[4]));

        elements.add(new LinkWidget(this, labels[2], Display.getWidth() / 2 - (Fonts.titleFont.getWidth(labels[3]) / 2), Display.getHeight() - 30, Fonts.titleFont, Color2.WHITE.value, Anchor.RIGHT, Anchor.BOTTOM));
        elements.add(new LinkWidget(this, labels[1], Display.getWidth() / 2, Display.getHeight() - 30, Fonts.titleFont, Color2.WHITE.value, Anchor.CENTER, Anchor.BOTTOM));
        elements.add(new LinkWidget(this, labels[4], Display.getWidth() / 2 + (Fonts.titleFont.getWidth(labels[5]) / 2), Display.getHeight() - 30, Fonts.titleFont, Color2.WHITE.value, Anchor.LEFT, Anchor.BOTTOM));
        elements.add(new LinkWidget(this, labels[0], 110 + Fonts.bodyFont.getWidth(labels[6]), Display.getHeight() - 94 + 32 + (Fonts.bodyFont.getHeight() / 2) + 5, Fonts.bodyFont, Color2.GREY.value, Anchor.LEFT, Anchor.TOP));
    }

    @Override
    public void onMove(int mouseX, int mouseY){
        super.onMove(mouseX, mouseY);
    }

    @Override
    public void attach(Widget widget){
        boolean branchFlag = Panel.verified;
        switch (elements.indexOf(widget)){
            case 0:
                client.D();
                if (!branchFlag) return;
            case 1:
                client.a(new T(client.aN, client.p));
                if (!branchFlag) return;
            case 2:
                client.a(new S(client.aN));
                if (!branchFlag) return;
            case 3:
                client.a(new ae(client.aN));
                if (!branchFlag) return;
            case 4:
                new h().a(client.aN);
                if (!branchFlag) return;
            case 5:
                client.a(new P(client.aN, client.p, client.E()));
                if (!branchFlag) return;
            case 6:
                ClientUtils.openUrl(labels[22]);
                if (!branchFlag) return;
            case 7:
                ClientUtils.openUrl(labels[21]);
        }
    }

    @Override
    public void render(float alpha){
        float widthOffset = 358;
        float heightOffset = 203;
        float originX = Math.round((Display.getWidth() / 2) - widthOffset / 2);
        float originY = Math.round((Display.getHeight() / 2) - heightOffset / 2);

        DrawUtil.drawTexturedRect(originX, originY, widthOffset, heightOffset, Textures.panelBackground, ClientUtils.withAlpha(0xFFFFFF, 1.0f * alpha));
        DrawUtil.drawString(Fonts.bodyFont, originX + widthOffset + 8, originY, labels[19], Color2.WHITE.value);
        DrawUtil.drawRect(Display.getWidth() / 2 - 110, Display.getHeight() - 56, Display.getWidth() / 2 + 110, Display.getHeight() - 20, ClientUtils.withAlpha(0xFF333333, 0.50f));
        DrawUtil.drawString(Fonts.titleFont, (Display.getWidth() / 2) - (Fonts.titleFont.getWidth(labels[8]) / 2), Display.getHeight() - 30 - Fonts.titleFont.getHeight(), "", ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * alpha));
        DrawUtil.drawString(Fonts.titleFont, (Display.getWidth() / 2) + (Fonts.titleFont.getWidth(labels[13]) / 2) - 1, Display.getHeight() - 30 - Fonts.titleFont.getHeight(), "", ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * alpha));
        DrawUtil.drawStringAligned(Fonts.bodyFont, Display.getWidth() - 20, Display.getHeight() - 20 - (Fonts.bodyFont.getHeight()), labels[15], ClientUtils.withAlpha(Color2.GREY.value, 1.0f * alpha), Anchor.RIGHT, Anchor.BOTTOM);
        DrawUtil.drawStringAligned(Fonts.bodyFont, Display.getWidth() - 20, Display.getHeight() - 20, labels[12], ClientUtils.withAlpha(Color2.GREY.value, 1.0f * alpha), Anchor.RIGHT, Anchor.BOTTOM);

        String username = Client.getInstance().connection.username;
        String name = Client.getInstance().connection.displayName;
        boolean premium = Client.getInstance().connection.premium;

        List<Credentials> allNotifications = NotificationManager.getFriends();
        List<Credentials> notifications = new ArrayList<>();

        for (Credentials credentials : allNotifications) {
            if (!credentials.server.equalsIgnoreCase(labels[14])){
                notifications.add(credentials);
            }
        }

        String[] content = {name + " " + username, allNotifications.size() + labels[7] + notifications.size() + labels[20], labels[16]};

        float maxWidth = 0;
        for (String contentString : content) {
            float contentWidth = Fonts.bodyFont.getWidth(contentString);
            if (contentString.equalsIgnoreCase(content[0])) contentWidth = Fonts.titleFont.getWidth(contentString);
            if (contentWidth > maxWidth) maxWidth = contentWidth;
        }
        float padding = 10f;
        float imageWidth = 64;
        float imageHeight = 64;
        float elementX = 30;
        float elementY = (Display.getHeight() - 30) - imageHeight;

        DrawUtil.drawRect(elementX - padding, elementY - padding, elementX + imageWidth + 32 + maxWidth, elementY + imageHeight + padding, ClientUtils.withAlpha(0xFF333333, 0.50f * alpha));

        if (Client.getInstance().connection.avatar.getTexture() != null){
            DrawUtil.drawTexturedRectWithAlpha(elementX, elementY, imageWidth, imageHeight, Client.getInstance().connection.avatar.getTexture(), 1.0f * alpha);
        }
        int intAlpha = (int) (255 * alpha);
        DrawUtil.drawStringAligned(Fonts.titleFont, elementX + imageWidth + 16, elementY + imageHeight / 2 - Fonts.bodyFont.getHeight() / 2 - 5, name + labels[17] + username, ClientUtils.withAlpha(0xFFFFFFFF, 1.0f * alpha), Anchor.LEFT, Anchor.BOTTOM);
        DrawUtil.drawStringAligned(Fonts.bodyFont, elementX + imageWidth + 16, elementY + imageHeight / 2, allNotifications.size() + labels[11] + ( (notifications.size() >= 0) ? labels[9] + notifications.size() + labels[18] : "" ), ClientUtils.withAlpha(0xFFCCCCCC, 1.0f * alpha), Anchor.LEFT, Anchor.CENTER);
        DrawUtil.drawStringAligned(Fonts.bodyFont, elementX + imageWidth + 16, elementY + (imageHeight / 2) + (Fonts.bodyFont.getHeight() / 2) + 5, labels[10], ClientUtils.withAlpha(0xFFCCCCCC, 1.0f * alpha), Anchor.LEFT, Anchor.TOP);

        if (premium){
            DrawUtil.drawRect(elementX + imageWidth + 32 + maxWidth, elementY - (padding), elementX + imageWidth + 32 + maxWidth + imageWidth + (padding * 2), elementY + imageHeight + padding, ClientUtils.withAlpha(Color2.DARKGREEN.value, 1.0f * alpha));
            DrawUtil.drawTexturedRect(elementX + imageWidth + 32 + maxWidth + ((imageWidth + (padding * 2)) / 2) - 24, elementY - (padding) + ((imageHeight + (padding * 2)) / 2) - 24, 48, 48, Textures.verifiedIcon[4], ClientUtils.withAlpha(Color2.YELLOW.value, 1.0f * alpha));
        }

        super.render(alpha);
    }

    private static final String[] labels;
    // XOR-decodes every label with a repeating five-value key
    static{
        // 0, 1, 2, 4: the labels of the links; 3 and 5 place the side links beside the centre one; 7, 9 and 17 sit between two values
        String[] encoded = {
                "~mrqNBz", "b~spROxx", "|z|{J]", "\u000e?QvIIj|pB\u000e?", "yz\u007fdNZz", "\u000e?QvIIj|pB\u000e?", "", "\u000e0=", "", "\u000e0=", "", "",
                "", "", "", "", "", "\u000e", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int arrayIndex = 0; arrayIndex < encoded.length; arrayIndex++){
            char[] charArray = encoded[arrayIndex].toCharArray();
            int length = charArray.length;
            int currentIndex = 0;
            while (currentIndex < length) {
                int cipherKey;
                switch (currentIndex % 5){
                    case 0:
                        cipherKey = 46;
                        break;
                    case 1:
                        cipherKey = 31;
                        break;
                    case 2:
                        cipherKey = 29;
                        break;
                    case 3:
                        cipherKey = 23;
                        break;
                    default:
                        cipherKey = 39;
                        break;
                }
                charArray[currentIndex] = (char) (charArray[currentIndex] ^ cipherKey);
                currentIndex++;
            }
            decoded[arrayIndex] = new String(charArray).intern();
        }
        labels = decoded;
    }

}
