package app.screen;

import app.Client;
import app.util.Api;

class LoadThread extends Thread {
   final SocialScreen socialScreen;

   LoadThread(SocialScreen socialScreen) {
      this.socialScreen = socialScreen;
   }

   /**
    * Runs off the render thread; Api.status becomes null when the service gives no answer.
    */
   public void run() {
      Api.status = Api.fetchStatus(Client.getInstance().connection.userId);
   }
}
