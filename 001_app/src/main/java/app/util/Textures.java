package app.util;

import app.gui.draw.Icon;

import org.newdawn.slick.opengl.Texture;

import java.util.Arrays;

import org.newdawn.slick.opengl.TextureLoader;

/** The screens' art. Every background is one blank placeholder, every icon another; an icon array holds it once per size (8 to 48 px). */
public class Textures {
	public static Texture headerBackground, mainBackground, cornerLogo, panelBackground, previewTexture;

	public static Texture[] DELETE_ICONS, PLAY_ICONS, acceptIcon, achievementsIcons, actionIcons, addIcons, adventureIcons, backIcons,
			buttonIcons, buttonTextures, cancelIcon, chartsIcons, cheatIcons, controlIcons, creativeIcons, defaultIcon, deleteIcon,
			deleteIcons, difficultyIcons, disconnectIcons, dotIcons, editIcons, gameModeIcons, headerIcons, homeIcons, iconFirst,
			iconFourth, iconSecond, iconTextures, iconThird, images, joinIcons, lanIcons, messageIcons, navIcons, neutralModeIcons,
			nextIcons, optionsIcons, pauseIcons, playIcons, playerIcons, previousIcons, removeIcons, resumeIcons, searchIcons,
			starredIcons, statsIcons, statusIcon, survivalIcons, toggleIcons, verifiedIcon;

	public static Texture[][] volumeIcons;

	public static void init() {
		Texture blank, icon;
		try {
			// Loaded from the class path; any load failure aborts init with an
			// IllegalStateException.
			blank = TextureLoader.getTexture("PNG", Textures.class.getResourceAsStream("/app/assets/blank.png"));
			icon = TextureLoader.getTexture("PNG", Textures.class.getResourceAsStream("/app/assets/icon.png"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		headerBackground = mainBackground = cornerLogo = panelBackground = previewTexture = blank;
		// Every icon field points to this one five-slot array, so writing into one slot changes
		// them all.
		Texture[] sizes = new Texture[5];
		Arrays.fill(sizes, icon);
		DELETE_ICONS = PLAY_ICONS = acceptIcon = achievementsIcons = actionIcons = addIcons = adventureIcons = backIcons = buttonIcons
				= buttonTextures = cancelIcon = chartsIcons = cheatIcons = controlIcons = creativeIcons = defaultIcon = deleteIcon
				= deleteIcons = difficultyIcons = disconnectIcons = dotIcons = editIcons = gameModeIcons = headerIcons = homeIcons
				= iconFirst = iconFourth = iconSecond = iconTextures = iconThird = images = joinIcons = lanIcons = messageIcons
				= navIcons = neutralModeIcons = nextIcons = optionsIcons = pauseIcons = playIcons = playerIcons = previousIcons
				= removeIcons = resumeIcons = searchIcons = starredIcons = statsIcons = statusIcon = survivalIcons = toggleIcons
				= verifiedIcon = sizes;
		// All three volume rows share that same array.
		volumeIcons = new Texture[][] { sizes, sizes, sizes };
	}

	/** An image from an address, loaded in the background; a blank address stays unloaded. */
	public static Icon download(String url) {
		// Returns at once, and the image is loaded into icon on a separate thread.
		Icon icon = new Icon(url);
		// An empty address gives an Icon that is never loaded.
		if (!url.isEmpty())
			new ImageDownloadThread(url, icon).start();
		return icon;
	}
}
