package app.screen;

import app.Client;
import app.util.Api;

class SubmitThread extends Thread {
   private final String name;
   private final String text;
   final PlayerNameScreen3 playerNameScreen3;
   private static final String fallback = "";

   SubmitThread(PlayerNameScreen3 playerNameScreen3, String name, String text) {
      this.playerNameScreen3 = playerNameScreen3;
      this.name = name;
      this.text = text;
   }

   public void run() {
      // Sends a friend request to name with text as its note; success closes the overlay through
      // the SocialScreen parent.
      if (Api.addFriend(Client.getInstance().connection.userId, this.name, this.text)) {
         ((SocialScreen)this.playerNameScreen3.parent).openOverlay(null);
         return;
      }

      // On failure busy is cleared and the message slides into view.
      this.playerNameScreen3.busy = false;
      this.playerNameScreen3.message = fallback;
      this.playerNameScreen3.shaking = true;
   }
}
