package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.Button;
import app.items.ui.ImageWidget;
import app.items.ui.TextField;
import app.items.ui.Widget;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.StringUtil;
import app.util.Stopwatch;
import app.util.Textures;

import org.lwjgl.opengl.Display;
import org.lwjgl.input.Keyboard;

public class DirectConnectScreen extends Screen
{
  private float scrollOffset;
  private boolean connecting;
  private String lastText = "";
  private Stopwatch timer = new Stopwatch();
  private float centerX;
  private float centerY;
  private float panelWidth;
  private float panelHeight;
  private static final String[] strings;

  public DirectConnectScreen(Screen parent)
  {
    super(parent);
  }

  public void init()
  {
    this.label = strings[1];

    this.scrollOffset = 0.0F;
    this.connecting = false;
    this.centerX = (Display.getWidth() / 2);
    this.centerY = (Display.getHeight() / 2 + 44);
    this.panelWidth = (Display.getWidth() - 40);
    this.panelHeight = (Display.getHeight() - 124);
    this.elements.clear();
    int index = 0;
    this.elements.add(new ImageWidget(this, 32 + 64 * index++, 32.0F, 32.0F, 32.0F, Color2.WHITE.value, Textures.iconTextures[3]));
    this.elements.add(new Button(this, strings[5], this.centerX + this.panelWidth / 2.0F - 8.0F - 128.0F, this.centerY + this.panelHeight / 2.0F - 48.0F + 8.0F, 128.0F, 32.0F, Fonts.buttonFont, Color2.DARKBLUE.value, Textures.buttonTextures[1], 16.0F));
    this.elements.add(new TextField(this, strings[4], this.centerX - 250.0F - 20.0F, this.centerY, 400.0F, 40.0F, Fonts.inputFont, Color2.GREY.value, Anchor.LEFT, Anchor.CENTER));
    this.elements.add(new TextField(this, strings[3], this.centerX - 250.0F - 20.0F + 400.0F + 40.0F, this.centerY, 100.0F, 40.0F, Fonts.inputFont, Color2.WHITE.value, Anchor.LEFT, Anchor.CENTER));
    ((TextField)this.elements.get(3)).setText(strings[2]);
  }
  public void onMove(int mouseX, int mouseY) {
    super.onMove(mouseX, mouseY);

    if (this.connecting) {
      this.scrollOffset += (-Fonts.textFont.getHeight() * 2 - this.scrollOffset) / 5.0F;

      if (this.timer.hasElapsed(2.0F)) {
        this.connecting = false;
        if (Panel.verified)
          this.timer.restart();
      }
    }
    else {
      this.timer.restart();
    }

    if (!this.connecting) {
      this.scrollOffset += (0.0F - this.scrollOffset) / 5.0F;
    }

    Button button = (Button)this.elements.get(1);
    button.enabled = (((TextField)this.elements.get(2)).text.length() > 0) && (((TextField)this.elements.get(3)).text.length() > 0);
  }

  public void attach(Widget widget)
  {
    switch (this.elements.indexOf(widget))
    {
    case 0:
      ScreenManager.open(this.parent);
      break;
    case 1:
      tryConnect();
    }
  }

  public void onMouseDown(int x, int y, int button)
  {
    super.onMouseDown(x, y, button);
  }

  public void onMouseUp(int x, int y, int button) {
    super.onMouseUp(x, y, button);
  }

  public void onKeyDown(int keyCode)
  {
    super.onKeyDown(keyCode);
    switch (keyCode)
    {
    case Keyboard.KEY_RETURN:
      tryConnect();
    }
  }

  private void tryConnect()
  {
    if ((!this.connecting) && (buildServerAddress() == "")) {
      String address = ((TextField)this.elements.get(2)).text;
      String port = ((TextField)this.elements.get(3)).text;
      this.client.a(new net.minecraft.client.f.e(this.client.aN, this.client, new net.minecraft.client.f.f("", address + ":" + port)));
    }
    else if (!this.connecting) {
      this.lastText = buildServerAddress();
      this.connecting = true;
    }

    if (this.scrollOffset < -Fonts.textFont.getHeight() * 1.5F)
      this.connecting = false;
  }

  private String buildServerAddress()
  {
    boolean code = Panel.verified;
    String[] inputs = { ((TextField)this.elements.get(2)).getText(), ((TextField)this.elements.get(3)).getText() };
    boolean[] fillIns = { inputs[0].length() > 0, inputs[1].length() > 0 };
    boolean[] validIns = { !inputs[0].contains(" "), StringUtil.isInteger(inputs[1]) };
    String[] emptyMessages = { strings[9], strings[7] };
    String[] invalidMessages = { strings[6], strings[8] };

    String message = "";
    // walks the fields backwards so the first failing field's message wins
    for (int i = inputs.length - 1; i >= 0; i--) {
      if (!fillIns[i]) {
        message = emptyMessages[i];
      }
      else if (!validIns[i]) {
        message = invalidMessages[i];
        if (code) {
          message = emptyMessages[i];
        }
      }
    }

    return message;
  }

  public void render(float interpolation)
  {
    drawBackground(false, interpolation);
    DrawUtil.drawStringAligned(Fonts.titleFont, Display.getWidth() / 2, this.centerY - this.panelHeight / 2.0F - Fonts.titleFont.getHeight(this.label) / 2 - 10.0F, this.label, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * interpolation), Anchor.CENTER, Anchor.CENTER);
    DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0F, this.centerY - this.panelHeight / 2.0F, this.centerX + this.panelWidth / 2.0F, this.centerY + this.panelHeight / 2.0F - 48.0F, ClientUtils.withAlpha(-15658735, 0.75F * interpolation));
    DrawUtil.drawRect(this.centerX - this.panelWidth / 2.0F, this.centerY + this.panelHeight / 2.0F - 48.0F, this.centerX + this.panelWidth / 2.0F, this.centerY + this.panelHeight / 2.0F, ClientUtils.withAlpha(-16119286, 0.75F * interpolation));
    DrawUtil.drawStringAligned(Fonts.titleFont, this.centerX, this.centerY - 80.0F, strings[0], ClientUtils.withAlpha(Color2.DARKBLUE.value, 1.0F * interpolation), Anchor.CENTER, Anchor.CENTER);
    DrawUtil.drawStringAligned(Fonts.inputFont, this.centerX - 250.0F - 20.0F + 400.0F + 20.0F, this.centerY, "", ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * interpolation), Anchor.CENTER, Anchor.TOP);
    DrawUtil.drawRect(this.centerX - 250.0F - 30.0F, this.centerY + Fonts.inputFont.getHeight() + 15.0F, this.centerX + 250.0F + 30.0F, this.centerY + Fonts.inputFont.getHeight() + 20.0F, ClientUtils.withAlpha(Color2.DARKBLUE.value, 1.0F * interpolation));
    DrawUtil.enableScissor(this.centerX - Fonts.textFont.getWidth(this.lastText) / 2, this.centerY + this.panelHeight / 2.0F - 40.0F + Fonts.textFont.getHeight() / 2, this.centerX + Fonts.textFont.getWidth(this.lastText) / 2, this.centerY + this.panelHeight / 2.0F - 40.0F + Fonts.textFont.getHeight() * 1.5F);
    DrawUtil.drawStringAligned(Fonts.textFont, this.centerX, this.centerY + this.panelHeight / 2.0F - 40.0F - Fonts.textFont.getHeight(this.lastText) - this.scrollOffset, this.lastText, ClientUtils.withAlpha(-43691, 1.0F * interpolation), Anchor.CENTER, Anchor.CENTER);
    DrawUtil.disableScissor();
    super.render(interpolation);
  }

  // decodes the screen's string table
  static
  {
    // 6-9: the messages of the connect checks; 3-5: the fields' and the button's texts
    strings = new String[] { "", "", "", "\u0017g\nR", "\u0006l\u001cTY4{", "\u0004g\u0016HY$|", "\u0013`\u001d\u0006]#l\nCO4(\u001bGR`|XNS+lXG\u001c4x\u0019EY", "\u0002f\u000cCNgiXVS5|", "\u0013`\u001d\u0006L(z\u000c\u0006Q2{\u000c\u0006^\"(\u0019\u0006R2e\u001aCN", "\u0002f\u000cCNgi\u0016\u0006]#l\nCO4" };
    for (int k = 0; k < strings.length; k++) {
    char[] cK;
    int wi = (cK = strings[k].toCharArray()).length;for (int i = 0; wi > i; i++) {
      cK[i] = ((char)(cK[i] ^ 
        (new char[] { 'G', '\b', 'x', '&', '<' })[(i % 5)]));
    }strings[k] = new String(cK).intern();
    }
  }
}
