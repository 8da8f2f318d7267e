/*
 * Builds a 15-character name from one random digit 0 to 9 followed by the current time as
 * yyyyMMddHHmmss; getNickName returns a fixed nickname for any phone but the empty string, null
 * included.
 */
package com.zenviren.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RandomUtil {
	
	public static String getRandomFileName() {

		SimpleDateFormat simpleDateFormat;

		simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

		Date date = new Date();

		String str = simpleDateFormat.format(date);

		int rannum = (int) (Math.random() * (10));// 获取1位随机数

		return rannum + str;// 随机数加当前时间
	}
	
	public static String getNickName(String phone){
		if(!"".equals(phone)){
			return "萌友"+"XXX";
		}else{
			return "";
		}	
	}

	public static void main(String[] args) {		
		String fileName = getRandomFileName();
		System.out.println(fileName);
	}
}
