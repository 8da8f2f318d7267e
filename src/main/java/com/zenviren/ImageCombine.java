/*
 * Builds a thumbnail gallery for one directory: process lists the JPEG files there, writes a
 * scaled copy of each into a zoom subdirectory, and writes an HTML table linking them as
 * index.html beside the originals. The constructor must run first, since init opens the page
 * markup in the shared buffer. zoom then appends one cell per image and advances count, which
 * fixes the column in a three-wide row, and trail closes the table last. An image that fails to
 * decode or encode is printed and skipped, adding no cell.
 */
package com.zenviren;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class ImageCombine {
	/**
	 * Directory holding the originals; getDirName may trim one trailing slash from it during init,
	 * and all output paths are built from it.
	 */
	String srcPath;
	
	/**
	 * Page markup built up across init, zoom and trail, and written out once by outputHtmlFile.
	 */
	StringBuffer html;
	
	/**
	 * Number of cells added so far; its remainder by three gives the next cell's column.
	 */
	int count;
	/**
	 * 构造器来实例
	 * @param srcPath 图片所在目录
	 */
	public ImageCombine(String srcPath) {
		// srcPath must be set before init, because init reads it through getDirName for the page
		// title.
		this.srcPath = srcPath;
		init();
	}
	
	/**
	 * 按固定比例生成缩略图，并追加到索引页
	 * @param input 原图文件
	 */
	public void zoom(File input){
		// The zoom directory must already exist, or opening the output stream fails and the image
		// is skipped; process creates it before its loop.
		final String output = getOutputPath();
		InputStream imageStream = null;
		FileOutputStream out = null;
		try {
			imageStream = new FileInputStream(input);
			JPEGImageDecoder decoderFile = JPEGCodec.createJPEGDecoder(imageStream);
			BufferedImage imageFile = decoderFile.decodeAsBufferedImage();
			// 压缩尺寸
			float zoom = 0.12f;
			// Both sides are scaled and truncated, e.g. 4000 by 3000 gives 480 by 360; a side
			// under 9 pixels becomes 0, which BufferedImage rejects, so that image is skipped.
			int w = (int) (imageFile.getWidth() * zoom);
			int h = (int) (imageFile.getHeight() * zoom);
			// 获取缩略图
			BufferedImage bufImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			// Page links below must use the same 'zooms_' prefix inside 'zoom/'.
			String zoomFile = output + "/zooms_" + input.getName();
			out = new FileOutputStream(zoomFile);
			Graphics g = bufImage.getGraphics();
			g.drawImage(imageFile, 0, 0, w, h, new ImageObserver(){
				@Override
				public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
					return true;
				}
			});
			JPEGImageEncoder jpeg = JPEGCodec.createJPEGEncoder(out);
			jpeg.encode(bufImage);
			out.flush();
			
			// Column 0 opens a row and column 2 closes it, e.g. the fourth image (count 3) starts
			// the second row.
			int column = count % 3;
			if(column == 0){
				html.append("\n\t<tr>");
			}
			// Links are relative, so they resolve only from index.html in srcPath.
			html.append("\n\t\t<td align='center'><a href='").append(input.getName()).append("' target='_blank'>");
			html.append("<img src='zoom/zooms_"+input.getName()+"' border='0'><br>");
			html.append(input.getName()+"</a></td>");
			if(column == 2){
				html.append("\n\t</tr>");
			}
			// Reached only after a successful encode and a complete cell.
			count++;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(out != null) out.close();
				if(imageStream != null) imageStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Order matters: the directory before any thumbnail, trail after every cell, and the file
	 * write last.
	 */
	public void process(){
		File[] files = getFiles();
		mkdirs();
		for(int i = 0; i < files.length; i++){
			zoom(files[i]);
		}
		trail();
		outputHtmlFile();
	}
	
	private File[] getFiles(){
		File path = new File(srcPath);
		File[] files = path.listFiles(
			new FileFilter() {
				public boolean accept(File pathname) {
					if (pathname == null)
						return false;
					// Compares the text after the last dot, upper-cased, so 'a.jpg' and 'b.JPEG'
					// pass; a name with no dot is compared whole.
					String ext = pathname.getName().substring(pathname.getName().lastIndexOf(".") + 1).toUpperCase();
					return ext.equals("JPG") || ext.equals("JPEG");
				}
			}
		);
		// listFiles gives null when srcPath is not a directory or cannot be read.
		return files;
	}
	
	private void mkdirs(){
		// 确保输出目录存在
		File zoomPath = new File(getOutputPath());
		// Also creates missing parent directories; an existing directory is left as is.
		zoomPath.mkdirs();
	}
	
	private String getOutputPath(){
		return srcPath + "/zoom";
	}
	
	private void init(){
		count = 0;
		html = new StringBuffer();
		html.append("<html>");
		html.append("\n<head>");
		html.append("\n<meta http-equiv='Content-Type' content='text/html; charset=gb2312'>");
		html.append("\n<title>").append(getDirName()).append("</title>");
		html.append("\n</head>");
		html.append("\n\n<body>");
		html.append("\n<table width='75%' border='1'>");
	}
	
	private void trail(){
		// Pads and closes an open last row, e.g. count 7 leaves one cell, so two empty cells are
		// added; a full last row was already closed in zoom.
		int column = count % 3;
		if(column == 2){
			html.append("\n\t\t<td>&nbsp;</td>");
		}
		if(column == 1){
			html.append("\n\t\t<td>&nbsp;</td>");
			html.append("\n\t\t<td>&nbsp;</td>");
		}
		if(column != 0){
			html.append("\n\t</tr>");
		}
		html.append("\n</table>");
		html.append("\n</body>");
		html.append("\n</html>");
	}
	
	private String getDirName(){
		// Trims one trailing slash and stores it back, e.g. 'a/img/' becomes 'a/img' and the title
		// is 'img'; only '/' is split on, so a backslash path yields the whole path.
		if(srcPath.endsWith("/")){
			srcPath = srcPath.substring(0, srcPath.length() - 1);
		}
		return srcPath.substring(srcPath.lastIndexOf("/") + 1);
	}
	
	private void outputHtmlFile(){
		FileWriter writer = null;
		try {
			// Overwrites any existing index.html; on failure the error is printed and no page is
			// written.
			writer = new FileWriter(srcPath + "/index.html");
			writer.write(html.toString());
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(writer != null){
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void main(String[] args) {
		// Uses a fixed directory and ignores args.
		ImageCombine zoom = new ImageCombine("C:/Users/Administrator/Desktop/img");
		zoom.process();
	}
	
	public static void printHelp(){
		System.out.println("USAGE : java Zoom <FILEPATH>");
	}
}
