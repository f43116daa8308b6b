package app.screen;

import app.gui.draw.Color2;
import app.gui.draw.DrawUtil;
import app.gui.draw.Fonts;
import app.items.ui.Button;
import app.items.ui.LinkWidget;
import app.items.ui.SanitizedTextField;
import app.items.ui.TextField;
import app.items.ui.Widget;
import app.util.Anchor;
import app.util.ClientUtils;
import app.util.StringUtil;
import app.util.Stopwatch;
import app.util.Textures;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

public class LoginScreen extends Screen {
	private float scrollOffset;
	boolean loggingIn;
	boolean pending;
	String statusText = "";
	
	private Stopwatch timer = new Stopwatch();
	private float centerX;
	private float centerY;
	private float panelWidth;
	private float ticker;
	private float fade;
	private float panelHeight;
	
	private final float slideSpeed = 10.0F;
	
	private static final String[] texts;
	
	@Override
	public void onMove(int mouseX, int mouseY) {
		super.onMove(mouseX, mouseY);
		if (loggingIn) {
			scrollOffset += (-Fonts.textFont.getHeight() * 2 - scrollOffset) / 5;
			if (timer.hasElapsed(2)) {
				loggingIn = false;
				if (Panel.verified)
					timer.restart();
			}
		} else {
			timer.restart();
		}
		
		ticker += slideSpeed;
		
		fade += pending? 0.2 : -0.2;
		fade = Math.min(Math.max(0, fade), 1);
		
		if (!loggingIn)
			scrollOffset += (0.0F - scrollOffset) / 5.0F;
		
		((Button)elements.get(2)).text = pending? null : texts[0];
	}

	@Override
	public void render(float interpolation) {
		
		DrawUtil.drawStringAligned(Fonts.titleFont, Display.getWidth()/2, Display.getHeight()/2-panelHeight/2 - 10, label, ClientUtils.withAlpha(Color2.WHITE.value, 1 * interpolation), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.drawRect(centerX-panelWidth/2, centerY-panelHeight/2, centerX+panelWidth/2, centerY+panelHeight/2, ClientUtils.withAlpha(-16777216, 0.5F * interpolation));
		
		DrawUtil.enableScissor(Display.getWidth()/2-Fonts.textFont.getWidth(statusText)/2, centerY+panelHeight/2+Fonts.textFont.getHeight()/2, Display.getWidth()/2+Fonts.textFont.getWidth(statusText)/2, centerY+panelHeight/2+Fonts.textFont.getHeight()*1.5F);
		DrawUtil.drawStringAligned(Fonts.textFont, Display.getWidth()/2, centerY+panelHeight/2-Fonts.textFont.getHeight(statusText)-scrollOffset, statusText, ClientUtils.withAlpha(-43691, 1*interpolation), Anchor.CENTER, Anchor.CENTER);
		DrawUtil.disableScissor();
		
		DrawUtil.drawString(Fonts.iconFont, 20, Display.getHeight()-20-Fonts.iconFont.getHeight(), texts[4], ClientUtils.withAlpha(Color2.WHITE.value, 1 * interpolation));
		
		super.render(interpolation);
	}

	@Override
	public void attach(Widget widget) {
    switch (elements.indexOf(widget)) {
    case 2:
      tryLogin();
      if (Panel.verified) {
        break;
      }
      return;
    case 3:
      break;
    default:
      return;
    }
    ScreenManager.open(new PanelRenderer(this));
	}

	@Override
	public void onKeyDown(int keyCode) {
		super.onKeyDown(keyCode);
		switch (keyCode) {
		case Keyboard.KEY_RETURN:
			tryLogin();
		}
	}
	
	private void tryLogin() {
    status: {
      if (!loggingIn && buildStatusMessage() == "" && !pending) {
        pending = true;
        new LoginThread(this).start();
        if (!Panel.verified) {
          break status;
        }
      }
      if (!loggingIn) {
        statusText = buildStatusMessage();
        loggingIn = true;
        pending = false;
      }
    }
    
    if (scrollOffset < -Fonts.textFont.getHeight() * 1.5F) {
      loggingIn = false;
    }
	}
	
	private String buildStatusMessage() {
	  boolean hasUsername = ((TextField)elements.get(0)).getText().length()>0;
	  boolean correctUsername = StringUtil.isAlphanumeric(((TextField)elements.get(0)).getText());
	  boolean hasPassword = ((TextField)elements.get(1)).getText().length()>0;
	  if (hasUsername) {
	    if (correctUsername) {
	      if (hasPassword) {
	        return "";
	      }
	      return texts[1];
	    }
	    return texts[3];
	  }
	  return texts[2];
	}
	
	public LoginScreen(Screen parent) {
		super(parent);
	}

	@Override
	public void init() {
		this.label = texts[8];
		
		scrollOffset = 0;
		loggingIn = false;
		pending = false;
		
		ticker = 0;
		
		centerX = Display.getWidth()/2;
		centerY = Display.getHeight()/2 + 40;
		panelWidth = 380;
		panelHeight = 200;
		
		this.elements.clear();
		
		elements.add(new TextField(this, texts[7], Display.getWidth()/2-panelWidth/2 + 30, Display.getHeight()/2+40-panelHeight/2 + 15, 320, 50, Fonts.fieldFont, -1, Anchor.LEFT, Anchor.CENTER));
		elements.add(new SanitizedTextField(this, texts[5], Display.getWidth()/2-panelWidth/2 + 30, Display.getHeight()/2+40-panelHeight/2 + 65, 320, 50, Fonts.fieldFont, -1, Anchor.LEFT, Anchor.CENTER));
		elements.add(new Button(this, texts[6], Display.getWidth()/2+20, Display.getHeight()/2+panelHeight/2 - 20, panelWidth/2 - 40, 40, Fonts.actionFont, Color2.GREEN.value, Textures.buttonTextures[2], 24));
		elements.add(new LinkWidget(this, texts[9], 20+Fonts.iconFont.getWidth(texts[10]), Display.getHeight()-21, Fonts.iconFont, Color2.BLUE.value, Anchor.LEFT, Anchor.BOTTOM));
	}

	// decodes the screen's string table
	static {
		// 1-3: the messages of the log-in checks; 0, 5, 6, 7, 9: the fields', the button's and the register link's texts
		String[] strings = { "SLU!Gq", "ZMFd\\?Z]t\\?SSr]hL@e", "ZMFd\\?Z]t\\?VAd\\?MSlK", "JPW!BzWFd\\l\u0003SoJ?G[fGkP\u0012n@sZ", "",
				"OBArYpQV", "SLU!Gq", "JPWs\u000eqB_d", "", "MFUh]kF@", "" };
		for (int k = 0; k < strings.length; k++) {
    	char[] cs;
		int j = (cs = strings[k].toCharArray()).length;
		for (int i = 0; i < j; i++)
			cs[i] ^= new char[]{ '\u001F', '#', '2', '\001', '.' }[(i % 5)];
		strings[k] = new String(cs).intern();
		}
		
    	texts = strings;
    }

}
