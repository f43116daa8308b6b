package app.util;

import java.awt.Color;

import net.minecraft.client.z;

public class ColorUtil {
	private static final z client = z.at();
	
	public static String hsvToHex(float h, float s, float v) {
		int i = (int) (h * 6.0F);
		float f = h * 6.0F - i;
		float p = v * (1.0F - s);
		float q = v * (1.0F - f * s);
		float t = v * (1.0F - (1.0F - f) * s);
		
		switch (i) {
			case 0:
			case 6:
				return rgbToHex(v, t, p);
			case 1:
				return rgbToHex(q, v, p);
			case 2:
				return rgbToHex(p, v, t);
			case 3:
				return rgbToHex(p, q, v);
			case 4:
				return rgbToHex(t, p, v);
			case 5:
				return rgbToHex(v, p, q);
		}
		
		throw new RuntimeException("" + h + "" + s + "" + v);
	}
	
	public static String rgbToHex(float r, float g, float b) {
		String rr = String.format("%02x", (int) (r * 255.0F));
		String gg = String.format("%02x", (int) (g * 255.0F));
		String bb = String.format("%02x", (int) (b * 255.0F));
		
		return rr + gg + bb;
	}
	
	public static Color rainbowColor(final float brightness) {
		final float xd = (System.nanoTime() / 5.0E9f) % 1.0f;
		final Color srcColor = new Color((int) Long.parseLong(Integer.toHexString(Integer.valueOf(Color.HSBtoRGB(xd, 1.0f, 1.0f))), 16));
		return new Color(srcColor.getRed() / 255.0f * brightness, srcColor.getGreen() / 255.0f * brightness, srcColor.getBlue() / 255.0f * brightness, srcColor.getAlpha() / 255.0f);
	}
}
