package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.AppointmentProposal;
import com.jalmenex.life.appointment.dto.AppointmentProposalRequest;
import com.jalmenex.life.appointment.dto.AppointmentSearchResult;
import com.jalmenex.life.appointment.dto.CalendarView;
import com.jalmenex.life.appointment.dto.FindAppointmentsRequest;
import com.jalmenex.life.appointment.dto.PhysicianInstitutionSearchRequest;
import com.jalmenex.life.common.dto.ListPage;
import com.jalmenex.life.common.security.annotations.RequiresAny;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

import org.joda.time.LocalDate;

@Remote
@RequiresAny("appointment")
public interface AppointmentProposalService {

    /**
     * Computes all appointment proposals for the given criteria.
     *
     * @param request criteria
     * @return proposals
     */
    @Nonnull
    List<AppointmentProposal> computeAppointmentProposals(@Nonnull AppointmentProposalRequest request);

    /**
     * Computes appointment proposals for the given criteria as quick as possible, meaning only one single result of each available calendar.
     * This is an optimized version of {@link #computeAppointmentProposals(AppointmentProposalRequest)}.
     *
     * @param request criteria
     * @return proposals
     * @see #computeAppointmentProposals(AppointmentProposalRequest)
     */
    @Nonnull
    List<AppointmentProposal> computeNextAvailableAppointmentProposals(@Nonnull AppointmentProposalRequest request, @Nullable ListPage listPage);

    /**
     * Search the complete next available days from the request and return a response which doesn't hold
     * the times itself, but days which have at least one available time.
     * This method may search over a long period and may be resource intensive.
     *
     * @param request criteria
     * @return response
     */
    @Nonnull
    List<LocalDate> searchNextAvailableAppointmentDays(@Nonnull AppointmentProposalRequest request);

    /**
     * Find first day from now with available times.
     * This method can take multiple seconds, with or without result!
     *
     * <p>
     * Therefore - it is resource intense - use with caution.
     *
     * @param request search request
     * @return Calendar view, not null.
     */
    @Nonnull
    CalendarView searchFirstAvailableSlots(@Nonnull FindAppointmentsRequest request);

    /**
     * Search available slots (all, not only the first).
     *
     * <p>
     * Every result covers a (customer specific) time span. Multiple time slots
     * are merged within.
     *
     * @param request search request
     * @return Map, key = search result id.
     */
    @Nonnull
    Map<String, CalendarView> searchAvailableSlots(@Nonnull FindAppointmentsRequest request);

    /**
     * Complete appointment search by {@link PhysicianInstitutionSearchRequest}.
     *
     * @param request request
     * @return result for search request
     */
    @Nonnull
    AppointmentSearchResult searchAppointmentProposals(@Nonnull PhysicianInstitutionSearchRequest request);

}
