/*
 * Sends a chat message from the logged-in user to a named player on a background thread and
 * updates the PlayerNameScreen that requested it. On success it closes the overlay on the parent
 * SocialScreen. On failure it clears the screen's busy flag, sets its status text and marks it as
 * closing.
 */
package app.screen;

import app.Client;
import app.util.Api;

class MessageThread extends Thread {
   private final String msg;
   private final String name;
   final PlayerNameScreen playerNameScreen;
   private static final String fallback = decode("");

   MessageThread(PlayerNameScreen playerNameScreen, String name, String msg) {
      this.playerNameScreen = playerNameScreen;
      this.name = name;
      this.msg = msg;
   }

   // reverses the XOR obfuscation applied to the string constant
   private static String decode(String value) {
      char[] chars = value.toCharArray();

      // Each character is XORed with a key picked by its index modulo 5; for example, index 7 uses
      // the key for case 2.
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch (i % 5) {
            case 0:
               key = 54;
               break;
            case 1:
               key = 71;
               break;
            case 2:
               key = 51;
               break;
            case 3:
               key = 72;
               break;
            default:
               key = 107;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   public void run() {
      // The user id comes from the client's current connection, so a connection must exist before
      // this thread starts, and the screen's parent must be a SocialScreen for the cast on
      // success.
      if (Api.sendMessage(Client.getInstance().connection.userId, this.name, this.msg)) {
         ((SocialScreen)this.playerNameScreen.parent).openOverlay((Screen)null);
         if (!Panel.verified) {
            return;
         }
      }

      // Reached when sendMessage returns false, or after success when the shared verified flag is
      // set.
      this.playerNameScreen.busy = false;
      this.playerNameScreen.status = fallback;
      this.playerNameScreen.closing = true;
   }
}
