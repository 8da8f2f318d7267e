/*
 * Places WeChat Pay v2 APP orders: unifiedOrderRetMap signs the order and posts it as XML, and
 * makePaymentMap turns a successful reply into signed app parameters; the static settings must be
 * set first.
 */
package com.selderen.module.common.pay.wxpay.api;

import com.selderen.module.common.pay.wxpay.util.WXpayCore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 微信支付 v2（APP）统一下单与 APP 调起参数。静态配置默认为空，由调用方（或测试）设置；
 * apiHost 默认指向本机的统一下单替身服务。
 */
public class WXpayApi {
	/** 微信支付请求 host（统一下单为 apiHost + "/unifiedorder"） */
	public static String apiHost = "http://localhost:18090/pay";
	/** 开放平台 APP 的 appid */
	public static String appId = "";
	/** 商户号 */
	public static String mchId = "";
	/** 商户 API 密钥 */
	public static String key = "";

	private static final OkHttpClient CLIENT = new OkHttpClient();

	/**
	 * 统一下单：补全 appid、mch_id、nonce_str 并签名后提交，返回网关应答；网络失败时返回 return_code=FAIL
	 * @param param body、out_trade_no、total_fee、spbill_create_ip、notify_url、trade_type 等
	 */
	public static Map<String, String> unifiedOrderRetMap(Map<String, String> param) {
		// Copied so the caller's map is never changed; appid and mch_id then replace any values
		// the caller set.
		Map<String, String> req = new HashMap<>(param);
		req.put("appid", appId);
		req.put("mch_id", mchId);
		req.put("nonce_str", WXpayCore.nonceStr());
		// Signed last so the signature covers every field sent, including the fresh nonce_str.
		req.put("sign", WXpayCore.createSign(req, key));
		Request request = new Request.Builder().url(apiHost + "/unifiedorder")
				.post(RequestBody.create(WXpayCore.mapToXml(req), MediaType.get("text/xml; charset=utf-8"))).build();
		try (Response resp = CLIENT.newCall(request).execute()) {
			return WXpayCore.xmlToMap(resp.body().string());
		} catch (IOException | IllegalArgumentException e) {
			Map<String, String> fail = new HashMap<>();
			fail.put("return_code", "FAIL");
			fail.put("return_msg", "统一下单请求失败：" + e.getMessage());
			return fail;
		}
	}

	/**
	 * 由统一下单应答组装 APP 调起支付参数（已签名）
	 * @return appid、partnerid、prepayid、package、noncestr、timestamp、sign
	 */
	public static Map<String, String> makePaymentMap(Map<String, String> retMap) {
		Map<String, String> map = new HashMap<>();
		map.put("appid", appId);
		map.put("partnerid", mchId);
		// Call only after WXpayCore.isRetSuccess; without prepay_id this value is null and
		// createSign leaves it out.
		map.put("prepayid", retMap.get("prepay_id"));
		map.put("package", "Sign=WXPay");
		map.put("noncestr", WXpayCore.nonceStr());
		// Seconds, not milliseconds: 12345678 ms gives 12345.
		map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		map.put("sign", WXpayCore.createSign(map, key));
		return map;
	}
}
