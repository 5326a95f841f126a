/*
 * Remote interface for paging through physicians: the first call takes an institution, optional
 * examination and page size, and later calls take only a scroll id.
 */
package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.PhysicianScrollResult;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
public interface PhysicianScrollService {

	@Nonnull
	PhysicianScrollResult initScrollPhysicians(@Nonnull final String institutionId, @Nullable final String examinationId, @Nullable final Integer pageSize);
	
	@Nonnull
	PhysicianScrollResult scrollNextPhysicians(@Nonnull final String scrollId);

}
