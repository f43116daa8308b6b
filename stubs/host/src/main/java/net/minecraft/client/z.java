// Host stand-in: Minecraft (obfuscated net.minecraft.client.z), with the program's start and main loop.
package net.minecraft.client;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import app.screen.Screen;
import app.screen.ScreenManager;

import net.minecraft.client.c.TextureManager;
import net.minecraft.client.c.f.h;
import net.minecraft.client.f.e;
import net.minecraft.client.f.k;
import net.minecraft.client.i.NetHandlerPlayClient;
import net.minecraft.client.j.LanguageManager;
import net.minecraft.client.k.A;
import net.minecraft.client.k.B;
import net.minecraft.client.k.C;
import net.minecraft.client.k.FontRenderer;
import net.minecraft.client.k.O;
import net.minecraft.client.k.PlainScreen;
import net.minecraft.client.k.Q;
import net.minecraft.client.l.EntityPlayerSP;
import net.minecraft.d.f.s;
import net.minecraft.d.n;
import net.minecraft.o.Session;
import net.minecraft.server.IntegratedServer;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class z {
	/** Made when this class initialises, before any mod class can ask for it. */
	private static final z instance = new z();

	public A aN;
	public final GameSettings p = new GameSettings();
	public EntityPlayerSP n_2;
	public k P;
	/** The server connected to, or being connected to (vanilla's current server data). */
	public net.minecraft.client.f.f currentServerData;
	public final FontRenderer J = new FontRenderer();

	private final Session session;
	private final TextureManager textures = new TextureManager();
	private final LanguageManager languages = new LanguageManager();
	private final IntegratedServer server = new IntegratedServer();
	private final h renderManager = new h();
	private boolean running = true, singleplayer;
	/** The vanilla screen the host shows itself (no mod replacement), or null. */
	private A plain;

	private z() {
		String name = System.getProperty("kilo.user", "Player");
		session = new Session(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
	}

	public static z at() {
		return instance;
	}

	/** getSaveLoader */
	public s q() {
		return new s(new File(System.getProperty("kilo.gameDir", "./run"), "saves"));
	}

	/** displayGuiScreen: the mod shows its replacement, or the host its plain screen. */
	public void a(A screen) {
		if (screen == null && P == null)
			screen = new Q();
		aN = screen;
		plain = null;
		if (screen == null) {
			ScreenManager.open(null);
			return;
		}
		Screen replacement = app.util.RenderHelper.createRenderer(screen);
		if (replacement != null) {
			ScreenManager.createScreen = replacement;
			ScreenManager.open(replacement);
		} else {
			ScreenManager.open(null);
			plain = screen;
		}
	}

	/** loadWorld */
	public void a(k world) {
		P = world;
		if (world == null) {
			n_2 = null;
			singleplayer = false;
			currentServerData = null;
		}
	}

	/** launchIntegratedServer */
	public void a(String folder, String name, n settings) {
		a((k) null);
		q().launch(folder, name, settings);
		enter(true);
	}

	/** Puts the player in game: in the launched world, or on the server connected to. */
	private void enter(boolean singleplayer) {
		NetHandlerPlayClient handler = new NetHandlerPlayClient(session.d());
		P = new k(handler);
		n_2 = new EntityPlayerSP(session.d(), handler);
		this.singleplayer = singleplayer;
		a((A) null);
	}

	/** shutdown */
	public void D() {
		running = false;
	}

	public LanguageManager E() {
		return languages;
	}

	public TextureManager I() {
		return textures;
	}

	public boolean N() {
		return singleplayer;
	}

	public IntegratedServer O() {
		return server;
	}

	public h Y() {
		return renderManager;
	}

	public Session z() {
		return session;
	}

	public static void main(String[] args) throws LWJGLException {
		startUp();
		while (runFrame())
			;
		Display.destroy();
		System.exit(0);
	}

	/** Opens the window, starts the mod and shows the main menu. */
	public static void startUp() throws LWJGLException {
		Display.setDisplayMode(new DisplayMode(1280, 720));
		Display.setTitle("KiLOAir");
		Display.create();
		app.Client.getInstance().start();
		instance.a(new Q());
	}

	/** One frame: host input while no mod screen is open, the mod's frame, the plain screen. False once the program should end. */
	public static boolean runFrame() {
		int width = Display.getWidth(), height = Display.getHeight();
		GL11.glViewport(0, 0, width, height);
		GL11.glClearColor(0F, 0F, 0F, 1F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, width, height, 0, -1000, 1000);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDepthFunc(GL11.GL_LEQUAL);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(1F, 1F, 1F, 1F);

		if (instance.aN instanceof e && ((e) instance.aN).connected)
			instance.enter(false);
		if (ScreenManager.current == null)
			instance.input();
		ScreenManager.frame();
		if (instance.plain != null)
			PlainScreen.draw(instance.plain, width, height);

		Display.update();
		Display.sync(60);
		return instance.running && !Display.isCloseRequested();
	}

	/** Key bindings while no mod screen is open. */
	private void input() {
		while (Mouse.next())
			;
		while (ScreenManager.current == null && Keyboard.next()) {
			if (!Keyboard.getEventKeyState())
				continue;
			int key = Keyboard.getEventKey();
			if (plain != null) {
				if (key == Keyboard.KEY_ESCAPE)
					a(PlainScreen.parent(plain));
			} else if (n_2 != null && aN == null) {
				if (key == Keyboard.KEY_T)
					a(new B());
				else if (key == Keyboard.KEY_ESCAPE)
					a(new O());
				else if (key == Keyboard.KEY_B) {
					n_2.sleeping = true;
					a(new C());
				} else if (key == Keyboard.KEY_M)
					ScreenManager.open(new app.screen.MusicScreen());
			}
		}
	}
}
