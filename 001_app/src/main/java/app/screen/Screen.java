/*
 * Full-window base screen that gives Panel the -1 bounds that make contains always true. It keeps
 * a client handle and the parent screen, and runs the subclass's init from its constructor. Two
 * static helpers draw a 1920 by 1080 texture, fitted to the current display size through
 * RenderHelper.computeFitRect, with an optional corner logo; both are tinted white at the given
 * alpha.
 */
package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.util.ClientUtils;
import app.util.RenderHelper;
import app.util.Textures;

import net.minecraft.client.z;

import org.lwjgl.opengl.Display;

public abstract class Screen extends Panel {
   public String label;
   protected final z client;
   protected Screen parent;

   public Screen(Screen parent) {
      super(-1.0F, -1.0F, -1.0F, -1.0F);
      this.client = z.at();
      this.parent = parent;
      // init runs before the subclass constructor body and its field initializers, so those fields
      // still hold default values when init reads them.
      this.init();
   }

   public abstract void init();

   public static void drawHeader(boolean withLogo, float alpha) {
      float[] rect = RenderHelper.computeFitRect(1920.0F, 1080.0F, (float)Display.getWidth(), (float)Display.getHeight());
      DrawUtil.drawTexturedRect(rect[0], rect[1], rect[2], rect[3], Textures.headerBackground, ClientUtils.withAlpha(Color2.WHITE.value, alpha));
      if (withLogo) {
         // The 81 by 46 logo sits 16 pixels from the right and bottom edges, since 97 - 81 = 16
         // and 62 - 46 = 16.
         DrawUtil.drawTexturedRect((float)(Display.getWidth() - 97), (float)(Display.getHeight() - 62), 81.0F, 46.0F, Textures.cornerLogo, ClientUtils.withAlpha(Color2.WHITE.value, alpha));
      }

   }

   public static void drawBackground(boolean withLogo, float alpha) {
      float[] rect = RenderHelper.computeFitRect(1920.0F, 1080.0F, (float)Display.getWidth(), (float)Display.getHeight());
      DrawUtil.drawTexturedRect(rect[0], rect[1], rect[2], rect[3], Textures.mainBackground, ClientUtils.withAlpha(Color2.WHITE.value, alpha));
      if (withLogo) {
         DrawUtil.drawTexturedRect((float)(Display.getWidth() - 97), (float)(Display.getHeight() - 62), 81.0F, 46.0F, Textures.cornerLogo, ClientUtils.withAlpha(Color2.WHITE.value, alpha));
      }

   }
}
