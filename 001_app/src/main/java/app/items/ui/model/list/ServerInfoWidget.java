/*
 * A list row that shows one NotificationManager entry, looked up by serverIndex on every use. It
 * draws an avatar, or a spinner while the avatar texture is absent, then a name-and-id line and a
 * second line chosen from the entry's message or status. Mouse releases made while hovered2 is set
 * are counted. onMove turns a count of two into a showName call, which opens a URL formatted from
 * labels[0] and the entry id, and resets the count once clickTimer passes 0.3 s. The labels table
 * is built once at class load.
 */
package app.items.ui.model.list;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.model.ScrollPanel;
import app.module.NotificationManager;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.Stopwatch;

import net.minecraft.client.z;

public class ServerInfoWidget extends HoverWidget
{
   public ServerInfoWidget(ScrollPanel owner, int serverIndex, float x, float y, float width, float height, float originX, float originY)
   {
      super(owner, x, y, width, height, originX, originY);
      this.serverIndex = serverIndex;
      // The timer starts at construction, and elements is emptied, so this row has no child
      // widgets of its own.
      this.clickTimer.restart();
      this.elements.clear();
   }

   @Override
   public void onMove(int mouseX, int mouseY)
   {
      super.onMove(mouseX, mouseY);

      // Double-click detection runs here rather than in onMouseUp, so the action fires on the
      // first move after the second counted release.
      if (this.clickCount == 2)
      {
         this.showName(mouseX, mouseY);
         this.clickCount = 0;
      }

      // onMouseUp restarts the timer on the first release, so both releases must fall within 0.3 s
      // of it; a single release left when the window expires is dropped.
      if (this.clickTimer.hasElapsed(0.3f))
      {
         this.clickTimer.restart();
         this.clickCount = 0;
      }
   }

   public void showName(int x, int y)
   {
      // labels[0] is used as a format string, with the entry id as its one argument.
      ClientUtils.openUrl(String.format(labels[0], NotificationManager.get(this.serverIndex).id));
   }

   @Override
   public void onMouseUp(int mouseX, int mouseY, int button)
   {
      if (this.hovered2)
      {
         // Only the first release restarts the timer, so the window is measured from it; releases
         // made while hovered2 is false are not counted.
         if (this.clickCount == 0) this.clickTimer.restart();
         ++this.clickCount;
      }
   }

   private final z minecraft = z.at();

   @Override
   public void render(float p)
   {
      // The background alpha is hoverProgress times p, so the background is invisible while the
      // row is not hovered.
      DrawUtil.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, ClientUtils.withAlpha(-14013910, this.hoverProgress * p));

      if (NotificationManager.get(this.serverIndex) != null)
      {
         // The spinner shows until the avatar and its texture both exist.
         if (NotificationManager.get(this.serverIndex).avatar == null || NotificationManager.get(this.serverIndex).avatar.getTexture() == null) {
            DrawUtil.drawSpinner(
                    this.x + 24,
                    this.y + 24,
                    8,
                    ClientUtils.withAlpha(Color2.WHITE.value, 1 * p)
            );
         } else {
            DrawUtil.drawTexturedRectWithAlpha(
                    this.x + 4,
                    this.y + 4,
                    40,
                    40,
                    NotificationManager.get(this.serverIndex).avatar.getTexture(),
                    p
            );
         }

         String line2 = null;
         // An exception while building or drawing the text is printed, and the frame carries on,
         // so super.render still runs.
         try {
            if (NotificationManager.get(this.serverIndex) != null && NotificationManager.get(this.serverIndex).name != null)
            {
               String line1 = NotificationManager.get(this.serverIndex).name + labels[3] + NotificationManager.get(this.serverIndex).id + "";
               // A non-empty message takes priority; message must be non-null here, and a null
               // would throw and be caught below. Otherwise status is compared with == against
               // four table entries in turn, and any other status yields labels[7] alone.
               if (NotificationManager.get(this.serverIndex).message.length() > 0)
               {
                  line2 = labels[1] + NotificationManager.get(this.serverIndex).message;
               } else if (NotificationManager.get(this.serverIndex).status == labels[9])
               {
                  line2 = labels[8] + NotificationManager.get(this.serverIndex).status;
               } else if (NotificationManager.get(this.serverIndex).status == labels[4])
               {
                  line2 = labels[2] + NotificationManager.get(this.serverIndex).status;
               } else if (NotificationManager.get(this.serverIndex).status == labels[5])
               {
                  line2 = labels[10] + NotificationManager.get(this.serverIndex).status;
               } else if (NotificationManager.get(this.serverIndex).status == labels[12])
               {
                  line2 = labels[6] + NotificationManager.get(this.serverIndex).status;
               } else
               {
                  line2 = labels[7];
               }

               String[] lines = new String[] {line1, line2};
               int lineIndex = 0;
               for (String line : lines)
               {
                  // cut the line off where it would run past the panel
                  for (int i2 = 0; i2 < line.length(); ++i2)
                  {
                     // The same truncation rule as elsewhere, with the width of labels[11]
                     // reserved and labels[13] appended.
                     if (Fonts.font.getWidth(line.substring(0, i2)) > this.owner.viewWidth - 60 - Fonts.font.getWidth(labels[11]))
                     {
                        line = line.substring(0, i2) + labels[13];
                        break;
                     }
                  }
                  // With two lines and font height h = 10, the offset is 10*1/2 = 5, so the lines
                  // sit at y+19 and y+29.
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
         } catch(Exception e1)
         {
            e1.printStackTrace();
         }
      }

      // super.render runs last, so anything it draws goes over this row's background and text.
      super.render(p);
   }

   public int serverIndex;
   public int clickCount = 0;
   public Stopwatch clickTimer = new Stopwatch();

   private static final String[] labels;
   static
   {
      // 3: sits between the friend's name and id
      String[] encoded = {"", "", "", "T9", "", "", "", "", "", "", "", "", "", ""};
      String[] decoded = new String[encoded.length];

      // Each entry is XOR-ed with a repeating five-value key and interned, once, when the class
      // loads.
      for (int index = 0; index < encoded.length; ++index)
      {
         char[] chars = encoded[index].toCharArray();

         // each char is XOR-ed with a key that repeats every five positions
         for (int i = 0; i < chars.length; ++i)
         {
            int key;
            switch (i % 5)
            {
               case 0: key = 116; break;
               case 1: key = 26; break;
               case 2: key = 70; break;
               case 3: key = 61; break;
               default: key = 67; break;
            }
            chars[i] ^= key;
         }

         decoded[index] = new String(chars).intern();
      }

      labels = decoded;
   }
}
