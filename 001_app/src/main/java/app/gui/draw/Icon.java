package app.gui.draw;

import org.newdawn.slick.opengl.Texture;

import java.io.ByteArrayInputStream;

import org.newdawn.slick.opengl.TextureLoader;

/** An image loaded in the background; its texture is made on the render thread once the bytes are there. */
public class Icon {
	/**
	 * This is written by the loading thread and read on the render thread.
	 */
	public volatile byte[] data;
	public String name;
	private Texture texture;

	public Icon(String name) {
		this.name = name;
	}

	public Texture getTexture() {
		if (texture == null && data != null) {
			try {
				texture = TextureLoader.getTexture("PNG", new ByteArrayInputStream(data));
			} catch (Exception e) {
				// Dropping the bytes stops a failed image from being decoded again each frame.
				data = null;
			}
		}
		return texture;
	}
}
