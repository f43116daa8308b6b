/*
 * A server-list row that adds two icon buttons at its right edge, keeps them pinned there as the
 * row moves, and draws a three-line text block beside them. Clicking the first icon runs onAction,
 * which makes three client calls and then starts a WorldRefreshThread. Clicking the second sets
 * loading and starts a WorldLoadThread, and render draws no text while loading is set. The text
 * comes from the ItemRegistry entry at serverId, looked up again on each use, and from the static
 * texts table built once when the class loads.
 */
package app.items.ui.model.list;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.ImageWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.module.ItemRegistry;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Textures;

import net.minecraft.client.f.e;
import net.minecraft.client.f.f;
import net.minecraft.client.f.k;
import net.minecraft.client.k.Q;

public class ServerEntryWidget extends ServerEntry
{
   public ServerEntryWidget(ScrollPanel owner, int serverId, float x, float y, float w, float h, float originX, float originY)
   {
      super(owner, serverId, x, y, w, h, originX, originY);

      // Both icons are 8 by 8 and sit 12 px in from the right edge, at y+14 and y+26; onMove
      // repeats these offsets, so a change here must also be made there.
      this.elements.add(new ImageWidget(this, x + w - 12, y + 14, 8, 8, Color2.GREEN.value, Textures.PLAY_ICONS[0]));
      this.elements.add(new ImageWidget(this, x + w - 12, y + 26, 8, 8, Color2.RED.value, Textures.DELETE_ICONS[0]));
   }

   @Override
   public void onMove(int mx, int my)
   {
      super.onMove(mx, my);
      // Positions are recomputed from the current x, y and width on every move, so the icons
      // follow the row whenever its bounds change.
      this.elements.get(0).x = this.x + this.width - 12;
      this.elements.get(0).y = this.y + 14;
      this.elements.get(1).x = this.x + this.width - 12;
      this.elements.get(1).y = this.y + 26;
   }

   @Override
   public void onMouseUp(int x, int y, int m)
   {
      super.onMouseUp(x, y, m);
   }

   @Override
   public void onAction(int mx, int my)
   {
      // These three client calls run in this order before the thread starts; the address passed in
      // is read from the registry entry at serverId.
      this.minecraft.P.M();
      this.minecraft.a((k) null);
      this.minecraft.a(new e(new Q(), this.minecraft, new f("", ItemRegistry.getItemAt(this.serverId).address)));

      // The thread is given this row as its argument and runs alongside the caller, so onAction
      // returns without waiting for it.
      new WorldRefreshThread(this).start();
   }

   @Override
   public void attach(Widget widget)
   {
      switch (widget.kind)
      {
         case button:
            // The child's position in elements chooses the action: 0 is the first icon added and 1
            // the second; other indices and other widget kinds do nothing.
            switch (this.elements.indexOf(widget))
            {
               case 0:
                  this.onAction(0, 0);
                  break;
               case 1:
                  // loading is set before the thread starts, so render stops drawing the text
                  // block from the next frame on.
                  this.loading = true;
                  new WorldLoadThread(this).start();
                  break;
            }
            break;
      }
   }

   private static final String[] texts;

   @Override
   public void render(float p)
   {
      super.render(p);
      // Drawing is skipped when the registry has no entry, while loading is set, or when the
      // entry's details is null.
      if (ItemRegistry.getItemAt(this.serverId) != null)
      {
         if (!this.loading)
         {
            if (ItemRegistry.getItemAt(this.serverId).details != null)
            {
               String[] lines = new String[] {ItemRegistry.getItemAt(this.serverId).title, texts[0], texts[3]};
               int lineIndex = 0;
               for (String line : lines)
               {
                  // cut the line off where it would run past the panel
                  for (int i = 0; i < line.length(); ++i)
                  {
                     // Truncation cuts the line at the first prefix wider than viewWidth minus 60
                     // minus the width of texts[1], then appends texts[2]; for example, viewWidth
                     // 300 leaves 240 px less that width.
                     if (Fonts.font.getWidth(line.substring(0, i)) > this.owner.viewWidth - 60 - Fonts.font.getWidth(texts[1]))
                     {
                        line = line.substring(0, i) + texts[2];
                        break;
                     }
                  }
                  // Lines are centred on y+24: with font height h and three lines, the first line
                  // sits at y+24-h and each following line is h lower, so the middle line lands on
                  // y+24.
                  DrawUtil.drawStringAligned(
                          Fonts.font,
                          this.x + 48,
                          this.y + 24 - Fonts.font.getHeight() * (lines.length - 1) / 2 + Fonts.font.getHeight() * lineIndex,
                          line,
                          ClientUtils.withAlpha(Color2.WHITE.value, 1 * p),
                          Anchor.LEFT,
                          Anchor.CENTER
                  );
                  ++lineIndex;
               }
            }
         }
      }
   }

   static
   {
      // The table is built once at class load: each entry is XOR-ed character by character with
      // the repeating five-value key below, then interned.
      String[] encoded = {"", "", "", ""};
      String[] decoded = new String[encoded.length];

      for (int index = 0; index < encoded.length; ++index)
      {
         char[] chars = encoded[index].toCharArray();

         // each char is XOR-ed with a key that repeats every five positions
         for (int i = 0; i < chars.length; ++i)
         {
            int key;
            switch (i % 5)
            {
               case 0: key = 29; break;
               case 1: key = 127; break;
               case 2: key = 79; break;
               case 3: key = 88; break;
               default: key = 11; break;
            }
            chars[i] ^= key;
         }

         decoded[index] = new String(chars).intern();
      }

      // texts is assigned only after every entry is built, so render always sees a complete table.
      texts = decoded;
   }
}
