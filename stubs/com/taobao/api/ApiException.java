// Stand-in for the Taobao TOP SDK class com.taobao.api.ApiException (SDK not on Maven Central).
package com.taobao.api;

/** 调用失败（请求无法处理）时抛出。 */
public class ApiException extends Exception {
	public ApiException(String message) {
		super(message);
	}
}
