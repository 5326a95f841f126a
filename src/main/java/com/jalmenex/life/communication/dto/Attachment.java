/*
 * Serializable type holding nothing beyond its explicitly fixed serialization version number.
 */
package com.jalmenex.life.communication.dto;

import java.io.Serializable;

public class Attachment implements Serializable {

	private static final long serialVersionUID = 1L;
}
