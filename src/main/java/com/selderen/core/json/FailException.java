/*
 * Unchecked exception; TaobaoResponse.loadSuccess throws it with the IM error message when a call
 * fails.
 */
package com.selderen.core.json;

/**
 * 业务异常: Fail
 */
public class FailException extends RuntimeException {
	public FailException() {
		super();
	}
	public FailException(String message) {
		super(message);
	}
	public FailException(Throwable cause) {
		super(cause);
	}
}
