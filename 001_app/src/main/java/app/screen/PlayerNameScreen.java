package app.screen;

import app.Client;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.Button;
import app.items.ui.ImageWidget;
import app.items.ui.TextField;
import app.items.ui.TextField2;
import app.items.ui.Widget;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.i.c_2;

import org.lwjgl.opengl.Display;
import org.lwjgl.input.Keyboard;

public class PlayerNameScreen extends Screen
  {
    @Override
    public void init()
      {
        this.label = decryptedStrings[3];
        this.slide = 0.0f;
        this.closing = false;
        this.busy = false;
        this.centerX = Display.getWidth() / 2;
        this.centerY = Display.getHeight() / 2;
        this.panelWidth = 550.0f;
        this.panelHeight = 250.0f;
        this.elements.clear();
        this.elements.add(new ImageWidget(this, this.centerX + this.panelWidth / 2.0f - 40.0f, this.centerY - this.panelHeight / 2.0f + 12.0f, 24.0f, 24.0f, 0, Textures.controlIcons[2]));
        this.elements.add(new Button(this, decryptedStrings[2], this.centerX + this.panelWidth / 2.0f - 136.0f, this.centerY + this.panelHeight / 2.0f - 48.0f, 120.0f, 32.0f, Fonts.button, Color2.GREEN.value, Textures.playerIcons[1], 16.0f, Anchor.LEFT, Anchor.CENTER));
        this.elements.add(new TextField2(this, decryptedStrings[1], this.centerX - this.panelWidth / 2.0f + 48.0f + this.panelHeight - 80.0f, this.centerY - this.panelHeight / 2.0f + 80.0f, this.panelWidth - (48.0f + this.panelHeight - 80.0f) - 32.0f, 32.0f, Fonts.body, -1, Anchor.LEFT, Anchor.CENTER));
        this.elements.add(new TextField2(this, decryptedStrings[4], this.centerX - this.panelWidth / 2.0f + 48.0f + this.panelHeight - 80.0f, this.centerY - this.panelHeight / 2.0f + 80.0f + 32.0f + 16.0f, this.panelWidth - (48.0f + this.panelHeight - 80.0f) - 32.0f, 32.0f, Fonts.body, -1, Anchor.LEFT, Anchor.CENTER));
      }
    
    public PlayerNameScreen(final Screen parent) {
      super(parent);
      this.status = "";
      this.blinkTimer = new Stopwatch();
    }
    
    @Override
    public void onMove(final int mouseX, final int mouseY) {
      super.onMove(mouseX, mouseY);
      if (this.closing) {
        this.slide += (-Fonts.error.getHeight() * 2 - this.slide) / 5.0f;
        if (this.blinkTimer.hasElapsed(2.0f)) {
          this.closing = false;
        }
      }
      else {
        this.blinkTimer.restart();
      }
      if (!this.closing) {
        this.slide += (0.0f - this.slide) / 5.0f;
      }
      ((Button)this.elements.get(1)).text = (this.busy ? null : decryptedStrings[5]);
    }
    
    @Override
    public void attach(final Widget widget) {
      switch (this.elements.indexOf(widget)) {
        case 0: {
          ((SocialScreen)this.parent).openOverlay((Screen) null);
          break;
        }
        case 1: {
          this.submit();
          break;
        }
      }
    }
    
    @Override
    public void onMouseDown(final int mouseX, final int mouseY, final int mouseButton) {
      super.onMouseDown(mouseX, mouseY, mouseButton);
    }
    
    @Override
    public void onMouseUp(final int mouseX, final int mouseY, final int mouseButton) {
      super.onMouseUp(mouseX, mouseY, mouseButton);
    }
    
    @Override
    public void onMouseWheel(final int eventKey) {
      super.onMouseWheel(eventKey);
    }
    
    @Override
    public void onKeyDown(final int eventKey) {
      super.onKeyDown(eventKey);
      switch (eventKey) {
        case Keyboard.KEY_ESCAPE: {
          ((SocialScreen)this.parent).openOverlay((Screen) null);
          break;
        }
        case Keyboard.KEY_UP: {
          --this.suggestionIndex;
          break;
        }
        case Keyboard.KEY_DOWN: {
          ++this.suggestionIndex;
          break;
        }
        case Keyboard.KEY_RETURN: {
          if (this.suggestionIndex == -1) {
            this.submit();
          }
          else if (((TextField)this.elements.get(2)).getText().length() > 0 && this.elements.get(2).pressed) {
            // complete the typed name with the selected suggestion from the player list
            final String query = ((TextField)this.elements.get(2)).getText();
            final List<String> list = new ArrayList<String>();
            final Iterator<c_2> iterator = this.client.n_2.b9.c().iterator();
            while (iterator.hasNext()) {
              final String gameProfile = iterator.next().b().getName();
              if (!gameProfile.toLowerCase().startsWith(query.toLowerCase())) {
                continue;
              }
              if (gameProfile.equalsIgnoreCase(query)) {
                continue;
              }
              list.add(gameProfile);
            }
            final String member = list.get(this.suggestionIndex);
            final String appended = member.substring(((TextField)this.elements.get(2)).text.length(), member.length());
            ((TextField)this.elements.get(2)).setText(((TextField)this.elements.get(2)).text + appended);
            ((TextField)this.elements.get(2)).cursor += appended.length();
            ((TextField)this.elements.get(2)).selectionStart = ((TextField)this.elements.get(2)).cursor;
            ((TextField)this.elements.get(2)).selectionEnd = ((TextField)this.elements.get(2)).cursor;
          }
          break;
        }
      }
    }
    
    @Override
    public void onCharTyped(final int eventKey, final char eventCharacter) {
      super.onCharTyped(eventKey, eventCharacter);
    }
    
    public void submit() {
      final String name = ((TextField)this.elements.get(2)).text;
      final String suffix = ((TextField)this.elements.get(3)).text;
      if (name != null && name.length() > 0) {
        this.busy = true;
        new MessageThread(this, name, suffix).start();
      }
      else {
        this.status = decryptedStrings[0];
        this.closing = true;
      }
      if (this.slide < -Fonts.error.getHeight() * 1.5f) {
        this.closing = false;
      }
    }
    
    @Override
    public void render(final float alpha) {
      DrawUtil.drawRect(0.0f, 0.0f, (float)Display.getWidth(), (float)Display.getHeight(), ClientUtils.withAlpha(Color2.BLACK.value, 0.7f * alpha));
      DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0f, this.centerY - this.panelHeight / 2.0f + 48.0f, this.centerX + this.panelWidth / 2.0f, this.centerY + this.panelHeight / 2.0f, ClientUtils.withAlpha(-14671840, 1.0f * alpha));
      DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0f, this.centerY - this.panelHeight / 2.0f, this.centerX + this.panelWidth / 2.0f, this.centerY - this.panelHeight / 2.0f + 48.0f, ClientUtils.withAlpha(Color2.GREEN.value, 1.0f * alpha));
      DrawUtil.drawStringAligned(Fonts.title, this.centerX, this.centerY - this.panelHeight / 2.0f + 24.0f, this.label, ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * alpha), Anchor.CENTER, Anchor.CENTER);
      if (Client.getInstance().connection != null) {
        if (Client.getInstance().connection.avatar != null) {
          DrawUtil.drawTexturedRect(this.centerX - this.panelWidth / 2.0f + 16.0f, this.centerY - this.panelHeight / 2.0f + 64.0f, this.panelHeight - 80.0f, this.panelHeight - 80.0f, Client.getInstance().connection.avatar.getTexture(), ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * alpha));
        }
      }
      super.render(alpha);
      if (((TextField)this.elements.get(2)).getText().length() > 0 && this.elements.get(2).pressed) {
        final String query = ((TextField)this.elements.get(2)).getText();
        final List<String> list = new ArrayList<String>();
        final Iterator<c_2> iterator = this.client.n_2.b9.c().iterator();
        while (iterator.hasNext()) {
          final String gameProfile = iterator.next().b().getName();
          if (!gameProfile.toLowerCase().startsWith(query.toLowerCase())) {
            continue;
          }
          if (gameProfile.equalsIgnoreCase(query)) {
            continue;
          }
          list.add(gameProfile);
        }
        if (!list.isEmpty()) {
          this.suggestionIndex = Math.min(Math.max(0, this.suggestionIndex), list.size() - 1);
          final float x = ((TextField)this.elements.get(2)).x;
          final float y = ((TextField)this.elements.get(2)).y;
          final float width = ((TextField)this.elements.get(2)).width;
          final float height = ((TextField)this.elements.get(2)).height;
          DrawUtil.drawRect(x - 4.0f, y + height, x + width + 4.0f, y + height + list.size() * Fonts.button.getHeight(), ClientUtils.withAlpha(Color2.BLACK.value, 0.8f * alpha));
          for (int i = 0; i < list.size(); ++i) {
            DrawUtil.drawString(Fonts.button, x + 2.0f, y + height + i * Fonts.button.getHeight(), list.get(i), ClientUtils.withAlpha((this.suggestionIndex == i) ? Color2.GREEN.value : Color2.WHITE.value, 1.0f * alpha));
          }
        }
        else {
          this.suggestionIndex = -1;
        }
      }
      else {
        this.suggestionIndex = -1;
      }
      DrawUtil.enableScissor(this.centerX - Fonts.error.getWidth(this.status) / 2, this.centerY + this.panelHeight / 2.0f + Fonts.error.getHeight() / 2, this.centerX + Fonts.error.getWidth(this.status) / 2, this.centerY + this.panelHeight / 2.0f + Fonts.error.getHeight() * 1.5f);
      DrawUtil.drawStringAligned(Fonts.error, this.centerX, this.centerY + this.panelHeight / 2.0f - Fonts.error.getHeight(this.status) - this.slide, this.status, ClientUtils.withAlpha(-43691, 1.0f * alpha), Anchor.CENTER, Anchor.CENTER);
      DrawUtil.disableScissor();
    }
    
    private int suggestionIndex;
    private float panelHeight;
    private float panelWidth;
    private float centerY;
    private float centerX;
    private Stopwatch blinkTimer;
    boolean closing;
    String status;
    private float slide;
    boolean busy;
    private boolean loading;
    private static final String[] decryptedStrings;
    
    static {
      // 1, 2, 4, 5: the fields' and the button's texts
      decryptedStrings = new String[] { decode(""), decode("\u0014\u001c-\u0017\u00146P\"\u000f\u001c!"), decode("\u0017\u0015\"\n"), decode(""), decode("\u0009\u0015?\u001d\u0010#\u0015"), decode("\u0017\u0015\"\n") };
    }
    
    // each character is XORed with a repeating five-value key
    private static String decode(final String encoded) {
      final char[] chars = encoded.toCharArray();
      if (chars.length == 0) return "";
      int i = 0;
      do {
        final int key;
        switch (i % 5) {
          case 0: {
            key = 68;
            break;
          }
          case 1: {
            key = 112;
            break;
          }
          case 2: {
            key = 76;
            break;
          }
          case 3: {
            key = 110;
            break;
          }
          default: {
            key = 113;
            break;
          }
        }
        chars[i] = (char) (chars[i] ^ key);
        ++i;
      } while (i < chars.length);
      return new String(chars).intern();
    }
  }
