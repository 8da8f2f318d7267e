// Stand-in for Tencent Cloud Object Storage (COS): an in-process HTTP server keeping objects in memory.
// PUT /<key> stores the request body, GET /<key> returns it (404 when absent). No signature check.
package com.qcloud.cos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalCosServer {
	private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();
	private static HttpServer server;

	private LocalCosServer() {
	}

	public static synchronized void start(int port) throws IOException {
		if (server != null) return;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", LocalCosServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
		OBJECTS.clear();
	}

	/** 读取已存的对象 (键不带开头的 "/"), 没有时为 null */
	public static byte[] get(String key) {
		return OBJECTS.get(key);
	}

	/** 所有已存对象的拷贝, 按键排序 */
	public static Map<String, byte[]> objects() {
		return new TreeMap<>(OBJECTS);
	}

	/** 预先放入一个对象 (供下载) */
	public static void put(String key, byte[] content) {
		OBJECTS.put(key, content);
	}

	private static void handle(HttpExchange ex) throws IOException {
		String key = ex.getRequestURI().getPath().replaceFirst("^/+", "");
		byte[] body = new byte[0];
		int code;
		if ("PUT".equals(ex.getRequestMethod())) {
			try (InputStream in = ex.getRequestBody()) {
				// PUT replies carry no ETag header here, unlike COS.
				OBJECTS.put(key, in.readAllBytes());
			}
			code = 200;
		} else if ("GET".equals(ex.getRequestMethod()) && OBJECTS.containsKey(key)) {
			body = OBJECTS.get(key);
			code = 200;
		} else {
			// HEAD, DELETE and every other method get 405 here, while COS itself serves HEAD
			// Object and DELETE Object requests.
			code = "GET".equals(ex.getRequestMethod()) ? 404 : 405;
		}
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
