package app.screen;

import app.Client;
import app.util.Api;

class SearchThread extends Thread {
   private final String text;
   final WrappedTextScreen wrappedTextScreen;
   private static final String fallback = "";

   SearchThread(WrappedTextScreen wrappedTextScreen, String text) {
      this.wrappedTextScreen = wrappedTextScreen;
      this.text = text;
   }

   // replies to the shown message's sender
   public void run() {
      // Sends text to the name held in title; success closes the overlay through the SocialScreen
      // parent.
      if (Api.sendMessage(Client.getInstance().connection.userId, this.wrappedTextScreen.title, this.text)) {
         ((SocialScreen)this.wrappedTextScreen.parent).openOverlay(null);
         return;
      }

      // On failure busy is cleared and the message slides into view.
      this.wrappedTextScreen.busy = false;
      this.wrappedTextScreen.message = fallback;
      this.wrappedTextScreen.shaking = true;
   }
}
