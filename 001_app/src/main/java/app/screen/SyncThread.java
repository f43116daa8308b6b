package app.screen;

import app.Client;
import app.util.Api;

class SyncThread extends Thread {
   final SocialScreen socialScreen;

   SyncThread(SocialScreen socialScreen) {
      this.socialScreen = socialScreen;
   }

   /**
    * Runs off the render thread; the result of sync is not used.
    */
   public void run() {
      Api.sync(Client.getInstance().connection.userId);
   }
}
