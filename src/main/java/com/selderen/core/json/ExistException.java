/*
 * Unchecked business exception; being a RuntimeException it passes through methods without a
 * throws clause.
 */
package com.selderen.core.json;

/**
 * 业务异常: Exist
 */
public class ExistException extends RuntimeException {
	public ExistException() {
		super();
	}
	public ExistException(String message) {
		super(message);
	}
	public ExistException(Throwable cause) {
		super(cause);
	}
}
