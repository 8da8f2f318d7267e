/*
 * Shared WeChat Pay v2 helpers for WXpayApi: judging a reply, computing the uppercase MD5
 * signature, and converting flat maps to and from the gateway XML.
 */
package com.selderen.module.common.pay.wxpay.util;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 微信支付 v2 公共方法：结果判断、MD5 签名、xml 与 map 互转
 */
public class WXpayCore {

	/** 通信与业务结果均为 SUCCESS */
	public static boolean isRetSuccess(Map<String, String> map) {
		return map != null && "SUCCESS".equals(map.get("return_code")) && "SUCCESS".equals(map.get("result_code"));
	}

	/** 通信失败取 return_msg，业务失败取 err_code_des */
	public static String getErrMsg(Map<String, String> map) {
		if (map == null) return null;
		// Checks only return_code, so call it after isRetSuccess has failed; a business failure
		// then gives err_code:err_code_des.
		if (!"SUCCESS".equals(map.get("return_code"))) return map.get("return_msg");
		return map.get("err_code") + ":" + map.get("err_code_des");
	}

	/**
	 * MD5 签名：去掉空值与 sign，按 ASCII 排序拼成 k=v&...&key=商户密钥，MD5 后转大写
	 */
	public static String createSign(Map<String, String> param, String key) {
		StringBuilder sb = new StringBuilder();
		// TreeMap sorts the keys in String order; empty values and any existing sign are skipped,
		// so re-signing a signed map gives the same result.
		for (Map.Entry<String, String> e : new TreeMap<>(param).entrySet()) {
			if (e.getValue() == null || e.getValue().isEmpty() || "sign".equals(e.getKey())) continue;
			sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		// Example: {b=2, a=1, c=} with key K hashes a=1&b=2&key=K.
		return md5(sb.append("key=").append(key).toString());
	}

	/** utf-8 MD5，大写十六进制 */
	public static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				// %02X keeps leading zeros and prints negative bytes as unsigned, so the result is
				// always 32 characters.
				sb.append(String.format("%02X", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 32 位随机字符串 */
	public static String nonceStr() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** map 转微信 xml（值做 xml 转义） */
	public static String mapToXml(Map<String, String> param) {
		StringBuilder sb = new StringBuilder("<xml>");
		for (Map.Entry<String, String> e : param.entrySet()) {
			if (e.getValue() == null) continue;
			// & is escaped first, since escaping it after < would turn the new &lt; into &amp;lt;;
			// keys are written as they are and null values are dropped.
			String v = e.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			sb.append('<').append(e.getKey()).append('>').append(v).append("</").append(e.getKey()).append('>');
		}
		return sb.append("</xml>").toString();
	}

	/** 微信 xml 转 map，只取根节点下一级元素；拒绝 DOCTYPE */
	public static Map<String, String> xmlToMap(String xml) {
		Map<String, String> map = new LinkedHashMap<>();
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			// Any DOCTYPE makes parsing fail, and every failure is rethrown as
			// IllegalArgumentException, which unifiedOrderRetMap catches.
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			NodeList nodes = f.newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
					.getDocumentElement().getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				Node n = nodes.item(i);
				// Whitespace between tags is skipped, CDATA and nested text are flattened by
				// getTextContent, and a repeated tag keeps its last value.
				if (n.getNodeType() == Node.ELEMENT_NODE) map.put(n.getNodeName(), ((Element) n).getTextContent());
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("微信xml解析失败", e);
		}
		return map;
	}
}
