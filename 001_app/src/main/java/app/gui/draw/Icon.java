package app.gui.draw;

import c.b.a.d.t;

import java.io.ByteArrayInputStream;

import org.newdawn.slick.opengl.TextureLoader;

/** An image loaded in the background; its texture is made on the render thread once the bytes are there. */
public class Icon {
	public volatile byte[] data;
	public String name;
	private t texture;

	public Icon(String name) {
		this.name = name;
	}

	public t getTexture() {
		if (texture == null && data != null) {
			try {
				texture = new t(TextureLoader.getTexture("PNG", new ByteArrayInputStream(data)));
			} catch (Exception e) {
				data = null;
			}
		}
		return texture;
	}
}
