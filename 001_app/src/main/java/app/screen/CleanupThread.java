/*
 * Calls Api.cleanup on a separate thread once started, keeping the SocialScreen reference passed
 * to its constructor.
 */
package app.screen;

import app.util.Api;

class CleanupThread extends Thread {
   final SocialScreen socialScreen;

   CleanupThread(SocialScreen socialScreen) {
      this.socialScreen = socialScreen;
   }

   public void run() {
      Api.cleanup();
   }
}
