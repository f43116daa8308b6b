// Host stand-in: ServerData (obfuscated net.minecraft.client.f.f).
package net.minecraft.client.f;

public class f {
	final String name;
	final String ip;

	public f(String name, String ip) {
		this.name = name;
		this.ip = ip;
	}
}
