/*
 * A chat-line row built from a stored GameState message, with one ChatComponentWidget for each
 * element of its component's a() list. onMove lays these widgets out left to right, wraps them
 * into rows and sets the row height to match. Clicking a child passes its component to
 * GameState.handleComponentClick while the message still exists. Hover only counts while a
 * ChatScreen is current, and render skips the children once the row is more than 20 px outside the
 * visible scroll range.
 */
package app.items.ui.model.list;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.ChatComponentWidget;
import app.items.ui.Widget;
import app.items.ui.model.ScrollPanel;
import app.module.GameState;
import app.screen.ChatScreen;
import app.screen.ScreenManager;
import app.util.Anchor;
import app.util.ClientUtils;

import net.minecraft.client.z;
import net.minecraft.o.aY;

public class TextLineWidget extends HoverWidget
{
   public TextLineWidget(ScrollPanel parent, int messageId, float x, float y, float width, float height, float originX, float originY)
   {
      super(parent, x, y, width, height, originX, originY);
      this.messageId = messageId;
      this.elements.clear();

      aY component = GameState.getMessage(this.messageId).component;
      // The starting offsets are running sums of the widths of the preceding elements' d() values
      // in itemFont; onMove replaces them on the next move.
      float offset = 0;

      for (int i = 0; i < component.a().size(); ++i)
      {
         aY sibling = (aY) component.a().get(i);

         if (i > 0)
         {
            aY sibOld = (aY) component.a().get(i - 1);
            offset += Fonts.itemFont.getWidth(sibOld.d());
         }

         this.elements.add(new ChatComponentWidget(this, sibling, offset, y, Fonts.itemFont, Color2.WHITE.value, Anchor.LEFT, Anchor.CENTER));
      }
   }

   @Override
   public void onMove(int mx, int my)
   {
      // When the message is gone, this returns before any layout or hover update, so the row keeps
      // its last layout and hover state.
      if (GameState.getMessage(this.messageId) == null) return;
      aY component = GameState.getMessage(this.messageId).component;
      float lx = this.x + 4;
      float ly = this.y;
      // l counts rows; height becomes l rows plus 5 px, so with an itemFont height of 9, two rows
      // give 23.
      int l = 1;

      for (int i = 0; i < component.a().size(); ++i)
      {
         aY sibling = (aY) component.a().get(i);

         if (i > 0)
         {
            aY sibOld = (aY) component.a().get(i - 1);
            lx += Fonts.itemFont.getWidth(sibOld.d());
            // wrap to the next row when the part would exceed the chat width
            if (lx + Fonts.itemFont.getWidth(sibling.d()) > GameState.chatWidth - 12)
            {
               lx = this.x + 4;
               ly += Fonts.itemFont.getHeight();
               ++l;
            }
         }

         // This guards against a list longer than elements, because the children were created only
         // once, in the constructor.
         if (i <= this.elements.size() - 1)
         {
            this.elements.get(i).x = lx;
            this.elements.get(i).y = ly;
         }
         this.height = Fonts.itemFont.getHeight() * l + 5;
      }

      super.onMove(mx, my);
      // hovered2 is recomputed after super.onMove, replacing whatever super set, and is true only
      // over a selectable row while a ChatScreen is open.
      this.hovered2 = this.contains(mx, my) && this.selectable && ScreenManager.current instanceof ChatScreen;
      // Each move closes half the gap to the target and clamps to 0..1, e.g. 0 then 0.5 then 0.75
      // toward 1.
      this.pressProgress += ((this.pressed ? 1 : 0) - this.pressProgress) / 2;
      this.pressProgress = Math.min(Math.max(0, this.pressProgress), 1);
      this.hoverProgress += ((this.hovered2 ? 1 : 0) - this.hoverProgress) / 2;
      this.hoverProgress = Math.min(Math.max(0, this.hoverProgress), 1);
   }

   @Override
   public void onMouseUp(int x, int y, int m)
   {
      super.onMouseUp(x, y, m);
   }

   @Override
   public void attach(Widget widget)
   {
      // Only chatcomponent children react, and only while the message can still be fetched.
      switch (widget.kind)
      {
         case chatcomponent:
            if (GameState.getMessage(this.messageId) != null)
            {
               GameState.handleComponentClick(((ChatComponentWidget) widget).component);
            }
            break;
      }
   }

   final z minecraft = z.at();

   @Override
   public void render(float p)
   {
      DrawUtil.drawRect(
              this.x,
              this.y,
              this.x + this.width,
              this.y + this.height,
              ClientUtils.withAlpha(-16711423, 0.5f * this.hoverProgress * p)
      );

      // The visible range runs from originY plus scrollShift down by viewHeight and is widened by
      // margin on both sides; the background is already drawn, so only super.render is skipped.
      float yPos = this.owner.originY + this.owner.scrollShift;
      int margin = 20;

      // skip the children when the line is outside the visible area
      if ((this.y + this.height < yPos - margin) || (this.y > yPos + this.owner.viewHeight + margin))
      {
         return;
      }

      super.render(p);
   }

   public int messageId;
}
