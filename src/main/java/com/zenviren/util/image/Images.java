/*
 * Frame-level GIF and image helpers built only on JDK ImageIO and Java2D. splitGif rebuilds each
 * GIF frame onto one shared ARGB canvas and writes numbered PNGs. jpgToGif does the reverse,
 * writing frame files as a looping GIF sequence with a fixed delay. Both edit per-frame metadata
 * through child(), which finds or creates a named node in the native GIF metadata tree. img_alpha,
 * mergeImage and copy always draw into a new ARGB image, so the input image is never changed.
 */
package com.zenviren.util.image;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

/**
 * GIF 拆帧、透明度、头像叠加、帧合成 GIF（仅用 JDK ImageIO）
 */
public class Images {

	/**
	 * Native metadata format names that ImageIO's GIF plugin uses for per-frame and whole-stream
	 * trees.
	 */
	private static final String GIF_IMAGE = "javax_imageio_gif_image_1.0";
	private static final String GIF_STREAM = "javax_imageio_gif_stream_1.0";
	/** 合成 GIF 时每帧的停留时间，单位 1/100 秒 */
	private static final int FRAME_DELAY = 10;

	/**
	 * 把 gif 拆成完整帧（按偏移与 disposal 方式叠到画布上），依次写为 outDir/00001.png、00002.png ...
	 * @param gifPath gif 文件路径
	 * @param outDir 帧输出目录（需已存在）
	 */
	public static void splitGif(String gifPath, String outDir) throws IOException {
		ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
		try (ImageInputStream in = ImageIO.createImageInputStream(new File(gifPath))) {
			reader.setInput(in, false);
			// Passing true makes the reader scan the whole stream so that the frame count is known
			// before the loop starts.
			int count = reader.getNumImages(true);
			BufferedImage canvas = null;
			for (int i = 0; i < count; i++) {
				BufferedImage frame = reader.read(i);
				IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree(GIF_IMAGE);
				IIOMetadataNode desc = child(root, "ImageDescriptor");
				int x = Integer.parseInt(desc.getAttribute("imageLeftPosition"));
				int y = Integer.parseInt(desc.getAttribute("imageTopPosition"));
				// The canvas is sized once, from the first frame. Its size is the larger of that
				// frame's far edge and the logical screen. For example, a 100x80 first frame at
				// (10,5) on a 120x90 screen gives a 120x90 canvas.
				if (canvas == null) {
					int w = x + frame.getWidth(), h = y + frame.getHeight();
					IIOMetadata stream = reader.getStreamMetadata();
					if (stream != null) {
						IIOMetadataNode screen = child((IIOMetadataNode) stream.getAsTree(GIF_STREAM), "LogicalScreenDescriptor");
						w = Math.max(w, Integer.parseInt(screen.getAttribute("logicalScreenWidth")));
						h = Math.max(h, Integer.parseInt(screen.getAttribute("logicalScreenHeight")));
					}
					canvas = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
				}
				// If the frame has no GraphicControlExtension, child() creates an empty node. Its
				// attribute is then "", so no disposal is applied and the frame simply stays on
				// the canvas.
				String disposal = child(root, "GraphicControlExtension").getAttribute("disposalMethod");
				// The snapshot has to be taken before drawing, because "restoreToPrevious" means
				// the next frame starts from the canvas as it was before this one.
				BufferedImage previous = "restoreToPrevious".equals(disposal) ? copy(canvas) : null;
				Graphics2D g = canvas.createGraphics();
				g.drawImage(frame, x, y, null);
				// The canvas is written after drawing and before disposal, so each PNG shows the
				// full picture as displayed. Frame i becomes "%05d" of i+1, for example 00001.png.
				ImageIO.write(canvas, "png", new File(outDir, String.format("%05d.png", i + 1)));
				if ("restoreToBackgroundColor".equals(disposal)) {
					// Clear sets the pixels in the frame's own rectangle to fully transparent. The
					// rest of the canvas carries over to the next frame.
					g.setComposite(AlphaComposite.Clear);
					g.fillRect(x, y, frame.getWidth(), frame.getHeight());
				}
				g.dispose();
				if (previous != null) {
					canvas = previous;
				}
			}
		} finally {
			reader.dispose();
		}
	}

	/**
	 * 设置图片透明度
	 * @param alpha 0(全透明) ~ 255(不透明)，与原像素透明度相乘
	 */
	public static BufferedImage img_alpha(BufferedImage img, int alpha) {
		BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = out.createGraphics();
		// The factor is alpha/255, so 128 gives about 0.5 and each pixel's own alpha is multiplied
		// by it. Values outside 0..255 make AlphaComposite.getInstance throw
		// IllegalArgumentException.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha / 255f));
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return out;
	}

	/**
	 * 把头像等比缩放到帧内最大尺寸，居中叠加到帧上，返回新图（原帧不变）
	 */
	public static BufferedImage mergeImage(BufferedImage frame, BufferedImage head) {
		BufferedImage out = copy(frame);
		// The smaller ratio makes the head fit in both dimensions, and the head is also scaled up
		// when it is smaller than the frame. For example, a 200x100 frame and a 50x50 head give a
		// scale of 2, so the head is drawn 100x100 at (50,0).
		double scale = Math.min((double) frame.getWidth() / head.getWidth(), (double) frame.getHeight() / head.getHeight());
		int w = (int) Math.round(head.getWidth() * scale), h = (int) Math.round(head.getHeight() * scale);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(head, (frame.getWidth() - w) / 2, (frame.getHeight() - h) / 2, w, h, null);
		g.dispose();
		return out;
	}

	/**
	 * 图片写入文件
	 * @param fmt 格式名，如 PNG、JPEG
	 */
	public static void img2file(BufferedImage img, String fmt, String path) throws IOException {
		// ImageIO.write returns false instead of throwing when no writer exists for fmt, so that
		// case is turned into an exception here.
		if (!ImageIO.write(img, fmt, new File(path))) {
			throw new IOException("不支持的图片格式: " + fmt);
		}
	}

	/**
	 * 按顺序把帧图片合成为无限循环的 gif
	 * @param framePaths 帧图片路径
	 * @param outPath 输出 gif 路径（已存在则覆盖）
	 * @return outPath
	 */
	public static String jpgToGif(String[] framePaths, String outPath) throws IOException {
		File out = new File(outPath);
		// Any old file is removed first, so a longer earlier GIF cannot leave trailing bytes after
		// the new one.
		out.delete();
		ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
		try (ImageOutputStream os = ImageIO.createImageOutputStream(out)) {
			writer.setOutput(os);
			writer.prepareWriteSequence(null);
			for (int i = 0; i < framePaths.length; i++) {
				BufferedImage img = ImageIO.read(new File(framePaths[i]));
				// Each frame starts from the writer's default metadata for its own image type, and
				// only the graphic control fields are overwritten.
				IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(img), null);
				IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(GIF_IMAGE);
				IIOMetadataNode gce = child(root, "GraphicControlExtension");
				// Every frame is a full picture, so each is cleared before the next is drawn.
				gce.setAttribute("disposalMethod", "restoreToBackgroundColor");
				gce.setAttribute("userInputFlag", "FALSE");
				gce.setAttribute("transparentColorFlag", "FALSE");
				gce.setAttribute("transparentColorIndex", "0");
				gce.setAttribute("delayTime", String.valueOf(FRAME_DELAY));
				// The NETSCAPE application extension applies to the whole animation, so it is
				// attached only to the first frame.
				if (i == 0) {
					IIOMetadataNode app = new IIOMetadataNode("ApplicationExtension");
					app.setAttribute("applicationID", "NETSCAPE");
					app.setAttribute("authenticationCode", "2.0");
					app.setUserObject(new byte[] { 1, 0, 0 });
					child(root, "ApplicationExtensions").appendChild(app);
				}
				// The edited tree must be merged back into meta, otherwise the writer would use
				// the unmodified defaults.
				meta.setFromTree(GIF_IMAGE, root);
				writer.writeToSequence(new IIOImage(img, null, meta), null);
			}
			// endWriteSequence finishes the GIF stream; the try-with-resources closes the output
			// only after that.
			writer.endWriteSequence();
		} finally {
			writer.dispose();
		}
		return outPath;
	}

	/** 取子节点，没有则新建并挂上 */
	private static IIOMetadataNode child(IIOMetadataNode root, String name) {
		// Matching ignores case. The first child with the name is returned, and a missing one is
		// created and appended, so callers never receive null.
		for (int i = 0; i < root.getLength(); i++) {
			if (root.item(i).getNodeName().equalsIgnoreCase(name)) {
				return (IIOMetadataNode) root.item(i);
			}
		}
		IIOMetadataNode node = new IIOMetadataNode(name);
		root.appendChild(node);
		return node;
	}

	/**
	 * Draws onto a new ARGB image of the same size, so the result is always ARGB whatever the
	 * source type is, and later drawing does not touch the source.
	 */
	private static BufferedImage copy(BufferedImage img) {
		BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = out.createGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return out;
	}
}
