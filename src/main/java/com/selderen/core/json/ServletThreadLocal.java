/*
 * Reads the servlet request and response that Spring's RequestContextHolder has bound to the
 * calling thread, returning null when none is bound.
 */
package com.selderen.core.json;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 当前线程绑定的请求与响应 (由调用方 Web 层通过 RequestContextHolder 绑定)
 */
public class ServletThreadLocal {
	private static ServletRequestAttributes attributes() {
		return (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
	}

	public static HttpServletRequest getRequest() {
		ServletRequestAttributes a = attributes();
		// Off a request thread this is null unless the attributes were copied there, as the
		// TaskDecorator in Application does.
		return a == null ? null : a.getRequest();
	}

	public static HttpServletResponse getResponse() {
		ServletRequestAttributes a = attributes();
		return a == null ? null : a.getResponse();
	}
}
