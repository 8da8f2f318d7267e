/*
 * Resizes an image file and writes it to an output stream. thumbnail_w_h works out one scale
 * factor from the requested width and height, keeping the aspect ratio, then calls thumbnail.
 * thumbnail reads the file again, smooth-scales it to the exact size, draws it onto an RGB canvas
 * and encodes it in the named ImageIO format. Read failures leave thumbnail_w_h unchecked and
 * thumbnail checked.
 */
package com.zenviren.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * 图片处理工具类：
 * 功能:缩放图像
 */
public class ImageUtil {

    // 图片格式：JPEG、PNG
    public final static String IMG_TYPE_JPEG = "JPEG";
    /**
     * These are format names for ImageIO.write, which writes nothing and returns false for a name
     * it has no writer for; thumbnail ignores that result.
     */
    public final static String IMG_TYPE_PNG = "PNG";

    /**
     * 推荐，此方法既可以把目标图片压缩后保存，也可把目标图片转化为byte后输出到页面
     * @param srcImgFile
     *            目标图片
     * @param destWidth
     *            需要修改的图片宽度
     * @param destHeight
     *            需要修改的图片高度
     * @param toOutStream
     *            图片的输出流
     * @param type
     *            图片输出格式
     */
    public static void thumbnail_w_h(File srcImgFile, int destWidth,
                                     int destHeight, OutputStream toOutStream, String type) {
        try {
            BufferedImage bi = ImageIO.read(srcImgFile);   //返回BufferedImage 对象
            // ImageIO.read returns null when no reader handles the file, so this raises an
            // IOException rather than a later NullPointerException.
            if (bi == null) throw new IOException("unsupported image format: " + srcImgFile);
            double srcWidth = bi.getWidth(); // 源图宽度
            double srcHeight = bi.getHeight(); // 源图高度
            // A width or height of zero or less leaves that side free; with both free the scale
            // stays 1 and the size is kept.
            double scale = 1;
            // 按照比例缩放
            if (destWidth > 0) {
                scale = destWidth / srcWidth;
            }
            if (destHeight > 0) {
                scale = destHeight / srcHeight;
            }
            // 取得最大的值
            if (destWidth > 0 && destHeight > 0) {
                // With both sizes set, the larger ratio wins. For example, a 300x200 source asked
                // for 30x40 gives ratios 0.1 and 0.2, so the scale is 0.2 and the output is 60x40.
                // The int casts truncate.
                scale = destWidth / srcWidth > destHeight / srcHeight ? destWidth
                        / srcWidth : destHeight / srcHeight;
            }
            // 输出的宽和高一定等比
            thumbnail(srcImgFile, (int) (srcWidth * scale),
                    (int) (srcHeight * scale), toOutStream, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 执行方法，保存压缩图片或者把压缩图写入的输出流中输出到前端
     * @param srcImgFile 图片
     * @param destWidth 宽度
     * @param destHeight 高度
     * @param toOutStream  输出流
     * @param type  类型
     * @throws IOException
     */
    public static void thumbnail(File srcImgFile, int destWidth,
                                 int destHeight, OutputStream toOutStream, String type)
            throws IOException {
        // 源文件
        BufferedImage bufferedImage = ImageIO.read(srcImgFile);
        if (bufferedImage == null) throw new IOException("unsupported image format: " + srcImgFile);
        Image image = bufferedImage.getScaledInstance(destWidth, destHeight,
                Image.SCALE_SMOOTH);
        //上面Image.SCALE_SMOOTH是指目标图像一定是平滑的，当然这样会减慢图像的处理速度，
        //如果不追求处理速度，而是需要更好的效果，则使用Image.SCALE_AREA_AVERAGING。
        BufferedImage thumb = new BufferedImage(destWidth, destHeight,
                BufferedImage.TYPE_INT_RGB); // 缓冲文件
        Graphics g = thumb.getGraphics();
        // TYPE_INT_RGB has no alpha, so transparent source pixels are composited onto the canvas's
        // initial black; drawImage does not use this colour.
        g.setColor(Color.RED);              //设置颜色
        g.drawImage(image, 0, 0, null); // 绘制缩小后的图,绘制基本图像，x,y表示图片将绘制到基本图性的上角，如果img为null方法不做任何事，可能参照基本坐标，完成更改将被忽略
        g.dispose();

        // 最后：如果把目标图片转化为适合输出的Outstream的byte格式，需要此代码：
        ImageIO.write(thumb, type, toOutStream);
    }

    /**
     * Runs thumbnail_w_h once on fixed local paths, bounding the image to 30 by 40 and encoding it
     * as PNG.
     */
    public static void main(String[] args) throws FileNotFoundException {
        //====方式2：在该演示中是采用输出到一个文件中使用,亦可使用：FileOutputStream
        FileOutputStream outputStream =new FileOutputStream("G:\\elhe\\微信图片_20180510132859222.jpg");
        thumbnail_w_h(new File("G:\\elhe\\微信图片_20180510132859.jpg"), 30,40,outputStream,IMG_TYPE_PNG);
    }

}
