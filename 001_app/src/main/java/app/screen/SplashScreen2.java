/*
 * Shows a line made of a label and the connected user's name, centered on the display, then
 * switches to the main menu. init restarts the timer, and onMove polls it until it reports 3
 * elapsed.
 */
package app.screen;

import app.Client;
import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.Widget;
import app.util.ClientUtils;
import app.util.Stopwatch;

import org.lwjgl.opengl.Display;

public class SplashScreen2 extends Screen
{
  private Stopwatch timer = new Stopwatch();

  public SplashScreen2(Screen parent)
  {
    super(parent);
  }

  public void init()
  {
    this.label = label2;
    this.elements.clear();

    // The timer is created with the field, so a first init restarts it; a fresh Stopwatch replaces
    // it only when Panel.verified is set.
    if (this.timer != null) {
      this.timer.restart();

      if (!Panel.verified)
        return;
    }
    this.timer = new Stopwatch();
  }

  public void onMove(int mouseX, int mouseY)
  {
    super.onMove(mouseX, mouseY);
    // Once 3 has elapsed, the main menu opens with a null parent.
    if (this.timer.hasElapsed(3.0F))
      ScreenManager.open(new MainMenuScreen(null));
  }

  public void attach(Widget widget)
  {
  }

  public void render(float interpolation)
  {
    String playerName = Client.getInstance().connection.username;

    // Both draws share the x that centres label plus name as one string; the name is shifted right
    // by the label's width, so they read as one line.
    DrawUtil.drawString(Fonts.titleFont, Display.getWidth() / 2 - Fonts.titleFont.getWidth(this.label + playerName) / 2, Display.getHeight() / 2 - Fonts.titleFont.getHeight() / 2, this.label, ClientUtils.withAlpha(Color2.WHITE.value, 1.0F * interpolation));
    DrawUtil.drawString(Fonts.titleFont, Display.getWidth() / 2 - Fonts.titleFont.getWidth(this.label + playerName) / 2 + Fonts.titleFont.getWidth(this.label), Display.getHeight() / 2 - Fonts.titleFont.getHeight() / 2, playerName, ClientUtils.withAlpha(Color2.GREEN.value, 1.0F * interpolation));
    super.render(interpolation);
  }
  private static final String label2;

  // decodes the screen's label
  static { char[] cG;
    int i = 0; for (int w = (cG = "".toCharArray()).length; i < w; i++) {
      cG[i] = ((char)(cG[i] ^ 
        (new char[] { 'f', ']', 'I', '*', 'y' })[(i % 5)]));
    }
    label2 = new String(cG).intern();
  }
}
