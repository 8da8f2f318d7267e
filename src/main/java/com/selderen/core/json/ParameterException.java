/*
 * Unchecked business exception offering the standard message and cause constructors, so it needs
 * no throws clause.
 */
package com.selderen.core.json;

/**
 * 业务异常: Parameter
 */
public class ParameterException extends RuntimeException {
	public ParameterException() {
		super();
	}
	public ParameterException(String message) {
		super(message);
	}
	public ParameterException(Throwable cause) {
		super(cause);
	}
}
