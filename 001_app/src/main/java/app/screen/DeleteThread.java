package app.screen;

import app.Client;
import app.util.Api;

class DeleteThread extends Thread {
   final ConfirmScreen confirmScreen;
   private static final String fallback = "";

   DeleteThread(ConfirmScreen confirmScreen) {
      this.confirmScreen = confirmScreen;
   }

   public void run() {
      String token = Client.getInstance().connection.userId;
      // On success the playlists are fetched again before the overlay closes, so the list is
      // current.
      if (Api.deletePlaylist(token, this.confirmScreen.playlist.address)) {
         Client.getInstance().connection.playlists = Api.fetchPlaylists(token);
         ((MusicScreen)this.confirmScreen.parent).showOverlay(null);
         return;
      }

      this.confirmScreen.statusText = fallback;
      // Clearing waiting allows another try, and showStatus starts the slide-in of the status
      // text.
      this.confirmScreen.waiting = false;
      this.confirmScreen.showStatus = true;
   }
}
