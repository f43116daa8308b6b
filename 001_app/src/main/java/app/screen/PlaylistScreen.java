package app.screen;

import app.Client;
import app.items.ui.model.ScrollPanel;
import app.items.ui.model.data.ServerEntry;
import app.items.ui.model.list.ServerListEntry;
import app.util.Api;

import java.util.List;

/** Not a screen: loads the songs of MusicScreen's charts section into its playlistList. */
class PlaylistScreen extends Thread {
   final MusicScreen musicScreen;

   PlaylistScreen(MusicScreen musicScreen) {
      this.musicScreen = musicScreen;
   }

   List<ServerEntry> songs(String token) {
      return Api.fetchCharts(token);
   }

   /**
    * Runs on its own thread and rebuilds the list in place. Rows are 80 px tall at count * 80, so
    * the third row sits at 160. An unreachable service leaves the list empty.
    */
   public void run() {
      List<ServerEntry> songs = this.songs(Client.getInstance().connection.userId);
      ScrollPanel list = this.musicScreen.playlistList;
      list.children.clear();
      int count = 0;

      for(ServerEntry song : songs) {
         list.children.add(new ServerListEntry(list, song, list.originX, list.originY, list.viewWidth, 80, 0, count * 80));
         ++count;
      }

      // Lowered only after every row has been added.
      this.musicScreen.searchActive = false;
   }
}
