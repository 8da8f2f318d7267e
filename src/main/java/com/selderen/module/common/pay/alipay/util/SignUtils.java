/*
 * Fixes the charset to utf-8; any failure surfaces as the IllegalStateException from RSA.sign.
 */
package com.selderen.module.common.pay.alipay.util;

import com.selderen.module.common.pay.alipay.sign.RSA;

/**
 * 支付宝旧版移动支付 payInfo 签名（RSA，utf-8）
 */
public class SignUtils {

	public static String sign(String content, String privateKey) {
		return RSA.sign(content, privateKey, "utf-8");
	}
}
