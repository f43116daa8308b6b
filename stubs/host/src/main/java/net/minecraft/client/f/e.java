// Host stand-in: GuiConnecting (obfuscated net.minecraft.client.f.e). There is no game server: an address whose
// host name resolves on this machine connects after a moment; any other stays "connecting" until cancelled.
package net.minecraft.client.f;

import java.net.InetAddress;
import java.net.NetworkInterface;

import net.minecraft.client.k.A;
import net.minecraft.client.z;
import net.minecraft.y.NetworkManager;

public class e extends A {
	public NetworkManager z = new NetworkManager();
	public A A;
	public String v;
	public int B = 25565;
	/** Set by the connecting thread; the host's frame then puts the player in game on this server. */
	public volatile boolean connected;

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
		mc.currentServerData = serverData;
		Thread connector = new Thread(() -> {
			try {
				InetAddress address = InetAddress.getByName(v);
				if (address.isLoopbackAddress() || NetworkInterface.getByInetAddress(address) != null) {
					Thread.sleep(1000);
					connected = true;
				}
			} catch (Exception ignored) {
				// unknown host: stays "connecting"
			}
		}, "Server connector");
		connector.setDaemon(true);
		connector.start();
	}
}
