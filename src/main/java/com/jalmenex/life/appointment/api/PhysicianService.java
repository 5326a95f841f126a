/*
 * Remote interface, marked as requiring the "appointment" permission, for creating, updating,
 * deleting and listing the physicians of an institution.
 */
package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.Physician;
import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.common.security.annotations.RequiresAny;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
public interface PhysicianService {

	Collection<Physician> createPhysicians(@Nonnull final Collection<Physician> physicians);

	Collection<Physician> updatePhysicians(@Nonnull final Collection<Physician> physicians);

	void deletePhysicians(@Nonnull final Collection<String> physicianIds);
	
	/**
	 * Marked rest = false, unlike deletePhysicians, and its primitive all flag cannot be null.
	 */
	@AccessRestriction(rest = false)
	void deletePhysiciansIntern(@Nonnull final Collection<String> physicianIds, boolean all);

	Collection<Physician> findPhysiciansByInstitution(@Nonnull final String institutionId);

}
