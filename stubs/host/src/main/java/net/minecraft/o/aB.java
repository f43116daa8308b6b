// Host stand-in: ChatComponentText (obfuscated net.minecraft.o.aB).
package net.minecraft.o;

import java.util.ArrayList;
import java.util.List;

public class aB implements aY {
	private final String text;
	private final List<aY> siblings = new ArrayList<>();
	private ChatStyle style = new ChatStyle(null, null, null, null);

	public aB(String text) {
		this.text = text;
	}

	public List<aY> a() {
		return siblings;
	}

	public String d() {
		return text;
	}

	public ChatStyle c() {
		return style;
	}

	/** appendSibling (host-internal; the mod uses none of these two) */
	public aB a(aY sibling) {
		siblings.add(sibling);
		return this;
	}

	/** setChatStyle */
	public aB a(ChatStyle style) {
		this.style = style;
		return this;
	}

	@Override
	public String toString() {
		return text;
	}
}
