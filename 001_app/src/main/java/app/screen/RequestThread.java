package app.screen;

import app.Client;
import app.util.Api;

class RequestThread extends Thread {
   final MessageScreen messageScreen;
   private static final String fallback = "";

   RequestThread(MessageScreen messageScreen) {
      this.messageScreen = messageScreen;
   }

   // sends the message's sender a friend request
   public void run() {
      // Sends the request with an empty note; success closes the overlay through the SocialScreen
      // parent.
      if (Api.addFriend(Client.getInstance().connection.userId, this.messageScreen.name, "")) {
         ((SocialScreen)this.messageScreen.parent).openOverlay(null);
         return;
      }

      // On failure requested is cleared and the title is replaced, with animating set to show it.
      this.messageScreen.requested = false;
      this.messageScreen.title = fallback;
      this.messageScreen.animating = true;
   }
}
