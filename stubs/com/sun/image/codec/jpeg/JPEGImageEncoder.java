// Stand-in for the JDK 6 interface com.sun.image.codec.jpeg.JPEGImageEncoder (removed since JDK 7).
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

/** JPEG 编码。 */
public interface JPEGImageEncoder {
	void encode(BufferedImage image) throws IOException;
}
