/*
 * Declares a remote EJB contract, annotated RequiresAny("appointment"), for batch create, update
 * and delete of Location records and of Practice-based extended locations, plus lookups of the
 * latter by ids or by an institution id.
 */
package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.Location;
import com.jalmenex.life.common.security.annotations.RequiresAny;
import com.jalmenex.life.practice.dto.Practice;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
public interface LocationService {

	/**
	 * Unlike the extended-location methods, the results of the Location batch calls carry no
	 * Nonnull annotation.
	 */
	Collection<Location> createLocations(@Nonnull Collection<Location> locations);

	Collection<Location> updateLocations(@Nonnull Collection<Location> locations);

	void deleteLocations(@Nonnull Collection<String> locationIds);

	@Nonnull
	Collection<Practice> createExtendedLocations(@Nonnull Collection<Practice> practiceLocations);

	@Nonnull
	Collection<Practice> updateExtendedLocations(@Nonnull Collection<Practice> practiceLocations);

	void deleteExtendedLocations(@Nonnull Collection<String> locationIds);

	@Nonnull
	Collection<Practice> getExtendedLocations(@Nonnull Collection<String> locationIds);

	@Nonnull
	Collection<Practice> findExtendedLocationsByIds(@Nonnull Collection<String> locationIds);

	/**
	 * Its result also lacks Nonnull, so callers should handle null.
	 */
	Collection<Practice> findExtendedLocationsByCgmId(@Nonnull String institutionId);

}
