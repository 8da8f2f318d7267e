/*
 * Hashes the UTF-8 bytes of text through Spring's DigestUtils; a null text throws
 * NullPointerException.
 */
package com.selderen.core.utils;

import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;

/**
 * MD5 摘要 (32 位小写十六进制)
 */
public class Md5Utils {
	public static String md5(String text) {
		return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
	}
}
