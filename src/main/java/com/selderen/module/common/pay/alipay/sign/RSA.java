/*
 * Signs and verifies Alipay strings through AlipaySignature and converts its checked
 * AlipayApiException: sign rethrows it unchecked, and verify reports it as a failed check.
 */
package com.selderen.module.common.pay.alipay.sign;

import com.alipay.api.AlipayApiException;
import com.alipay.api.internal.util.AlipaySignature;

/**
 * 支付宝 RSA（SHA1withRSA）签名与验签，由支付宝 SDK 的 AlipaySignature 实现
 */
public class RSA {

	/**
	 * 签名
	 * @param content 待签名字符串
	 * @param privateKey 商户私钥（PKCS8，Base64）
	 * @param charset 编码
	 * @return Base64 签名
	 */
	public static String sign(String content, String privateKey, String charset) {
		try {
			// charset decides how content becomes bytes before signing, so the verifying side must
			// use the same charset.
			return AlipaySignature.rsaSign(content, privateKey, charset, "RSA");
		} catch (AlipayApiException e) {
			throw new IllegalStateException("支付宝签名失败", e);
		}
	}

	/**
	 * 验签，密钥或签名无法解析时视为验签失败
	 * @param content 待验签字符串
	 * @param sign Base64 签名
	 * @param publicKey 支付宝公钥（Base64）
	 * @param charset 编码
	 */
	public static boolean verify(String content, String sign, String publicKey, String charset) {
		try {
			return AlipaySignature.rsaCheck(content, sign, publicKey, charset, "RSA");
		} catch (AlipayApiException e) {
			return false;
		}
	}
}
