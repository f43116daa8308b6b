package app.util;

import java.awt.Desktop;
import java.net.URI;

public class ClientUtils {
	public static boolean toggled;

	/** The colour with its alpha set to the given fraction. */
	public static int withAlpha(int color, float alpha) {
		int a = Math.round(Math.min(Math.max(0, alpha), 1) * 255);
		return (color & 0xFFFFFF) | a << 24;
	}

	/** Mixes two colours; weight is the share of the first. */
	public static int blendColors(int first, int second, float weight) {
		int result = 0;
		for (int shift = 0; shift < 32; shift += 8) {
			int mixed = Math.round((first >> shift & 255) * weight + (second >> shift & 255) * (1 - weight));
			result |= mixed << shift;
		}
		return result;
	}

	/** Opens an address in the desktop's browser, where there is one. */
	public static void openUrl(String url) {
		if (url.isEmpty() || !Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
			return;
		try {
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
