/*
 * Holds no fields; implements Serializable with an explicitly set stream version.
 */
package com.jalmenex.life.practice.dto;

import java.io.Serializable;

public class Practice implements Serializable {

	private static final long serialVersionUID = 1L;
}
