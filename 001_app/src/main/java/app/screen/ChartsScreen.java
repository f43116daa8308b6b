package app.screen;

import app.items.ui.model.data.ServerEntry;
import app.util.Api;

import java.util.List;

/** Not a screen: loads the songs of MusicScreen's starred section into its playlistList. */
class ChartsScreen extends PlaylistScreen {

   ChartsScreen(MusicScreen musicScreen) {
      super(musicScreen);
   }

   List<ServerEntry> songs(String token) {
      return Api.fetchStarred(token);
   }
}
