/*
 * Builds mobile payment parameters for Alipay and WeChat Pay. The Alipay methods check the order
 * fields, build a quoted key=value order string from request values and AlipayConfig, and sign it
 * with SignUtils. They return it as JSON, JSONP or a map. The WeChat methods convert the amount
 * and place a unified order through testUnifiedorder and WXpayApi. On success they copy the app
 * fields out of WXpayApi.makePaymentMap. jsonp and checkOrderFields are the shared guards on
 * input.
 */
package com.zenviren.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selderen.module.common.pay.alipay.config.AlipayConfig;
import com.selderen.module.common.pay.alipay.util.SignUtils;
import com.selderen.module.common.pay.wxpay.api.WXpayApi;
import com.selderen.module.common.pay.wxpay.util.WXpayCore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 支付宝微信跨域问题 jsonp
 */
public class PayUtils {
	/**
	 * Accepts only dotted JavaScript identifiers such as cb or app.handlers.pay_1, so a callback
	 * cannot carry parentheses, quotes or other script text.
	 */
	private static final Pattern CALLBACK_NAME = Pattern.compile("^[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*$");

	/**
	 * A null callback returns plain JSON; otherwise the name must match CALLBACK_NAME, and the
	 * result is name(json).
	 */
	private static String jsonp(String callback, JsonElement json) {
		if (callback != null && !CALLBACK_NAME.matcher(callback).matches()) {
			throw new IllegalArgumentException("invalid callback");
		}
		return callback == null ? json.toString() : callback + "(" + json + ")";
	}

	/** 订单串的值放在双引号里, 以 & 分隔, 含这两个字符的值会多出或改掉参数, 不收 */
	private static void checkOrderFields(String... values) {
		// Null fields pass the check and then appear as the text null in the order string.
		for (String v : values) {
			if (v != null && (v.contains("\"") || v.contains("&"))) {
				throw new IllegalArgumentException("invalid order field");
			}
		}
	}

	/**
	 * Signs content with the given private key through SignUtils; the signature covers exactly
	 * this string, so it must be sent unchanged.
	 */
	public static String sign(String content, String privateKey) {
		return SignUtils.sign(content, privateKey);
	}

	@ResponseBody
	public static String AliPay(@RequestParam(value = "trade_no",required=false)String trade_no,
			@RequestParam(value = "total_fee",required=false)float total_fee,
			@RequestParam(value = "subject",required=false)String subject,
			@RequestParam(value = "body",required=false)String body,
			@RequestParam(value = "notify_url",required=false)String notify_url,
			@RequestParam(value = "callback",required=false) String callback) throws UnsupportedEncodingException{
		// Runs before anything is built, so a rejected field throws IllegalArgumentException and
		// nothing is signed.
		checkOrderFields(trade_no, subject, body, notify_url);
		JsonObject json = new JsonObject();
        //构造签名
        String orderInfo="_input_charset=\"utf-8\"";
        // Keys are appended in alphabetical order, each written as key="value" and joined by &.
        // Both notify_url and return_url become AlipayConfig.notifyURL followed by the caller's
        // notify_url.
        orderInfo += "&body=\""+ body+"\"";
        orderInfo += "&it_b_pay=\"30m\"";
        orderInfo += "&notify_url=\"" + AlipayConfig.notifyURL+notify_url+ "\"";
        //订单号不能重复
        orderInfo += "&out_trade_no=\"" +trade_no + "\"";
        orderInfo += "&partner=\"" + AlipayConfig.partner + "\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&return_url=\"" + AlipayConfig.notifyURL+notify_url + "\"";
        orderInfo += "&seller_id=\"" + AlipayConfig.seller_email + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&subject=\"" +subject + "\"";
        // Float.toString formats the amount, so 12.5f gives 12.5, but amounts of 10^7 or more come
        // out in exponent form such as 1.0E7.
        String format = total_fee+"";
        orderInfo += "&total_fee=\"" + format + "\"";
        System.out.println(orderInfo);
        String sign = sign(orderInfo, AlipayConfig.private_key);
        // The signature is URL-encoded before being quoted into payInfo, and sign_type, appended
        // after it, is not part of the signed content.
        sign = URLEncoder.encode(sign,"utf-8");
        String payInfo=orderInfo + "&sign=\"" + sign + "\"" + "&sign_type=\"RSA\"";
        json.addProperty("payInfo", payInfo);
        return jsonp(callback, json);
	}
	
	/**
	 * Builds the same signed order string as AliPay but from a Double amount at two decimals. It
	 * returns every field plus sign and sign_type as a map instead of JSON.
	 */
	public static Map AliPay22(@RequestParam(value = "trade_no",required=false)String trade_no,
			@RequestParam(value = "total_fee",required=false)Double total_fee,
			@RequestParam(value = "subject",required=false)String subject,
			@RequestParam(value = "body",required=false)String body,
			@RequestParam(value = "notify_url",required=false)String notify_url,
			@RequestParam(value = "callback",required=false) String callback) throws UnsupportedEncodingException{
		checkOrderFields(trade_no, subject, body, notify_url);
		JsonObject json = new JsonObject();
		Map<String, Object> map = new HashMap<String, Object>();
        //构造签名
        String orderInfo="_input_charset=\"utf-8\"";
        orderInfo += "&body=\""+ body+"\"";
        orderInfo += "&it_b_pay=\"30m\"";
        orderInfo += "&notify_url=\"" + AlipayConfig.notifyURL+notify_url+ "\"";
        //订单号不能重复
        orderInfo += "&out_trade_no=\"" +trade_no + "\"";
        orderInfo += "&partner=\"" + AlipayConfig.partner + "\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&return_url=\"" + AlipayConfig.notifyURL+notify_url + "\"";
        orderInfo += "&seller_id=\"" + AlipayConfig.seller_email + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&subject=\"" +subject + "\"";
        // %.2f follows the default locale and may write a comma separator, which is turned into a
        // dot, so 12.5 becomes 12,50 and then 12.50. A null total_fee prints as null.
        String format = String.format("%.2f", total_fee);
        if(format.indexOf(",")>0){
        	 format = format.replace(",", ".");
        }
        orderInfo += "&total_fee=\"" + format + "\"";
        System.out.println(orderInfo);
        String sign = sign(orderInfo, AlipayConfig.private_key);
        sign = URLEncoder.encode(sign,"utf-8");
        String payInfo=orderInfo + "&sign=\"" + sign + "\"" + "&sign_type=\"RSA\"";
        json.addProperty("payInfo", payInfo);
        // The map holds the same values unquoted, under the same keys as the order string, with
        // both URLs already prefixed and sign already URL-encoded.
        map.put("_input_charset", "utf-8");
        map.put("body", body);
        map.put("it_b_pay", "30m");
        map.put("notify_url", AlipayConfig.notifyURL+notify_url);
        //订单号不能重复
        map.put("out_trade_no", trade_no);
        map.put("partner", AlipayConfig.partner);
        map.put("payment_type", "1");
        map.put("return_url", AlipayConfig.notifyURL+notify_url);
        map.put("seller_id", AlipayConfig.seller_email);
        map.put("service", "mobile.securitypay.pay");
        map.put("subject", subject);
        map.put("total_fee", format);
        map.put("sign", sign);
        map.put("sign_type", "RSA");
        return map;
	}
	//支付宝配置文件示例
	public static JsonElement getInfoJson(){
		// Returns a fixed description object whose keys end in = and whose values are explanatory
		// labels; nothing here reads AlipayConfig.
		JsonObject json = new JsonObject();
		json.addProperty("public_key=","支付宝公钥");
		json.addProperty("private_key=","商户私钥");
		json.addProperty("partner=","合作者PID");
		json.addProperty("seller_id=","商户支付宝账号");
		json.addProperty("_input_charset=","字符编码");
		json.addProperty("sign_type=","加密方式 不用更改");
		json.addProperty("service=","固定接口调用");
		json.addProperty("notify_url=","回调服务端地址");
		json.addProperty("out_trade_no=","支付宝合作商户唯一订单号Id");
		json.addProperty("subject=","订单名服务名称");
		json.addProperty("body=","服务名");
		json.addProperty("total_fee=","服务价格");
		return json;
	}
	public static Map<String,Object> WxPay11(@RequestParam(value = "trade_no",required=false)String trade_no,
			@RequestParam(value = "total_fee",required=false)Double total_fee,
			@RequestParam(value = "body",required=false)String body,
			@RequestParam(value = "notify_url",required=false)String wxnotify,
			@RequestParam(value = "callback",required=false) String callback) { 
        Map<String,Object> map = new HashMap<String,Object>();
        System.out.println(" =============》预付款开始:");
        // The amount is scaled by 100 and rounded, so 0.1 times 100, which is 10.000000000000002
        // in double, becomes 10. A null total_fee throws on unboxing.
        Double fee = total_fee*100;
        Map<String, String> retMap = testUnifiedorder(trade_no,body,String.valueOf(Math.round(fee)),wxnotify);
        System.out.println(" =============》预付款结束:");
        System.out.println(WXpayCore.isRetSuccess(retMap));
        // On failure the map stays empty and only the error message is printed, so an empty map is
        // the caller's sign of failure.
        if (WXpayCore.isRetSuccess(retMap)){
            // 组装app使用参数
            Map<String,String> appMap = WXpayApi.makePaymentMap(retMap);
            System.out.println(" =============》组装app使用参数:");
            System.out.println(appMap);
            map.put("sign", appMap.get("sign"));
            map.put("timestamp", appMap.get("timestamp"));
            map.put("partnerid", appMap.get("partnerid"));
            map.put("noncestr", appMap.get("noncestr"));
            map.put("prepayid", appMap.get("prepayid"));
            map.put("appid", appMap.get("appid"));
            // package is the literal Sign=WXPay, not a value taken from appMap.
            map.put("package", "Sign=WXPay");
        }else {
            System.out.println(WXpayCore.getErrMsg(retMap));
        }
        return map;
	}
	@ResponseBody
	public static String WxPay(@RequestParam(value = "trade_no",required=false)String trade_no,
			@RequestParam(value = "total_fee",required=false)float total_fee,
			@RequestParam(value = "body",required=false)String body,
			@RequestParam(value = "notify_url",required=false)String wxnotify,
			@RequestParam(value = "callback",required=false) String callback) { 
		JsonObject json = new JsonObject();
        Map<String,Object> map = new HashMap<String,Object>();
        System.out.println(" =============》预付款开始:");
        // The cast drops the fraction without rounding, so 99.9 becomes 99. That value is sent as
        // total_fee unchanged, whereas WxPay11 multiplies by 100.
        int fee = (int)total_fee;//微信支付 需要去掉小数点
        Map<String, String> retMap = testUnifiedorder(trade_no,body,fee+"",wxnotify);
        System.out.println(" =============》预付款结束:");
        System.out.println(WXpayCore.isRetSuccess(retMap));
        if (WXpayCore.isRetSuccess(retMap)){
            // 组装app使用参数
            Map<String,String> appMap = WXpayApi.makePaymentMap(retMap);
            System.out.println(" =============》组装app使用参数:");
            System.out.println(appMap);
            json.addProperty("sign", appMap.get("sign"));
            json.addProperty("timestamp", appMap.get("timestamp"));
            json.addProperty("partnerid", appMap.get("partnerid"));
            json.addProperty("noncestr", appMap.get("noncestr"));
            json.addProperty("prepayid", appMap.get("prepayid"));
            json.addProperty("appid", appMap.get("appid"));
            json.addProperty("package", "Sign=WXPay");
            json.addProperty("body", body);
            System.out.println(" =============》组装app使用参数后:");
            System.out.println(json);
        }else {
            System.out.println(WXpayCore.getErrMsg(retMap));
        }
        // When the order fails, json is still empty, so the caller receives {} or name({}).
        return jsonp(callback, json);
	}
	/**
	 * Puts the order fields in a map with trade_type APP and a fixed spbill_create_ip, then
	 * returns the result of WXpayApi.unifiedOrderRetMap. Both callers pass total_fee as an integer
	 * string.
	 */
	public static Map<String, String> testUnifiedorder(String trade_no,String body,String total_fee,String wxnotify){
        Map<String, String> params = new HashMap<String, String>();
        params.put("body", body);
        params.put("out_trade_no", trade_no);
        params.put("total_fee", total_fee);
        params.put("spbill_create_ip", "192.168.0.1");
        params.put("notify_url", wxnotify);
        params.put("trade_type", "APP");
        return WXpayApi.unifiedOrderRetMap(params);
    }

	public static void main(String[] args) {

	}

	
}
