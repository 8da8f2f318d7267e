/*
 * Sends bytes between two threads through a connected pipe. One thread writes a short ASCII string
 * into the PipedOutputStream and closes it. The other reads the PipedInputStream byte by byte
 * until -1 and prints each byte as a char.
 */
package com.zenviren.util;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * 使用线程通信 用管道读取数组
 */
public class PipeFileUtil {
	public static void  mian(String[] args) throws IOException {
		PipedOutputStream output = new PipedOutputStream();
		PipedInputStream input = new PipedInputStream(output);
		Thread writer = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					output.write("hello world ".getBytes());
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						// Closing the write end is what makes read return -1; otherwise, once the
						// writer thread ends, the reader's read throws.
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					int data = input.read();
					while(data != -1){
						// Casting each byte to char is correct only for single-byte characters
						// such as this ASCII text.
						System.out.println((char)data);
						data = input.read();
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						input.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
		writer.start();
		reader.start();
	}
}
