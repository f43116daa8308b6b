package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.gui.draw.CodeKind;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;

public class StringUtil {
	private static Pattern pattern;
	private static Matcher matcher;
	
	private static final String codeChars = "";
	private static final String identifierPattern = "";

	public static boolean isPrintableChar(char character) {
		return character != 167 && character >= 32 && character != 127;
	}
	
	public static boolean isAlphanumeric(String in) {
		for(char c : in.toCharArray()) if(!Character.isLetterOrDigit(c) && !(c == '_')) return false;
		return true;
	}
	
	public static boolean isValidIdentifier(String in) {
		for(char c : in.toCharArray()) if(!Character.isLetterOrDigit(c) && !(c == '_') && !(c == '@') && !(c == '.')) return false;
		if(!matchesPattern(in)) return false;
		return true;
	}
	
	public static boolean matchesPattern(String in) {
		pattern = Pattern.compile(identifierPattern);
		matcher = pattern.matcher(in);
		return matcher.matches();
	}
	
	public static boolean isInteger(String num) {
		try { Integer.parseInt(num); return true; } catch(Exception e) { return false; }
	}

	public static String insertAt(String in, String insert, int point) {
		try {
			String before = in.substring(0, point);
			String after = in.substring(point, in.length());
			return before + insert + after;
		} catch(Exception e) {
			return in;
		}
	}

	public static String replaceRange(String text, String insert, int start, int end) {
		int f = Math.min(Math.max(0, start), text.length());
		int l = Math.min(Math.max(0, end), text.length());

		String before = text.substring(0, f > l ? l : f);
		String after = text.substring(f > l ? f : l, text.length());
		return before + insert + after;
	}

	public static int findSplitIndex(String text, TrueTypeFont measurer, float topMargin, int targetWidth, float padding) {
		int prevToTargetDiff = -1;
		int nextToTargetDiff = -1;

		for(int i = 0; i <= text.length(); i++) {
			int prevIndexWidth = measurer.getWidth(text.substring(0, Math.max(i - 1, 0)));
			int indexWidth = measurer.getWidth(text.substring(0, i));

			if(indexWidth > targetWidth - topMargin - padding) {
				prevToTargetDiff = prevIndexWidth;
				nextToTargetDiff = indexWidth;
				break;
			}
		}

		if(targetWidth - topMargin - padding >= measurer.getWidth(text)) nextToTargetDiff = measurer.getWidth(text);
		int splitWidth = Math.abs(targetWidth - topMargin - padding - prevToTargetDiff) < Math.abs(targetWidth - topMargin - padding - nextToTargetDiff) ? prevToTargetDiff : nextToTargetDiff;

		// stays the width itself when no prefix has exactly that width
		int splitIndex = splitWidth;
		for(int i = 0; i < text.length(); i++) if(measurer.getWidth(text.substring(0, i)) == splitWidth) {
			splitIndex = i;
			break;
		}

		return splitIndex > text.length() ? text.length() : splitIndex;
	}
	
	public static CodeKind getFormatType(char c) {
		if((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f')) return CodeKind.COLOR;
		switch((char) c) {
			case 'k': return CodeKind.FORMAT;
			case 'l': return CodeKind.FORMAT;
			case 'm': return CodeKind.FORMAT;
			case 'n': return CodeKind.FORMAT;
			case 'o': return CodeKind.FORMAT;
			case 'r': return CodeKind.FORMAT;
			default: return CodeKind.NONE;
		}
	}
	
	public static Color colorFromHexDigit(char c) {
		char[] keys = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		int[] values = new int[]{0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA, 0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
		
		int value = -1;
		for(int i = 0; i < keys.length; i++) if(keys[i] == c) {
			value = values[i];
			break;
		}
		if(value == -1) return null;
		return new Color(value);
	}
	
	public static String stripFormatCodes(String string) {
		List<String> formatting = new ArrayList<String>();
		for(int i = 0; i < string.length(); i++) if(string.charAt(i) == '§') formatting.add(string.substring(i, Math.min(i + 2, string.length())));
		
		for(String format : formatting) string = string.replace(format, "");
		return string;
	}

}
