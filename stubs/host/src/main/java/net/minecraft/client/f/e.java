// Host stand-in: GuiConnecting (obfuscated net.minecraft.client.f.e); it connects nowhere and stays until cancelled.
package net.minecraft.client.f;

import net.minecraft.client.k.A;
import net.minecraft.client.z;
import net.minecraft.y.NetworkManager;

public class e extends A {
	public NetworkManager z = new NetworkManager();
	public A A;
	public String v;
	public int B = 25565;

	public e(A parent, z mc, f serverData) {
		A = parent;
		String ip = serverData.ip == null ? "" : serverData.ip.trim();
		int colon = ip.lastIndexOf(':');
		v = ip;
		if (colon >= 0) {
			try {
				B = Integer.parseInt(ip.substring(colon + 1));
				v = ip.substring(0, colon);
			} catch (NumberFormatException ignored) {
			}
		}
	}
}
