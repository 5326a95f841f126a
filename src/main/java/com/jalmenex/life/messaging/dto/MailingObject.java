/*
 * Serializable class without data, declaring its serialVersionUID so the version stays fixed.
 */
package com.jalmenex.life.messaging.dto;

import java.io.Serializable;

public class MailingObject implements Serializable {

	private static final long serialVersionUID = 1L;
}
