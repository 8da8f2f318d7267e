/*
 * Static helpers that convert between Date and String with a SimpleDateFormat built on each call
 * from the given pattern, plus a strict check that a string parses under a pattern.
 */
package com.zenviren.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**  
 *日期相关的一些辅助
 */
public class DateUtils {
	// 日期格式 年：month 
	public static final String DATE_TYPE_YMD = "yyyy-MM-dd";
	// 日期格式  y年m月d日h时m分s秒 ：month
	public static final String DATE_TYPE_YMDTIME = "yyyy-MM-dd HH:mm:ss";
	/**
	 * 根据日期实体获取格式化好的字符串
	 * @param d 要格式化的 时间
	 * @param type 要格式化的类型, 直接使用上面写好的类型
	 * @return 返回格式化好的 时间
	 */
	public static String getStrFromDate(Date d,String type) {
		// A new formatter is made on each call because SimpleDateFormat holds mutable state and is
		// not thread-safe to share.
		SimpleDateFormat sdf = new SimpleDateFormat(type);
		return sdf.format(d);
	}
	/**
	 * 根据日期字符串获取Date类型
	 * @param str 格式化好的日期字符串
	 * @param type 日期类型
	 * @return 转换为日期实体
	 * @throws ParseException
	 */
	public static Date getDateFromStr(String str,String type) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(type);
		return sdf.parse(str);
	}
	/**
	 * 验证一个格式化好的日期字符串，是否满足日期字符串格式,false失败，true成功
	 * @param str 格式化好的日期字符串
	 * @param type 要验证的日期格式类型 
	 * @return
	 */
	public static boolean validateIsDate(String str,String type) {
		boolean flag = true;
		SimpleDateFormat sdf = new SimpleDateFormat(type);
		// Non-lenient parsing rejects out-of-range fields, so month 13 or day 32 fails instead of
		// rolling over. parse still accepts a valid prefix followed by extra characters.
		sdf.setLenient(false);
		try {
			sdf.parse(str);
		} catch (ParseException e) {
			flag = false;
		}
		return flag;
	}
}
