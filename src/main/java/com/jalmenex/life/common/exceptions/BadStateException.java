package com.jalmenex.life.common.exceptions;

/**
 * Thrown when a stored state cannot be used.
 */
public class BadStateException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BadStateException(Throwable cause) {
		super(cause);
	}
}
