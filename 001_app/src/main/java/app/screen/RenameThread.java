package app.screen;

import app.Client;
import app.util.Api;

class RenameThread extends Thread {
   private final String name;
   final ConnectScreen2 connectScreen2;
   private static final String fallback = "";

   RenameThread(ConnectScreen2 connectScreen2, String name) {
      this.connectScreen2 = connectScreen2;
      this.name = name;
   }

   // renames the edited playlist, or creates one when there is none (ConnectScreen)
   public void run() {
      String token = Client.getInstance().connection.userId;
      // A null serverInfo means a new playlist is created; otherwise serverInfo.address names the
      // playlist to rename.
      boolean saved = this.connectScreen2.serverInfo == null ? Api.createPlaylist(token, this.name) : Api.renamePlaylist(token, this.connectScreen2.serverInfo.address, this.name);
      if (saved) {
         // Refetches every playlist so the cached list shows the change, then closes the overlay
         // through the parent, which must be a MusicScreen.
         Client.getInstance().connection.playlists = Api.fetchPlaylists(token);
         ((MusicScreen)this.connectScreen2.parent).showOverlay(null);
         return;
      }

      // On failure the overlay stays open and its status text is shown.
      this.connectScreen2.statusText = fallback;
      this.connectScreen2.waiting = false;
      this.connectScreen2.connecting = true;
   }
}
