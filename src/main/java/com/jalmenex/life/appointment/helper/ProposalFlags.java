/*
 * Holds string constants naming flags for proposals, with no other members.
 */
package com.jalmenex.life.appointment.helper;

import java.io.Serializable;

public class ProposalFlags implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible across recompiles while the
	 * class shape is unchanged.
	 */
	private static final long serialVersionUID = 3643675304441745663L;

	public static final String NON_PATIENT = "non_patient";
	public static final String INTERNAL = "internal";
	public static final String VIDEO_APPOINTMENT = "elvi";
	public static final String SAS_ONLY = "sas_only";
	public static final String DISABLE_NOTIFICATIONS = "disable_notifications";
}
