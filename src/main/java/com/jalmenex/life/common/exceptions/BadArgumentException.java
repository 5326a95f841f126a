package com.jalmenex.life.common.exceptions;

/**
 * Thrown when an argument cannot be used.
 */
public class BadArgumentException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BadArgumentException(String message) {
		super(message);
	}
}
