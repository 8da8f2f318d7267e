// Stand-in for the JDK 6 interface com.sun.image.codec.jpeg.JPEGImageDecoder (removed since JDK 7).
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

/** JPEG 解码。 */
public interface JPEGImageDecoder {
	BufferedImage decodeAsBufferedImage() throws IOException;
}
