// Stand-in for the WeChat Pay v2 unified-order gateway (POST https://api.mch.weixin.qq.com/pay/unifiedorder, XML, MD5 sign).
// An in-process HTTP server on loopback: it checks the request's MD5 sign with the merchant key it is given and answers
// FAIL on a bad sign, else SUCCESS with a prepay_id (and a code_url for trade_type NATIVE), signed with the same key.
package com.zenviren.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 微信支付统一下单替身网关。用法：start(port, key)（port 为 0 时取空闲端口，见 port()），
 * 主代码的 apiHost 设为 http://localhost:&lt;port&gt;/pay；用完 stop()。
 */
public class WxPayGatewayStub {
	private final HttpServer server;
	private final String key;
	private volatile Map<String, String> lastRequest;

	private WxPayGatewayStub(int port, String key) throws IOException {
		this.key = key;
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/pay/unifiedorder", this::handle);
		server.start();
	}

	/** 启动替身网关 */
	public static WxPayGatewayStub start(int port, String merchantKey) throws IOException {
		return new WxPayGatewayStub(port, merchantKey);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** 最近一次收到的统一下单参数 */
	public Map<String, String> lastRequest() {
		return lastRequest;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> resp = new LinkedHashMap<>();
		if (!"POST".equals(ex.getRequestMethod())) {
			resp.put("return_code", "FAIL");
			resp.put("return_msg", "未使用post传递参数");
		} else {
			Map<String, String> req;
			try {
				req = parse(ex.getRequestBody().readAllBytes());
			} catch (Exception e) {
				req = null;
			}
			lastRequest = req;
			if (req == null) {
				resp.put("return_code", "FAIL");
				resp.put("return_msg", "XML格式错误");
			} else if (!sign(req).equals(req.get("sign"))) {
				// Apart from well-formed XML, the sign is the only thing checked here, and always
				// as MD5 with any sign_type ignored, whereas the WeChat Pay gateway also honours
				// sign_type HMAC-SHA256 and rejects orders missing required fields such as
				// out_trade_no, total_fee or notify_url.
				resp.put("return_code", "FAIL");
				resp.put("return_msg", "签名错误");
			} else {
				resp.put("return_code", "SUCCESS");
				resp.put("return_msg", "OK");
				resp.put("appid", req.get("appid"));
				resp.put("mch_id", req.get("mch_id"));
				resp.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
				// Once the sign matches, result_code is always SUCCESS with freshly generated ids
				// and trade_type echoed unchecked, unlike WeChat Pay, which can answer result_code
				// FAIL with an err_code for business errors.
				resp.put("result_code", "SUCCESS");
				resp.put("trade_type", req.get("trade_type"));
				resp.put("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
				if ("NATIVE".equals(req.get("trade_type"))) {
					resp.put("code_url", "weixin://wxpay/bizpayurl?pr=" + UUID.randomUUID().toString().substring(0, 8));
				}
				resp.put("sign", sign(resp));
			}
		}
		StringBuilder xml = new StringBuilder("<xml>");
		resp.forEach((k, v) -> xml.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>'));
		byte[] out = xml.append("</xml>").toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private static Map<String, String> parse(byte[] body) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		NodeList nodes = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement().getChildNodes();
		Map<String, String> map = new LinkedHashMap<>();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) map.put(n.getNodeName(), n.getTextContent());
		}
		return map;
	}

	/** 微信 MD5 签名：非空参数（除 sign）按 ASCII 排序拼接，末尾加 key=商户密钥，MD5 大写 */
	private String sign(Map<String, String> param) {
		StringBuilder sb = new StringBuilder();
		new TreeMap<>(param).forEach((k, v) -> {
			if (v != null && !v.isEmpty() && !"sign".equals(k)) sb.append(k).append('=').append(v).append('&');
		});
		sb.append("key=").append(key);
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
