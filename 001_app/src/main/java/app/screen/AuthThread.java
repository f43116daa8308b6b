/*
 * Submits a registration from a PanelRenderer form on a background thread, then signs the new
 * account in. It reads the form's widgets by list position and sends them through Api.register. A
 * numeric first response field is treated as an account id and used to fetch the user's details.
 * Those details become the client's ServerConnection, are saved with LocalStorage, and a
 * LoginScreen is opened; any other outcome writes a status message back into the renderer and
 * clears its busy flag.
 */
package app.screen;

import app.Client;
import app.items.ui.Checkbox;
import app.items.ui.TextField;
import app.server.ServerConnection;
import app.util.Api;
import app.util.LocalStorage;

class AuthThread extends Thread {
   final PanelRenderer panelRenderer;
   private static final String fallback = decode("");

   AuthThread(PanelRenderer panelRenderer) {
      this.panelRenderer = panelRenderer;
   }

   // reverses the XOR obfuscation applied to the string constant
   private static String decode(String value) {
      char[] chars = value.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         // The key cycles through five values by position, so characters 0, 5 and 10 share one
         // key, and applying the same XOR again restores the input.
         switch (i % 5) {
            case 0:
               key = 25;
               break;
            case 1:
               key = 89;
               break;
            case 2:
               key = 57;
               break;
            case 3:
               key = 14;
               break;
            default:
               key = 109;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      // Interning returns the pooled instance, so equal decoded constants share one object.
      return new String(chars).intern();
   }

   public void run() {
      // Indices 0 to 4 must hold TextFields and indices 9 and 10 Checkboxes in the renderer's
      // list; these casts sit outside the try, so a mismatch ends the thread before busy is
      // cleared.
      String first = ((TextField)this.panelRenderer.elements.get(0)).getText();
      String second = ((TextField)this.panelRenderer.elements.get(1)).getText();
      String third = ((TextField)this.panelRenderer.elements.get(2)).getText();
      String fourth = ((TextField)this.panelRenderer.elements.get(3)).getText();
      ((TextField)this.panelRenderer.elements.get(4)).getText();
      boolean checked = ((Checkbox)this.panelRenderer.elements.get(9)).pressed;
      String[] response = Api.register(first, second, third, fourth, ((Checkbox)this.panelRenderer.elements.get(10)).pressed);
      if (response != null) {
         try {
            // Throws when the first field is not a number, which sends the server's reply to the
            // catch block; the parsed value itself is discarded.
            Long.parseLong(response[0]);
            String[] fields = Api.fetchUser(response[0]);
            // A user record with fewer than eight fields throws here and is also reported through
            // the catch block.
            Client.getInstance().connection = new ServerConnection(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]);
            LocalStorage.save();
            ScreenManager.open(new LoginScreen(null));
            return;
         } catch (Exception e) {
            // The server's second field is shown when present, otherwise the class's fallback
            // text.
            this.panelRenderer.statusText = response.length > 1 ? response[1] : fallback;
            this.panelRenderer.busy = false;
            this.panelRenderer.showStatus = true;
            // When the shared verified flag is set, control falls through and the status below
            // replaces this one.
            if (!Panel.verified) {
               return;
            }
         }
      }

      // Reached when register returns null, so a status is still shown and busy is cleared.
      this.panelRenderer.statusText = fallback;
      this.panelRenderer.busy = false;
      this.panelRenderer.showStatus = true;
   }
}
