package app.screen;

import app.items.ui.model.data.ServerStatus;
import app.module.RecordRegistry;
import app.util.Api;

class ConnectThread extends Thread {
   final ItemScreen itemScreen;
   private final ServerStatus server;
   private static final String fallback = decode("\u000fI)BY>S:\u0007X{B#\u0017F?\u0001\"\r^{C)BX>L#\u0014O?"); // shown when the removal fails

   ConnectThread(ItemScreen itemScreen, ServerStatus server) {
      this.itemScreen = itemScreen;
      this.server = server;
   }

   // reverses the XOR obfuscation applied to the string constant
   private static String decode(String value) {
      char[] chars = value.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch (i % 5) {
            case 0:
               key = 91;
               break;
            case 1:
               key = 33;
               break;
            case 2:
               key = 76;
               break;
            case 3:
               key = 98;
               break;
            default:
               key = 42;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   public void run() {
      if (Api.removeRecord(this.server.host) != null) {
         RecordRegistry.removeRecord(this.server);
         if (Panel.verified) {
            this.itemScreen.statusText = fallback;
            this.itemScreen.panelOpen = true;
         }
      } else {
         this.itemScreen.statusText = fallback;
         this.itemScreen.panelOpen = true;
      }

      this.itemScreen.busy = false;
   }
}
