/*
 * Remote EJB interface, marked as requiring the "appointment" permission, for creating, updating,
 * finding by CGM id and deleting extended physicians, each carried as a Practice.
 */
package com.jalmenex.life.appointment.api;

import com.jalmenex.life.common.security.annotations.RequiresAny;
import com.jalmenex.life.practice.dto.Practice;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
public interface ExtendedPhysicianService {

	@Nonnull
	List<Practice> createExtendedPhysicians(@Nonnull final Collection<Practice> physicianPractices);

	@Nonnull
	List<Practice> updateExtendedPhysicians(@Nonnull Collection<Practice> physicianPractices, Boolean full);

	@Nonnull
	Collection<Practice> findExtendedPhysiciansByCgmId(@Nullable final String cgmId);
	
	void deleteExtendedPhysicians(@Nonnull Collection<Practice> physicians);
	
}
