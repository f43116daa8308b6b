package app.screen;

import app.Client;
import app.items.ui.model.ScrollPanel;
import app.items.ui.model.data.ServerEntry;
import app.items.ui.model.list.ServerListEntry;
import app.util.Api;

import java.util.List;

/** Not a screen: loads the songs of MusicScreen's search section into its playlistList. */
class StarredScreen extends Thread {
   final MusicScreen musicScreen;

   StarredScreen(MusicScreen musicScreen) {
      this.musicScreen = musicScreen;
   }

   public void run() {
      String token = Client.getInstance().connection.serverId;
      List<ServerEntry> songs = Api.search(token, this.musicScreen.pendingQuery);
      ScrollPanel list = this.musicScreen.playlistList;
      list.children.clear();
      int count = 0;

      for(ServerEntry song : songs) {
         list.children.add(new ServerListEntry(list, song, list.originX, list.originY, list.viewWidth, 80, 0, count * 80));
         ++count;
      }

      if (songs.isEmpty()) {
         this.musicScreen.section = Section.searchEmpty;
      }

      this.musicScreen.searchActive = false;
   }
}
