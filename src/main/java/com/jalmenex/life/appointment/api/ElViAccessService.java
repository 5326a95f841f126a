package com.jalmenex.life.appointment.api;

import com.jalmenex.life.common.dto.AccessRestriction;

import javax.annotation.Nonnull;
import javax.ejb.Remote;

import org.joda.time.LocalDate;

@Remote
@AccessRestriction(rest = false)
public interface ElViAccessService {

    /**
     * The method validates the user access right to the corresponding physician data
     *
     * @param facility
     */
    void validatePhysicianAccess(String facility);

    /**
     * This method checks if the physician identified by the given ID exists in the system (in terms of a valid Appointment Type)
     *
     * @param physicianExId
     * @throws MedConnectException {@link ElViErrorCode#APPOINTMENT_TYPE_NOT_FOUND} if no ApppointmentType was found for the given ExId of the physician
     */
    void validatePhysicianId(String physicianExId);

    /**
     * This method gets the booking date of an appointment
     *
     * @param appointmentId
     */
    LocalDate getAppointmentDate(@Nonnull String appointmentId);

    /**
     * This method returns the physicianId by the given physicianExId
     *
     * @param physicianExId
     */
    String getPhysicianIdByExId(String physicianExId);

    String getCountryOfInstitution(String institutionId);
}
