// Host stand-in: I18n (obfuscated net.minecraft.client.j.I): no translations, the key with its arguments.
package net.minecraft.client.j;

public class I {

	public static String a(String key, Object... args) {
		StringBuilder text = new StringBuilder(key);
		for (Object arg : args)
			text.append(text.length() > 0 ? " " : "").append(arg);
		return text.toString();
	}
}
