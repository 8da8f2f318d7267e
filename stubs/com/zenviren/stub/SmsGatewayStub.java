// Stand-in for the SMS provider's HTTP send gateway (form POST with name/pwd/sign/type/mobile/content, reply "code,message").
// An in-process HTTP server on loopback: it records every posted form and answers "0,ok" when mobile and content are
// present, else an error code with its message.
package com.zenviren.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 短信网关替身。用法：start(port)，sms.api.host 指向 http://localhost:&lt;port&gt;/sms；posts() 为收到的表单；用完 stop()。
 */
public class SmsGatewayStub {
	private static HttpServer server;
	private static final List<Map<String, String>> posts = new ArrayList<>();

	/** 启动替身网关 */
	public static synchronized void start(int port) throws IOException {
		stop();
		posts.clear();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/sms", SmsGatewayStub::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	/** 收到的每个表单，按到达顺序 */
	public static synchronized List<Map<String, String>> posts() {
		return new ArrayList<>(posts);
	}

	private static void handle(HttpExchange ex) throws IOException {
		String reply;
		if (!"POST".equals(ex.getRequestMethod())) {
			reply = "-1,只接受POST";
		} else {
			Map<String, String> form = new LinkedHashMap<>();
			for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				if (pair.isEmpty()) continue;
				int eq = pair.indexOf('=');
				String k = eq < 0 ? pair : pair.substring(0, eq);
				form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
			synchronized (SmsGatewayStub.class) {
				posts.add(form);
			}
			boolean ok = !form.getOrDefault("mobile", "").isEmpty() && !form.getOrDefault("content", "").isEmpty();
			reply = ok ? "0,ok" : "2,缺少手机号或内容";
		}
		byte[] out = reply.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
