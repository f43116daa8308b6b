package app.screen;

import app.Client;
import app.items.ui.TextField;
import app.server.ServerConnection;
import app.util.Api;
import app.util.LocalStorage;

class LoginThread extends Thread {
   final LoginScreen loginScreen;
   // 0-2: the account types (beta, user, user), 3: the message when the service can't be reached
   private static final String[] strings = new String[]{decode("\u0017f#<"), decode("\u0000p2/"), decode("\u0000p2/"), decode("!k2}j\u001cO\u0018}R\u0010q!4B\u0010#4<ORww?DUq2<B\u001df3")};

   LoginThread(LoginScreen loginScreen) {
      this.loginScreen = loginScreen;
   }

   // reverses the XOR obfuscation applied to the string constants
   private static String decode(String value) {
      char[] chars = value.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch (i % 5) {
            case 0:
               key = 117;
               break;
            case 1:
               key = 3;
               break;
            case 2:
               key = 87;
               break;
            case 3:
               key = 93;
               break;
            default:
               key = 33;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   public void run() {
      String[] response = Api.login(((TextField)this.loginScreen.elements.get(0)).getText(), ((TextField)this.loginScreen.elements.get(1)).getText());
      if (response != null) {
         try {
            Long.parseLong(response[0]);
            String[] fields = Api.fetchUser(response[0]);
            Client.getInstance().connection = new ServerConnection(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]);
            LocalStorage.save();
            String type = Client.getInstance().connection.accountType;
            if (!type.equalsIgnoreCase(strings[2])) {
               type = Client.getInstance().connection.accountType;
               if (!type.equalsIgnoreCase(strings[0])) {
                  ScreenManager.open(new LoginScreen(null));
                  if (!Panel.verified) {
                     return;
                  }
               }
            }

            type = Client.getInstance().connection.accountType;
            if (type.equalsIgnoreCase(strings[1])) {
               ScreenManager.open(new SplashScreen2(null));
               if (!Panel.verified) {
                  return;
               }
            }

            ScreenManager.open(new SplashScreen(null));
            return;
         } catch (Exception e) {
            this.loginScreen.statusText = response.length > 1 ? response[1] : strings[3];
            this.loginScreen.loggingIn = true;
            this.loginScreen.pending = false;
            if (!Panel.verified) {
               return;
            }
         }
      }

      this.loginScreen.statusText = strings[3];
      this.loginScreen.loggingIn = true;
      this.loginScreen.pending = false;
   }
}
