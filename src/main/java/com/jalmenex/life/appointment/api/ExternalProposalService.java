/*
 * Remote interface, marked as requiring the "external_proposals" permission, for adding
 * appointment proposals to a practice and deleting them, optionally narrowed to one appointment
 * type.
 */
package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.AppointmentProposal;
import com.jalmenex.life.common.dto.TimeRange;
import com.jalmenex.life.common.security.annotations.RequiresAny;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
@RequiresAny("external_proposals")
public interface ExternalProposalService {

	void addAppointmentProposals(@Nonnull final String practiceId,
			@Nullable final String appointmentTypeId, @Nonnull final Collection<AppointmentProposal> proposals);

	/**
	 * Proposal ids, group ids and time ranges are each nullable selectors, and the interface does
	 * not say which of them must be set.
	 */
	void deleteAppointmentProposals(@Nonnull final String practiceId, @Nullable final String appointmentTypeId,
			@Nullable final Collection<String> proposalIds, @Nullable final Collection<String> groupIds,
			@Nullable final Collection<TimeRange> timeRanges);

}
