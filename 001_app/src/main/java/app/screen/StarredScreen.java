package app.screen;

import app.items.ui.model.data.ServerEntry;
import app.util.Api;

import java.util.List;

/** Not a screen: runs MusicScreen's search and loads what it finds into its playlistList. */
class StarredScreen extends PlaylistScreen {

   StarredScreen(MusicScreen musicScreen) {
      super(musicScreen);
   }

   List<ServerEntry> songs(String token) {
      List<ServerEntry> songs = Api.search(token, this.musicScreen.pendingQuery);
      if (songs.isEmpty()) {
         this.musicScreen.section = Section.searchEmpty;
      }

      return songs;
   }
}
