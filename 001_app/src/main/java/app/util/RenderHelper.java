package app.util;

import app.Client;
import app.screen.ChatScreen;
import app.screen.ConnectScreen3;
import app.screen.EmptyRenderer;
import app.screen.ItemScreen;
import app.screen.LoginScreen;
import app.screen.MainMenuScreen;
import app.screen.PanelRenderer;
import app.screen.Screen;
import app.screen.ScreenManager;
import app.screen.ServerSelectScreen;
import app.screen.SleepScreen;
import app.screen.SocialScreen;
import app.screen.SplashScreen;
import app.screen.SplashScreen2;
import app.screen.WorldCreateScreen;

import net.minecraft.client.f.e;
import net.minecraft.client.k.A;
import net.minecraft.client.k.B;
import net.minecraft.client.k.C;
import net.minecraft.client.k.G;
import net.minecraft.client.k.O;
import net.minecraft.client.k.Q;
import net.minecraft.client.k.S;
import net.minecraft.client.k.ae;

public class RenderHelper {
	
	// the account types: user, beta, user
	private static final String[] STRINGS = { decode("=\u0008Q5"), decode("*\u001e@&"), decode("=\u0008Q5") };
	
	public static Screen createRenderer(A initComponent) {
		
		if(initComponent instanceof Q) {
			
			if(Client.getInstance().connection == null)
				return new LoginScreen(ScreenManager.current);
			if(!Client.getInstance().connection.accountType.equalsIgnoreCase(STRINGS[1])
					&& !Client.getInstance().connection.accountType.equalsIgnoreCase(STRINGS[0]))
				return new LoginScreen(ScreenManager.current);
			if(Client.getInstance().connection.accountType.equalsIgnoreCase(STRINGS[2]))
				return new MainMenuScreen(ScreenManager.current);
			else
				return new SplashScreen(ScreenManager.current);
		}
		
		if(initComponent instanceof S)
			return new ItemScreen(ScreenManager.current);
		
		if(initComponent instanceof B) {
			
			if(!(initComponent instanceof C))
				return new ChatScreen(ScreenManager.current);
			else
				return new SleepScreen(ScreenManager.current);
		}
		
		if(initComponent instanceof EmptyRenderer)
			return null;
		
		if(initComponent instanceof O)
			return new SocialScreen(ScreenManager.current);
		
		if(initComponent instanceof ae)
			return new ServerSelectScreen(ScreenManager.current == null ? new MainMenuScreen(null) : ScreenManager.current);
		
		if(initComponent instanceof G)
			return new WorldCreateScreen(ScreenManager.current);
		
		if(initComponent instanceof e)
			return new ConnectScreen3(ScreenManager.current, ((e) initComponent).v + ":" + ((e) initComponent).B);
		
		return null;
	}

	public static float[] computeFitRect(float contentWidth, float contentHeight, float renderWidth, float renderHeight) {
		
		float ratio = contentWidth / contentHeight;
		float scaledWidth = renderWidth;
		float scaledHeight = renderHeight;
		float offsetX = 0.0F;
		float offsetY = 0.0F;
		
		if(renderWidth / renderHeight <= ratio) {
			scaledWidth = contentWidth * renderHeight / contentHeight;
			scaledHeight = renderHeight;
			
			if(ClientUtils.toggled) {
				scaledWidth = renderWidth;
				scaledHeight = contentHeight * renderWidth / contentWidth;
			}
			
		} else {
			scaledWidth = renderWidth;
			scaledHeight = contentHeight * renderWidth / contentWidth;
		}
		
		offsetX = (renderWidth - scaledWidth) / 2.0F;
		offsetY = (renderHeight - scaledHeight) / 2.0F;
		
		return new float[] { offsetX, offsetY, scaledWidth, scaledHeight };
	}
	
	public static boolean isFullRenderer(Screen instance) {
		
		if(instance instanceof SplashScreen
				||instance instanceof SplashScreen2
				|| instance instanceof LoginScreen
				|| instance instanceof MainMenuScreen
				|| instance instanceof PanelRenderer
				|| instance instanceof LoginScreen
				|| instance instanceof SplashScreen
				|| instance instanceof LoginScreen)
			return true;
		
		return false;
	}
	
	public static boolean isBasicRenderer(Screen instance) {

		if(instance instanceof SplashScreen
				|| instance instanceof SplashScreen2
				|| instance instanceof LoginScreen
				|| instance instanceof PanelRenderer
				|| instance instanceof LoginScreen
				|| instance instanceof SplashScreen
				|| instance instanceof LoginScreen)
			return true;
		
		return false;
	}
	
	// Undoes the XOR masking applied to the embedded strings
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int mask;
			switch(i % 5) {
				case 0: mask = 72; break;
				case 1: mask = 123; break;
				case 2: mask = 52; break;
				case 3: mask = 71; break;
				default: mask = 114; break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
