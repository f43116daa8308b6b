/*
 * Fetches an image URL on its own thread and stores the whole response body in the target icon's
 * data field.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.gui.draw.Icon;

class ImageDownloadThread extends Thread {
	private final String imageUrl;
	private final Icon target;

	ImageDownloadThread(String url, Icon target) {
		this.imageUrl = url;
		this.target = target;
	}

	@Override
	public void run() {
		try (InputStream in = new BufferedInputStream(new URL(imageUrl).openStream())) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			
			int n = 0;
			while (-1!=(n=in.read(buf))) {
				out.write(buf, 0, n);
			}
			
			out.close();
			
			// Set only after the full read, so a failed download leaves the target unchanged.
			target.data = out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
