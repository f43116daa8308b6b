// Host stand-in: GuiScreen (obfuscated net.minecraft.client.k.A).
package net.minecraft.client.k;

public class A {
	final A parent;
	final String title;

	public A() {
		this(null, null);
	}

	protected A(A parent, String title) {
		this.parent = parent;
		this.title = title;
	}
}
