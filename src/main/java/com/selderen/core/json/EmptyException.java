/*
 * Unchecked exception with no-arg, message and cause constructors; callers need not declare or
 * catch it.
 */
package com.selderen.core.json;

/**
 * 业务异常: Empty
 */
public class EmptyException extends RuntimeException {
	public EmptyException() {
		super();
	}
	public EmptyException(String message) {
		super(message);
	}
	public EmptyException(Throwable cause) {
		super(cause);
	}
}
