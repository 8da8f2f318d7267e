package com.selderen.module.common.pay.alipay.config;

/**
 * 支付宝旧版移动支付商户配置。静态字段无法由配置注入，默认为空，由调用方（或测试）在使用前设置。
 */
public class AlipayConfig {
	/** 回调地址前缀 */
	public static String notifyURL = "";
	/** 合作者 PID */
	public static String partner = "";
	/** 商户支付宝账号 */
	public static String seller_email = "";
	/** 商户私钥（PKCS8，Base64） */
	public static String private_key = "";
}
