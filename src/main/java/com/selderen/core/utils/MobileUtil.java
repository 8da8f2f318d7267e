/*
 * Accepts exactly eleven digits, starting with 1 and then 3 to 9; null, spaces or a country prefix
 * fail.
 */
package com.selderen.core.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class MobileUtil {
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isPhoneBase(String mobile) {
		return mobile != null && PHONE.matcher(mobile).matches();
	}
}
