// Host stand-in: the host's texture cache (obfuscated c.b.a.d.m, org.newdawn.slick.opengl.TextureImpl).
package c.b.a.d;

import org.newdawn.slick.opengl.TextureImpl;

public class m {

	public static void g_3() {
		TextureImpl.bindNone();
	}
}
