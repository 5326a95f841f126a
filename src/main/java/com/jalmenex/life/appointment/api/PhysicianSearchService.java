/*
 * Remote interface, marked as requiring the "appointment" permission, for looking up physicians by
 * ids or by institution, and for running one request type as a physician search, a combined
 * physician and institution search, or a map search.
 */
package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.AppointmentPractice;
import com.jalmenex.life.appointment.dto.Physician;
import com.jalmenex.life.appointment.dto.PhysicianInstitutionSearchRequest;
import com.jalmenex.life.appointment.dto.PhysicianMapsSearchResult;
import com.jalmenex.life.appointment.dto.PhysicianSearchResult;
import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.common.security.annotations.RequiresAny;
import com.jalmenex.life.practice.dto.Practice;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
public interface PhysicianSearchService 
{
	@Nullable
	Collection<Practice> findPhysicians(@Nonnull Collection<String> physicianIds);
  
	/**
	 * Ids are grouped under an institution key, and neither the result nor its entries carry
	 * nullness annotations.
	 */
	List<Physician> findPhysiciansByInstitutionAndExIds(@Nonnull Map<String, Collection<String>> exIdsByInstitution);

	/**
	 * The three request-based searches are each marked dataScrapingProtected, unlike the id-based
	 * lookups.
	 */
	@Nonnull
	@AccessRestriction(dataScrapingProtected = true)
	PhysicianSearchResult searchPhysicians(@Nonnull PhysicianInstitutionSearchRequest pmRequest);

	@Nonnull
	Collection<Practice> searchPhysiciansByIds(@Nonnull Collection<String> ids);

	@Nonnull
	Collection<AppointmentPractice> searchPhysiciansOfInstitution(@Nonnull String institutionId);

	@Nonnull
	@AccessRestriction(dataScrapingProtected = true)
	PhysicianSearchResult searchPhysiciansAndInstitutions(@Nonnull PhysicianInstitutionSearchRequest pmRequest);
	
	@Nonnull
	@AccessRestriction(dataScrapingProtected = true)
	PhysicianMapsSearchResult searchPhysiciansAndInstitutionsForMaps(@Nonnull PhysicianInstitutionSearchRequest pmRequest);

}
