// Host stand-in: GuiLanguage (obfuscated net.minecraft.client.k.P).
package net.minecraft.client.k;

import net.minecraft.client.GameSettings;
import net.minecraft.client.j.LanguageManager;

public class P extends A {

	public P(A parent, GameSettings settings, LanguageManager languages) {
		super(parent, "Language");
	}
}
