/*
 * Sends a fixed text for one server entry through Api.sendRequest on a background thread, passing
 * the entry's host along with it.
 */
package app.screen;

import app.items.ui.model.data.ServerStatus;
import app.util.Api;

class SendThread extends Thread {
   private final ServerStatus server;
   final ItemScreen itemScreen;
   private static final String text = decode("");

   SendThread(ItemScreen itemScreen, ServerStatus server) {
      this.itemScreen = itemScreen;
      this.server = server;
   }

   // reverses the XOR obfuscation applied to the string constant
   private static String decode(String value) {
      char[] chars = value.toCharArray();

      // The key repeats every five characters, so index 7 uses the key for case 2, and XORing
      // twice with the same key gives back the input.
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch (i % 5) {
            case 0:
               key = 37;
               break;
            case 1:
               key = 91;
               break;
            case 2:
               key = 83;
               break;
            case 3:
               key = 91;
               break;
            default:
               key = 35;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   public void run() {
      // The result of sendRequest is not checked, so the ItemScreen gets no status update from
      // this thread.
      Api.sendRequest(this.server.host, text);
   }
}
