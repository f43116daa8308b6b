/*
 * Base for a rectangular UI area that owns a list of widgets and forwards mouse, wheel, keyboard
 * and typed-character events to them in list order. Hover updates and rendering go to every
 * visible widget, while clicks, releases, wheel and key events go only to widgets that are both
 * visible and enabled. Subclasses decide through attach how widgets join the list. Pressing Tab
 * also moves the pressed (focused) state between the TextFields in the list, wrapping at either
 * end.
 */
package app.screen;

import app.items.ui.TextField;
import app.items.ui.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.lwjgl.input.Keyboard;

public abstract class Panel {
   /**
    * A copy-on-write list lets handlers iterate over a snapshot, so adding or removing widgets
    * while an event is dispatched does not throw ConcurrentModificationException.
    */
   public List<Widget> elements = new CopyOnWriteArrayList();
   public boolean hovered;
   /**
    * Static, so one value is shared by every panel and by the background threads in this package
    * that test it.
    */
   public static boolean verified;
   public float x;
   public float y;
   public float width;
   public float height;

   public Panel(float x, float y, float width, float height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public void onMove(int mouseX, int mouseY) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         Widget widget = (Widget)iterator.next();
         if (widget.visible) {
            widget.updateHover(mouseX, mouseY);
         }
      }

      // Panel hover is computed after the widgets are updated and does not depend on any widget's
      // state.
      this.hovered = this.contains(mouseX, mouseY);
   }

   public void onMouseDown(int mouseX, int mouseY, int button) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         Widget widget = (Widget)iterator.next();
         if (widget.visible && widget.enabled) {
            widget.mouseClicked(mouseX, mouseY, button);
         }
      }

   }

   public void onMouseUp(int mouseX, int mouseY, int button) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         Widget widget = (Widget)iterator.next();
         if (widget.visible && widget.enabled) {
            widget.mouseReleased(mouseX, mouseY, button);
         }
      }

   }

   public abstract void attach(Widget widget);

   public void onMouseWheel(int wheel) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         Widget widget = (Widget)iterator.next();
         if (widget.visible && widget.enabled) {
            widget.mouseScrolled(wheel);
         }
      }

   }

   public void onKeyDown(int key) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         Widget widget = (Widget)iterator.next();
         if (widget.visible && widget.enabled) {
            widget.keyPressed(key);
         }
      }

      // Tab moves the focus to the next text field, Shift+Tab to the previous one
      if (key == Keyboard.KEY_TAB) {
         // Fields are gathered in list order, which sets the Tab order.
         List<TextField> fields = new ArrayList<>();

         for(int i = 0; i < this.elements.size(); ++i) {
            Widget widget = (Widget)this.elements.get(i);
            if (widget instanceof TextField) {
               fields.add((TextField)widget);
            }
         }

         int focused = -1;

         // When verified is false the first pressed field is taken; otherwise the loop keeps the
         // last pressed one.
         for(int i = 0; i < fields.size(); ++i) {
            if (fields.get(i).pressed) {
               focused = i;
               if (!verified) {
                  break;
               }
            }
         }

         // Nothing happens when no field is pressed, so Tab does not give focus to a panel that
         // has none focused.
         if (focused != -1) {
            fields.get(focused % fields.size()).pressed = false;
            if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
               // Adding the size before subtracting keeps the index non-negative: with three
               // fields and the first focused, (0 + 3 - 1) % 3 = 2 wraps to the last field.
               fields.get((focused + fields.size() - 1) % fields.size()).pressed = true;
               if (!verified) {
                  return;
               }
            }

            // Forward wrap: with three fields and the last focused, (2 + 3 + 1) % 3 = 0 moves to
            // the first.
            fields.get((focused + fields.size() + 1) % fields.size()).pressed = true;
         }
      }

   }

   public void onKeyUp(int key) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         Widget widget = (Widget)iterator.next();
         if (widget.visible && widget.enabled) {
            widget.keyReleased(key);
         }
      }

   }

   public boolean contains(int mouseX, int mouseY) {
      // All four bounds at -1 mean the panel covers everything, so it always contains the point.
      // Otherwise x is inclusive at the low edge and exclusive at the high edge: with x = 10 and
      // width = 20, mouseX 10 is inside and 30 is not. For y, the low bound is exclusive and the
      // high bound inclusive.
      return this.x == -1.0F && this.y == -1.0F && this.width == -1.0F && this.height == -1.0F || mouseX >= this.x && mouseX < this.x + this.width && mouseY > this.y && mouseY <= this.y + this.height;
   }

   public void onCharTyped(int key, char character) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         Widget widget = (Widget)iterator.next();
         if (widget.visible && widget.enabled) {
            widget.keyTyped(key, character);
         }
      }

   }

   /**
    * Only visibility is checked here, so disabled widgets are still drawn.
    */
   public void render(float alpha) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         Widget widget = (Widget)iterator.next();
         if (widget.visible) {
            widget.render(alpha);
         }
      }

   }
}
