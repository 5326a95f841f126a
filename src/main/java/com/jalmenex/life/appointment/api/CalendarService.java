package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.Calendar;
import com.jalmenex.life.appointment.dto.CalendarCreationResponse;
import com.jalmenex.life.common.dto.NonXA;
import com.jalmenex.life.common.security.annotations.RequiresAny;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
public interface CalendarService {

    /**
     * Creates a calendar on the server. A new set of keys will be generated for the calendar and will be stored encrypted in the DB.
     *
     * All provided AppointmentTypes will be added automatically
     *
     * @param calendars
     *        the calendars to be created on the server and linked to the appointmentType represented by the same ids
     * @return the newly created calendars, including the automatically generated fields, such as the object id
     */
    @Nonnull
    Collection<Calendar> createCalendars(@Nonnull Collection<Calendar> calendars);

    /**
     * Creates one calendar for a physician that provides extended information for provided extendedPhysician
     *
     * @param calendar
     *        the calendar to be created on the server and linked to the appointmentType represented by the same ids
     * @return the newly created calendar, including the automatically generated fields, such as the object id
     */
    @Nonnull
    CalendarCreationResponse createCalendarWithExtendedPhysician(@Nonnull Calendar calendar, @Nonnull String extendedPracticeId);


    /**
     * Update the specified calendars on the server
     *
     * During this update, the links to the appointmentTypes will be refreshed, if they have changed
     *
     * @param calendars
     *        the calendars (including appointment types) to be updated
     * @return the updated calendars including appointment types
     */
    @Nonnull
    Collection<Calendar> updateCalendars(@Nonnull Collection<Calendar> calendars);

    /**
     * Finds a calendar by its exId
     *
     * @param calendarExId
     */
    @NonXA
    @Nullable
    Calendar findCalendarByExId(@Nonnull String calendarExId);

    void deleteCalendars(@Nonnull Collection<String> calendarIds);
}
