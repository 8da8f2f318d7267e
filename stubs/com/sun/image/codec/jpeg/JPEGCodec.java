// Stand-in for the JDK 6 class com.sun.image.codec.jpeg.JPEGCodec (removed since JDK 7), on javax.imageio.
package com.sun.image.codec.jpeg;

import javax.imageio.ImageIO;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** JPEG 编解码器工厂。 */
public class JPEGCodec {
	public static JPEGImageDecoder createJPEGDecoder(InputStream in) {
		return () -> {
			// Any format ImageIO can read decodes here, not only JPEG.
			java.awt.image.BufferedImage img = ImageIO.read(in);
			if (img == null) throw new IOException("not a readable image");
			return img;
		};
	}

	public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
		return img -> {
			if (!ImageIO.write(img, "jpeg", out)) throw new IOException("no JPEG writer");
		};
	}
}
