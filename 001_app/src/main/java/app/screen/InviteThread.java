package app.screen;

import app.Client;
import app.util.Api;

class InviteThread extends Thread {
   private final String name;
   final PlayerNameScreen2 playerNameScreen2;
   private static final String fallback = "";

   InviteThread(PlayerNameScreen2 playerNameScreen2, String name) {
      this.playerNameScreen2 = playerNameScreen2;
      this.name = name;
   }

   public void run() {
      if (Api.invite(Client.getInstance().connection.userId, this.name)) {
         ((SocialScreen)this.playerNameScreen2.parent).openOverlay(null);
         return;
      }

      // On failure, busy is cleared so the invite can be sent again, and shaking is set for the
      // screen to show.
      this.playerNameScreen2.busy = false;
      this.playerNameScreen2.message = fallback;
      this.playerNameScreen2.shaking = true;
   }
}
