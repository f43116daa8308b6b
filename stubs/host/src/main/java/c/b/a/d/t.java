// Host stand-in: the host's texture (obfuscated c.b.a.d.t), wrapping an org.newdawn.slick.opengl.Texture.
package c.b.a.d;

import org.newdawn.slick.opengl.Texture;

public class t {
	private final Texture texture;

	public t(Texture texture) {
		this.texture = texture;
	}

	public void f() {
		texture.bind();
	}

	public int e() {
		return texture.getImageWidth();
	}

	public int i() {
		return texture.getImageHeight();
	}

	public int k() {
		return texture.getTextureWidth();
	}

	public int h() {
		return texture.getTextureHeight();
	}
}
