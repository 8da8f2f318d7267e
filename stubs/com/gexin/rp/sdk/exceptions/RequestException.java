// Stand-in for the Getui push SDK class com.gexin.rp.sdk.exceptions.RequestException.
package com.gexin.rp.sdk.exceptions;

/** 请求无法送达推送服务端。 */
public class RequestException extends RuntimeException {
	public RequestException(String message) {
		super(message);
	}
}
