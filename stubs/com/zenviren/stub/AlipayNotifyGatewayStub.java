// Stand-in for Alipay's legacy notify-verify gateway (GET https://mapi.alipay.com/gateway.do?service=notify_verify&partner=..&notify_id=..).
// An in-process HTTP server on loopback: it answers "true" only for service=notify_verify with a notify_id that the
// test registered as genuine, and "false" for everything else, so an unregistered notify stays unverified.
package com.zenviren.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 支付宝通知验证替身网关。用法：start(port)（port 为 0 时取空闲端口，见 port()），
 * 主代码设 com.zenviren.alipay.Config.PC_API_URL = http://localhost:&lt;port&gt;/gateway.do，
 * register(notifyId) 登记真实通知；用完 stop()。
 */
public class AlipayNotifyGatewayStub {
	private final HttpServer server;
	private final Set<String> genuine = ConcurrentHashMap.newKeySet();

	private AlipayNotifyGatewayStub(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/gateway.do", this::handle);
		server.start();
	}

	/** 启动替身网关 */
	public static AlipayNotifyGatewayStub start(int port) throws IOException {
		return new AlipayNotifyGatewayStub(port);
	}

	/** 登记一个由“支付宝”发出的 notify_id */
	public void register(String notifyId) {
		genuine.add(notifyId);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) query.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		// Only service and notify_id decide the answer, and partner is parsed but never compared,
		// while Alipay verifies a notify_id for the partner that sent it.
		boolean ok = "notify_verify".equals(query.get("service")) && genuine.contains(query.get("notify_id"));
		byte[] out = String.valueOf(ok).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
