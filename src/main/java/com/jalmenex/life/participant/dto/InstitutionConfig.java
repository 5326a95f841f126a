package com.jalmenex.life.participant.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The settings of an institution, by the names of {@link InstitutionConfigOption}.
 */
public class InstitutionConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, Object> properties = new HashMap<>();

	public Map<String, Object> getProperties() {
		return properties;
	}
}
