package app.screen;

import app.Client;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.Button;
import app.items.ui.Checkbox;
import app.items.ui.ImageWidget;
import app.items.ui.TextField;
import app.items.ui.TextField2;
import app.items.ui.Widget;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.opengl.Display;

public class WorldCreateScreen extends Screen {
   // the game modes, the default world name and the reserved folder names; the controls' texts, and 13, 17, 19 the
   // labels whose widths place the checkboxes
   private static final String[] TEXT = decodeAll(
         "", "x\u000c\u000co+\u007f\u001f\u001b", "c\u0018\u000c}!f\u000c\u0012", "", "s\u001f\u001bj<y\u001b\u001b", "c\u0018\u000c}!f\u000c\u0012", "Q\u0000\u000eg!v\u0004\u001bo", "Q\u0001\u0012d?0\u000e\u0016n)d\u001e", "T\u0008\u0018j=|\u0019", "",
         "S\u001f\u001bj<u", "V\u0001\u001f\u007f", "C\u0019\u000c~+d\u0018\u000cn;", "R\u0002\u0010~;0\u000e\u0016n;d", "G\u0002\u000cg,0\u0003\u001ff-", "\\\u000c\u000cl-0\u000f\u0017d%u\u001e", "C\u0008\u001bo", "Q\u0001\u0012d?0\u000e\u0016n)d\u001e", "R\u0002\u0010~;0\u000e\u0016n;d", "Q\u0001\u0012d?0\u000e\u0016n)d\u001e",
         "G\u0002\u000cg,", "c\u0018\u000c}!f\u000c\u0012", "s\u001f\u001bj<y\u001b\u001b", "x\u000c\u000co+\u007f\u001f\u001b", "x\u000c\u000co+\u007f\u001f\u001b", "x\u000c\u000co+\u007f\u001f\u001b", "c\u0018\u000c}!f\u000c\u0012", "x\u000c\u000co+\u007f\u001f\u001b", "x\u000c\u000co+\u007f\u001f\u001b", "s\u001f\u001bj<y\u001b\u001b",
         "", "", "c\u0018\u000c}!f\u000c\u0012", "", "", "", "s\u001f\u001bj<y\u001b\u001b");
   private static final String[] RESERVED_NAMES = decodeAll(
         "S\"0", "S\"3", "@?0", "Q8&", "S!1H\u00034", "^82", "S\"3:", "S\"39", "S\"38", "S\"3?",
         "S\"3>", "S\"3=", "S\"3<", "S\"33", "S\"32", "\\=*:", "\\=*9", "\\=*8", "\\=*?", "\\=*>",
         "\\=*=", "\\=*<", "\\=*3", "\\=*2");

   private float messageOffset;
   private boolean showingMessage;
   private String errorMessage = "";
   private Stopwatch messageTimer = new Stopwatch();
   private float centerX;
   private float centerY;
   private float panelWidth;
   private float panelHeight;
   private String folderName = "";
   private String worldName = "";
   private String seedText = "";
   private String gameMode = TEXT[5];
   private boolean structuresEnabled;
   private boolean bonusChestEnabled;
   private net.minecraft.d.t worldType = net.minecraft.d.t.g;

   public WorldCreateScreen(Screen parent) {
      super(parent);
   }

   // Decodes the XOR-obfuscated string table.
   private static String[] decodeAll(String... encoded) {
      String[] decoded = new String[encoded.length];
      for (int i = 0; i < encoded.length; i++) {
         decoded[i] = decode(encoded[i]);
      }
      return decoded;
   }

   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 16;
               break;
            case 1:
               key = 109;
               break;
            case 2:
               key = 126;
               break;
            case 3:
               key = 11;
               break;
            default:
               key = 72;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   @Override
   public void init() {
      this.label = TEXT[9];
      this.messageOffset = 0.0F;
      this.showingMessage = false;
      this.centerX = (float)(Display.getWidth() / 2);
      this.centerY = (float)(Display.getHeight() / 2 + 44);
      this.panelWidth = (float)(Display.getWidth() - 40);
      this.panelHeight = (float)(Display.getHeight() - 124);
      this.elements.clear();
      this.elements.add(new ImageWidget(this, 32.0F, 32.0F, 32.0F, 32.0F, Color2.WHITE.value, Textures.backIcons[3]));
      int iconIndex = 0;
      this.elements.add(new ImageWidget(this, this.centerX + this.panelWidth / 2.0F - 24.0F - 32.0F - (float)(48 * iconIndex++), this.centerY - this.panelHeight / 2.0F + 16.0F, 32.0F, 32.0F, Color2.WHITE.value, Textures.gameModeIcons[3]));
      this.elements.add(new ImageWidget(this, this.centerX + this.panelWidth / 2.0F - 24.0F - 32.0F - (float)(48 * iconIndex++), this.centerY - this.panelHeight / 2.0F + 16.0F, 32.0F, 32.0F, Color2.WHITE.value, Textures.cheatIcons[3]));
      this.elements.add(new ImageWidget(this, this.centerX + this.panelWidth / 2.0F - 24.0F - 32.0F - (float)(48 * iconIndex++), this.centerY - this.panelHeight / 2.0F + 16.0F, 32.0F, 32.0F, Color2.WHITE.value, Textures.difficultyIcons[3]));
      TextField nameField;
      this.elements.add(nameField = new TextField2(this, TEXT[14], this.centerX - this.panelWidth / 2.0F + 24.0F, this.centerY - this.panelHeight / 2.0F + 8.0F, 350.0F, 52.0F, Fonts.bodyFont, Color2.WHITE.value, Color2.WHITE.value, 4.0F, Anchor.LEFT, Anchor.CENTER));
      nameField.text = this.worldName;
      this.elements.add(new Button(this, TEXT[8], this.centerX - this.panelWidth / 2.0F + 524.0F, this.centerY - this.panelHeight / 2.0F + 128.0F + 32.0F, (this.panelWidth - 500.0F - 48.0F) / 2.0F - 16.0F, (this.panelHeight - 256.0F) / 2.0F - 8.0F, Fonts.buttonFont, -8947849, Color2.GREEN.value, Textures.buttonIcons[2], 24.0F, Anchor.LEFT, Anchor.TOP));
      this.elements.add(new Button(this, TEXT[11], this.centerX - this.panelWidth / 2.0F + 524.0F + (this.panelWidth - 500.0F - 48.0F + 16.0F) / 2.0F + 8.0F, this.centerY - this.panelHeight / 2.0F + 128.0F + 32.0F, (this.panelWidth - 500.0F - 48.0F) / 2.0F - 16.0F, (this.panelHeight - 256.0F) / 2.0F - 8.0F, Fonts.buttonFont, -8947849, Color2.GREEN.value, Textures.buttonIcons[2], 24.0F, Anchor.LEFT, Anchor.TOP));
      this.elements.add(new Button(this, TEXT[15], this.centerX - this.panelWidth / 2.0F + 524.0F, this.centerY - this.panelHeight / 2.0F + 128.0F + 32.0F + (this.panelHeight - 256.0F) / 2.0F + 8.0F, (this.panelWidth - 500.0F - 48.0F) / 2.0F - 16.0F, (this.panelHeight - 256.0F) / 2.0F - 8.0F, Fonts.buttonFont, -8947849, Color2.GREEN.value, Textures.buttonIcons[2], 24.0F, Anchor.LEFT, Anchor.TOP));
      this.elements.add(new Button(this, TEXT[6], this.centerX - this.panelWidth / 2.0F + 524.0F + (this.panelWidth - 500.0F - 48.0F + 16.0F) / 2.0F + 8.0F, this.centerY - this.panelHeight / 2.0F + 128.0F + 32.0F + (this.panelHeight - 256.0F) / 2.0F + 8.0F, (this.panelWidth - 500.0F - 48.0F) / 2.0F - 16.0F, (this.panelHeight - 256.0F) / 2.0F - 8.0F, Fonts.buttonFont, -8947849, Color2.GREEN.value, Textures.buttonIcons[2], 24.0F, Anchor.LEFT, Anchor.TOP));
      Checkbox bonusChestBox;
      this.elements.add(bonusChestBox = new Checkbox(this, TEXT[7], this.centerX - this.panelWidth / 2.0F + 32.0F, this.centerY + this.panelHeight / 2.0F - 32.0F - 11.0F, Fonts.labelFont, Color2.GREEN.value));
      bonusChestBox.pressed = this.bonusChestEnabled;
      this.elements.add(new Checkbox(this, TEXT[18], this.centerX - this.panelWidth / 2.0F + 32.0F + 22.0F + 16.0F + 32.0F + (float)Fonts.labelFont.getWidth(TEXT[19]), this.centerY + this.panelHeight / 2.0F - 32.0F - 11.0F, Fonts.labelFont, Color2.GREEN.value));
      Checkbox structuresBox;
      this.elements.add(structuresBox = new Checkbox(this, TEXT[12], this.centerX - this.panelWidth / 2.0F + 32.0F + 140.0F + (float)Fonts.labelFont.getWidth(TEXT[17]) + (float)Fonts.labelFont.getWidth(TEXT[13]), this.centerY + this.panelHeight / 2.0F - 32.0F - 11.0F, Fonts.labelFont, Color2.GREEN.value));
      structuresBox.pressed = this.structuresEnabled;
      this.elements.add(new Button(this, TEXT[10], this.centerX + this.panelWidth / 2.0F - 16.0F - 128.0F, this.centerY + this.panelHeight / 2.0F - 48.0F, 128.0F, 32.0F, Fonts.smallFont, Color2.GREEN.value, Textures.toggleIcons[1], 16.0F));
      TextField seedField;
      this.elements.add(seedField = new TextField2(this, TEXT[16], this.centerX + this.panelWidth / 2.0F - 16.0F - 128.0F - 32.0F - 300.0F, this.centerY + this.panelHeight / 2.0F - 48.0F, 300.0F, 32.0F, Fonts.bodyFont, Color2.GREY.value, Color2.GREY.value, 2.0F, Anchor.LEFT, Anchor.CENTER));
      seedField.text = this.seedText;
      this.updateFolderName();
   }

   @Override
   public void onMove(int mouseX, int mouseY) {
      super.onMove(mouseX, mouseY);
      if (this.showingMessage) {
         // slide the message in, hide it again after the timer ran out
         this.messageOffset += ((float)(-Fonts.messageFont.getHeight() * 2) - this.messageOffset) / 5.0F;
         if (this.messageTimer.hasElapsed(2.0F)) {
            this.showingMessage = false;
         }
      } else {
         this.messageTimer.restart();
      }

      if (!this.showingMessage) {
         this.messageOffset += (0.0F - this.messageOffset) / 5.0F;
      }

      ((ImageWidget)this.elements.get(1)).fillColor = this.gameMode == TEXT[21] ? Color2.WHITE.value : Color2.DARKGREY.value;
      ((ImageWidget)this.elements.get(2)).fillColor = this.gameMode == TEXT[23] ? Color2.WHITE.value : Color2.DARKGREY.value;
      ((ImageWidget)this.elements.get(3)).fillColor = this.gameMode == TEXT[22] ? Color2.WHITE.value : Color2.DARKGREY.value;
      ((Button)this.elements.get(5)).backgroundColor = this.worldType == net.minecraft.d.t.g ? -12632257 : -8947849;
      ((Button)this.elements.get(6)).backgroundColor = this.worldType == net.minecraft.d.t.b ? -12632257 : -8947849;
      ((Button)this.elements.get(7)).backgroundColor = this.worldType == net.minecraft.d.t.d ? -12632257 : -8947849;
      ((Button)this.elements.get(8)).backgroundColor = this.worldType == net.minecraft.d.t.m ? -12632257 : -8947849;
      ((Button)this.elements.get(5)).icon = this.worldType == net.minecraft.d.t.g ? Textures.buttonIcons[3] : null;
      ((Button)this.elements.get(6)).icon = this.worldType == net.minecraft.d.t.b ? Textures.buttonIcons[3] : null;
      ((Button)this.elements.get(7)).icon = this.worldType == net.minecraft.d.t.d ? Textures.buttonIcons[3] : null;
      ((Button)this.elements.get(8)).icon = this.worldType == net.minecraft.d.t.m ? Textures.buttonIcons[3] : null;
   }

   @Override
   public void attach(Widget widget) {
      switch (this.elements.indexOf(widget)) {
         case 0:
            ScreenManager.open(this.parent);
            break;
         case 1:
            this.gameMode = TEXT[26];
            break;
         case 2:
            this.gameMode = TEXT[25];
            break;
         case 3:
            this.gameMode = TEXT[29];
            break;
         case 5:
            this.worldType = net.minecraft.d.t.g;
            break;
         case 6:
            this.worldType = net.minecraft.d.t.b;
            break;
         case 7:
            this.worldType = net.minecraft.d.t.d;
            break;
         case 8:
            this.worldType = net.minecraft.d.t.m;
            break;
         case 12: {
            this.client.a((net.minecraft.client.k.A) null);
            long seed = new Random().nextLong();
            String seedInput = ((TextField)this.elements.get(13)).text;
            if (!StringUtils.isEmpty(seedInput)) {
               try {
                  long parsedSeed = Long.parseLong(seedInput);
                  if (parsedSeed != 0L) {
                     seed = parsedSeed;
                  }
               } catch (NumberFormatException e) {
                  // non-numeric seeds are hashed
                  seed = seedInput.hashCode();
               }
            }

            net.minecraft.d.S gameType = net.minecraft.d.S.getByName(this.gameMode);
            net.minecraft.d.n settings = new net.minecraft.d.n(seed, gameType, ((Checkbox)this.elements.get(11)).pressed, this.gameMode == TEXT[24], this.worldType);
            settings.a(((TextField)this.elements.get(4)).text);
            if (((Checkbox)this.elements.get(10)).pressed && this.gameMode != TEXT[27]) {
               settings.b();
            }

            if (((Checkbox)this.elements.get(9)).pressed && this.gameMode != TEXT[28]) {
               settings.d();
            }

            this.client.a(this.folderName, ((TextField)this.elements.get(4)).text, settings);
            break;
         }
         default:
            break;
      }

      if (widget instanceof Checkbox) {
         widget.pressed = !widget.pressed;
      }
   }

   @Override
   public void onMouseDown(int mouseX, int mouseY, int button) {
      super.onMouseDown(mouseX, mouseY, button);
   }

   @Override
   public void onMouseUp(int mouseX, int mouseY, int button) {
      super.onMouseUp(mouseX, mouseY, button);
   }

   @Override
   public void onMouseWheel(int key) {
      super.onMouseWheel(key);
   }

   @Override
   public void onKeyDown(int key) {
      super.onKeyDown(key);
   }

   @Override
   public void onCharTyped(int key, char typedChar) {
      super.onCharTyped(key, typedChar);
      this.updateFolderName();
   }

   // Derives the save folder name from the world name field.
   private void updateFolderName() {
      this.folderName = ((TextField)this.elements.get(4)).text == null ? "" : ((TextField)this.elements.get(4)).text;
      for (char disallowed : net.minecraft.o.ac.a) {
         this.folderName = this.folderName.replace(disallowed, '_');
      }

      if (StringUtils.isEmpty(this.folderName)) {
         this.folderName = TEXT[20];
      }

      this.folderName = uniqueFolderName(this.client.q(), this.folderName);
   }

   // Avoids reserved names and names of already existing saves.
   public static String uniqueFolderName(net.minecraft.d.f.s saveFormat, String name) {
      String result = name.replaceAll(TEXT[0], "");
      for (String reserved : RESERVED_NAMES) {
         if (result.equalsIgnoreCase(reserved)) {
            result = "_" + result + "_";
         }
      }

      while (saveFormat.a(result) != null) {
         result = result + "-";
      }

      return result;
   }

   public void loadWorldSettings(net.minecraft.d.f.l worldInfo) {
      this.worldName = net.minecraft.client.j.I.a(TEXT[3], worldInfo.H());
      this.seedText = "" + worldInfo.q();
      this.worldType = worldInfo.o();
      this.structuresEnabled = worldInfo.r();
      this.bonusChestEnabled = worldInfo.A();
      if (worldInfo.s()) {
         this.gameMode = TEXT[1];
         return;
      }

      if (worldInfo.c().isSurvivalOrAdventure()) {
         this.gameMode = TEXT[2];
         return;
      }

      if (worldInfo.c().isCreative()) {
         this.gameMode = TEXT[4];
      }
   }

   @Override
   public void render(float alpha) {
      this.drawBackground(false, alpha);
      DrawUtil.drawStringAligned(Fonts.titleFont, (float)(Display.getWidth() / 2), this.centerY - this.panelHeight / 2.0F - (float)(Fonts.titleFont.getHeight(this.label) / 2) - 10.0F, this.label, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * alpha), Anchor.CENTER, Anchor.CENTER);
      if (Client.getInstance().connection.owner.avatar.getTexture() != null) {
         org.newdawn.slick.opengl.Texture avatarTexture = Client.getInstance().connection.owner.avatar.getTexture();
         DrawUtil.drawTexturedRectWithAlpha((float)(Display.getWidth() - 20 - 64), 20.0F, 64.0F, 64.0F, avatarTexture, 1.0F * alpha);
         DrawUtil.drawStringAligned(Fonts.captionFont, (float)(Display.getWidth() - 20 - 64 - 16), (float)(52 - Fonts.bodyFont.getHeight() / 2), TEXT[30], ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * alpha), Anchor.RIGHT, Anchor.BOTTOM);
         DrawUtil.drawStringAligned(Fonts.bodyFont, (float)(Display.getWidth() - 20 - 64 - 16), 52.0F, Client.getInstance().connection.owner.profile.getName(), ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * alpha), Anchor.RIGHT, Anchor.CENTER);
      }

      DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0F, this.centerY - this.panelHeight / 2.0F, this.centerX + this.panelWidth / 2.0F, this.centerY - this.panelHeight / 2.0F + 64.0F, ClientUtils.withAlpha(Color2.GREEN.value, 1.0F * alpha));
      DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0F, this.centerY - this.panelHeight / 2.0F + 64.0F, this.centerX + this.panelWidth / 2.0F, this.centerY - this.panelHeight / 2.0F + 128.0F, ClientUtils.withAlpha(-15658735, 1.0F * alpha));
      DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0F, this.centerY - this.panelHeight / 2.0F + 128.0F, this.centerX + this.panelWidth / 2.0F, this.centerY + this.panelHeight / 2.0F - 64.0F, ClientUtils.withAlpha(Color2.BLUE.value, 1.0F * alpha));
      DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0F, this.centerY + this.panelHeight / 2.0F - 64.0F, this.centerX + this.panelWidth / 2.0F, this.centerY + this.panelHeight / 2.0F, ClientUtils.withAlpha(-15658735, 1.0F * alpha));
      DrawUtil.drawStringAligned(Fonts.labelFont, this.centerX - this.panelWidth / 2.0F + 48.0F + this.elements.get(4).width, this.centerY - this.panelHeight / 2.0F + 32.0F, TEXT[33], ClientUtils.withAlpha(Color2.DARKGREY.value, 1.0F * alpha), Anchor.LEFT, Anchor.BOTTOM);
      DrawUtil.drawStringAligned(Fonts.labelFont, this.centerX - this.panelWidth / 2.0F + 48.0F + this.elements.get(4).width, this.centerY - this.panelHeight / 2.0F + 32.0F, this.folderName, ClientUtils.withAlpha(Color2.DARKGREY.value, 1.0F * alpha), Anchor.LEFT, Anchor.TOP);
      DrawUtil.drawStringAligned(Fonts.bodyFont, this.centerX + this.panelWidth / 2.0F - 24.0F - 16.0F - 144.0F, this.centerY - this.panelHeight / 2.0F + 32.0F, TEXT[34], ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * alpha), Anchor.RIGHT, Anchor.CENTER);
      String modeLabel = this.gameMode.substring(0, 1).toUpperCase() + this.gameMode.substring(1, this.gameMode.length());
      int modeColor;
      if (this.gameMode == TEXT[36]) {
         modeColor = Color2.BLUE.value;
      } else if (this.gameMode == TEXT[32]) {
         modeColor = Color2.RED.value;
      } else {
         modeColor = Color2.ORANGE.value;
      }

      DrawUtil.drawStringAligned(Fonts.bodyFont, this.centerX - this.panelWidth / 2.0F + 24.0F, this.centerY - this.panelHeight / 2.0F + 64.0F + 32.0F, modeLabel + TEXT[35], ClientUtils.withAlpha(modeColor, 1.0F * alpha), Anchor.LEFT, Anchor.CENTER);
      DrawUtil.drawStringAligned(Fonts.labelFont, this.centerX + this.panelWidth / 2.0F - 24.0F, this.centerY - this.panelHeight / 2.0F + 64.0F + 32.0F, TEXT[31], ClientUtils.withAlpha(Color2.GREEN.value, 1.0F * alpha), Anchor.RIGHT, Anchor.CENTER);
      DrawUtil.drawTexturedRectWithAlpha(this.centerX - this.panelWidth / 2.0F + 250.0F - (float)(Textures.previewTexture.getImageWidth() / 2), this.centerY - (float)(Textures.previewTexture.getImageHeight() / 2) + 24.0F, (float)Textures.previewTexture.getImageWidth(), (float)Textures.previewTexture.getImageHeight(), Textures.previewTexture, 1.0F * alpha);
      DrawUtil.enableScissor(this.centerX - (float)(Fonts.messageFont.getWidth(this.errorMessage) / 2), this.centerY + this.panelHeight / 2.0F - 40.0F + (float)(Fonts.messageFont.getHeight() / 2), this.centerX + (float)(Fonts.messageFont.getWidth(this.errorMessage) / 2), this.centerY + this.panelHeight / 2.0F - 40.0F + (float)Fonts.messageFont.getHeight() * 1.5F);
      DrawUtil.drawStringAligned(Fonts.messageFont, this.centerX, this.centerY + this.panelHeight / 2.0F - 40.0F - (float)Fonts.messageFont.getHeight(this.errorMessage) - this.messageOffset, this.errorMessage, ClientUtils.withAlpha(-43691, 1.0F * alpha), Anchor.CENTER, Anchor.CENTER);
      DrawUtil.disableScissor();
      super.render(alpha);
   }
}
