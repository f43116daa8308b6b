// Host stand-in: IChatComponent (obfuscated net.minecraft.o.aY).
package net.minecraft.o;

import java.util.List;

public interface aY {

	/** getSiblings */
	List<aY> a();

	/** this component's own text */
	String d();

	/** getChatStyle */
	ChatStyle c();
}
