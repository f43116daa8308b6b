/*
 * A modal message panel shows a label, an icon and a message wrapped into lines inside a rounded
 * green bubble, with a close icon and a confirm button. The constructor wraps the text once. Each
 * onMove call resizes the panel to fit those lines, repositions the two widgets and eases the
 * status-text slide animation. render draws from the same geometry fields. Closing and confirming
 * both go through attach, which maps a widget's position in elements to an action, so elements
 * must keep the close icon at index 0 and the button at index 1.
 */
package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.gui.draw.Icon;
import app.items.ui.Button;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;
import app.util.Textures;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.lwjgl.opengl.Display;
import org.lwjgl.input.Keyboard;

public class MessageScreen extends Screen
  {
    @Override
    public void init()
      {
        this.label = decryptedStrings[3];
        this.slide = 0.0f;
        this.animating = false;
        this.requested = false;
        // Integer division, so an odd display width loses half a pixel before the value is stored
        // in the float centre.
        this.centerX = Display.getWidth() / 2;
        this.centerY = Display.getHeight() / 2;
        this.panelWidth = 550.0f;
        this.panelHeight = 250.0f;
        this.elements.clear();
        // Close icon sits 40 px in from the right edge and 12 px below the top, inside the 48 px
        // header; onMove later moves it vertically as the panel height changes.
        this.elements.add(new ImageWidget(this, this.centerX + this.panelWidth / 2.0f - 40.0f, this.centerY - this.panelHeight / 2.0f + 12.0f, 24.0f, 24.0f, 0, Textures.controlIcons[2]));
        // Right edge 136 = 120 px button width plus a 16 px margin; top 48 = 32 px height plus a
        // 16 px margin from the bottom.
        this.elements.add(new Button(this, decryptedStrings[4], this.centerX + this.panelWidth / 2.0f - 136.0f, this.centerY + this.panelHeight / 2.0f - 48.0f, 120.0f, 32.0f, Fonts.button, Color2.GREEN.value, Textures.messageIcons[1], 16.0f, Anchor.LEFT, Anchor.CENTER));
      }
    
    public MessageScreen(final Screen parent, final int index, final String label, final String text) {
      super(parent);
      this.title = "";
      this.timer = new Stopwatch();
      this.index = index;
      this.name = label;
      this.text = text;
      // The icon source is built with String.format from the label and a table entry; render
      // checks for a null texture, so a missing download only skips the icon.
      this.icon = Textures.download(String.format(decryptedStrings[1], label, decryptedStrings[0]));
      this.lines = new CopyOnWriteArrayList<>();
      // A null text leaves lines empty, so the bubble shrinks to its minimum height.
      if (text == null) {
        return;
      }
      int i = 0;
      int k;
      // wrap the text into lines no wider than 384, breaking after the last space where possible
      for (k = 0; k <= text.length(); ++k) {
        final String s = "";
        // When the slice i..k first overflows, the code looks back from k-1 for a space and breaks
        // just after it. With no space, k steps back one so the overflowing character starts the
        // next line. The loop's ++k then continues from the new line start.
        if (Fonts.body.getWidth(text.substring(i, k)) > 384) {
          int j = -1;
          for (int m = k - 1; m > i; --m) {
            if (text.charAt(m) == ' ') {
              j = m + 1;
              break;
            }
          }
          if (j >= i) {
            k = j;
          } else {
            --k;
          }
          this.lines.add(text.substring(i, k));
          i = k;
        }
      }
      // The remainder is always added, so an empty text still yields one empty line.
      this.lines.add(text.substring(i, text.length()));
    }
    
    @Override
    public void onMove(final int mouseX, final int mouseY) {
      super.onMove(mouseX, mouseY);
      // Height follows the line count: with 3 lines and a body font height of 10 this gives 170 +
      // 30 = 200.
      this.panelHeight = 170 + Math.max(this.lines.size() * Fonts.body.getHeight(), 0);
      this.elements.get(0).y = this.centerY - this.panelHeight / 2.0f + 12.0f;
      this.elements.get(1).y = this.centerY + this.panelHeight / 2.0f - 48.0f;
      if (this.animating) {
        // Each call moves slide a fifth of the way toward minus two error-font heights, an
        // exponential ease; after two seconds of animating it eases back toward 0.
        this.slide += (-Fonts.error.getHeight() * 2 - this.slide) / 5.0f;
        if (this.timer.hasElapsed(2.0f)) {
          this.animating = false;
        }
      }
      else {
        // Restarting the timer every frame while idle makes the two seconds count from when
        // animating turns on.
        this.timer.restart();
      }
      if (!this.animating) {
        this.slide += (0.0f - this.slide) / 5.0f;
      }
      ((Button)this.elements.get(1)).text = (this.requested ? null : decryptedStrings[2]);
    }
    
    @Override
    public void attach(final Widget widget) {
      switch (this.elements.indexOf(widget)) {
        case 0: {
          ((SocialScreen)this.parent).openOverlay((Screen) null);
          break;
        }
        case 1: {
          this.confirm();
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
      }
    }
    
    @Override
    public void onCharTyped(final int eventKey, final char eventCharacter) {
      super.onCharTyped(eventKey, eventCharacter);
    }
    
    public void confirm() {
      this.requested = true;
      new RequestThread(this).start();
      // If the status text has already slid past 1.5 error heights, animation stops so it eases
      // back out of view.
      if (this.slide < -Fonts.error.getHeight() * 1.5f) {
        this.animating = false;
      }
    }
    
    @Override
    public void render(final float alpha) {
      DrawUtil.drawRect(0.0f, 0.0f, (float)Display.getWidth(), (float)Display.getHeight(), ClientUtils.withAlpha(Color2.BLACK.value, 0.7f * alpha));
      DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0f, this.centerY - this.panelHeight / 2.0f + 48.0f, this.centerX + this.panelWidth / 2.0f, this.centerY + this.panelHeight / 2.0f, ClientUtils.withAlpha(-14671840, 1.0f * alpha));
      DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0f, this.centerY - this.panelHeight / 2.0f, this.centerX + this.panelWidth / 2.0f, this.centerY - this.panelHeight / 2.0f + 48.0f, ClientUtils.withAlpha(Color2.GREEN.value, 1.0f * alpha));
      DrawUtil.drawStringAligned(Fonts.title, this.centerX, this.centerY - this.panelHeight / 2.0f + 24.0f, this.label, ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * alpha), Anchor.CENTER, Anchor.CENTER);
      if (this.icon != null && this.icon.getTexture() != null) {
        DrawUtil.drawTexturedRect(this.centerX - this.panelWidth / 2.0f + 16.0f, this.centerY - this.panelHeight / 2.0f + 48.0f + 16.0f, 48.0f, 48.0f, this.icon.getTexture(), ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * alpha));
      }
      final float w = 400.0f;
      // With one line h is 32 and r is 15; the Math.max keeps h at 32 when lines is empty.
      final float h = 32 + Math.max((this.lines.size() - 1) * Fonts.body.getHeight(), 0);
      final float r = h / 2.0f - 1.0f;
      // A left half-ellipse, a right half-ellipse 400 px further on and the rectangle between them
      // form a pill-shaped bubble.
      DrawUtil.drawEllipse(this.centerX - this.panelWidth / 2.0f + 104.0f, this.centerY - this.panelHeight / 2.0f + 72.0f + h / 2.0f, 90.0f, 270.0f, 15.0f, r, ClientUtils.withAlpha(Color2.GREEN.value, 1.0f * alpha));
      DrawUtil.drawEllipse(this.centerX - this.panelWidth / 2.0f + 104.0f + w, this.centerY - this.panelHeight / 2.0f + 72.0f + h / 2.0f, -90.0f, 90.0f, 15.0f, r, ClientUtils.withAlpha(Color2.GREEN.value, 1.0f * alpha));
      DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0f + 104.0f, this.centerY - this.panelHeight / 2.0f + 72.0f, this.centerX - this.panelWidth / 2.0f + 104.0f + w, this.centerY - this.panelHeight / 2.0f + 72.0f + h, ClientUtils.withAlpha(Color2.GREEN.value, 1.0f * alpha));
      for (int n = 0; n < this.lines.size(); ++n) {
        // The first row is centred at 88, which is the bubble's top at 72 plus half of its minimum
        // 32 px height.
        DrawUtil.drawStringAligned(Fonts.body, this.centerX - this.panelWidth / 2.0f + 112.0f, this.centerY - this.panelHeight / 2.0f + 88.0f + n * Fonts.body.getHeight(), this.lines.get(n), ClientUtils.withAlpha(Color2.WHITE.value, 1.0f * alpha), Anchor.LEFT, Anchor.CENTER);
      }
      super.render(alpha);
      // The scissor shows only a strip below the panel, from half an error height to one and a
      // half error heights. Text drawn at the panel bottom minus one height is hidden at slide 0
      // and centred in the strip at slide minus two heights.
      DrawUtil.enableScissor(this.centerX - Fonts.error.getWidth(this.title) / 2, this.centerY + this.panelHeight / 2.0f + Fonts.error.getHeight() / 2, this.centerX + Fonts.error.getWidth(this.title) / 2, this.centerY + this.panelHeight / 2.0f + Fonts.error.getHeight() * 1.5f);
      DrawUtil.drawStringAligned(Fonts.error, this.centerX, this.centerY + this.panelHeight / 2.0f - Fonts.error.getHeight(this.title) - this.slide, this.title, ClientUtils.withAlpha(-43691, 1.0f * alpha), Anchor.CENTER, Anchor.CENTER);
      DrawUtil.disableScissor();
    }
    
    private Icon icon;
    private List<String> lines;
    String name;
    int index;
    private float panelHeight;
    private float panelWidth;
    private float centerY;
    private float centerX;
    boolean requested;
    private Stopwatch timer;
    boolean animating;
    private float slide;
    private String text;
    String title;
    private static final String[] decryptedStrings;
    
    static {
      // 2, 4: the button's text
      decryptedStrings = new String[] { decode(""), decode(""), decode("Y\u001e8"), decode(""), decode("Y\u001e8") };
    }
    
    // each character is XORed with a repeating five-value key
    private static String decode(final String encoded) {
      // XOR is its own inverse, so the same key sequence would also encode.
      final char[] chars = encoded.toCharArray();
      if (chars.length == 0) return "";
      int i = 0;
      do {
        final int key;
        switch (i % 5) {
          case 0: {
            key = 24;
            break;
          }
          case 1: {
            key = 122;
            break;
          }
          case 2: {
            key = 92;
            break;
          }
          case 3: {
            key = 96;
            break;
          }
          default: {
            key = 4;
            break;
          }
        }
        chars[i] = (char) (chars[i] ^ key);
        ++i;
      } while (i < chars.length);
      // Interning returns the pooled instance, so equal decoded strings share one object.
      return new String(chars).intern();
    }
  }
