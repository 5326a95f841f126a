/*
 * Remote interface, marked as requiring both "practice_desktop" and "appointment", that resolves
 * an appointment id to a non-null institution id.
 */
package com.jalmenex.life.appointment.api;

import com.jalmenex.life.common.security.annotations.RequiresAll;

import javax.annotation.Nonnull;
import javax.ejb.Remote;

@Remote
@RequiresAll({ "practice_desktop", "appointment" })
public interface LifeClientAppointmentService 
{
	@Nonnull
	String getInstitutionIdByAppointmentId(@Nonnull String appointmentId);
}
