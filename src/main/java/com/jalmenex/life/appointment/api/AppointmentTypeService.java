package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.AppointmentPatientGroup;
import com.jalmenex.life.appointment.dto.AppointmentType;
import com.jalmenex.life.common.security.annotations.RequiresAny;

import java.util.Collection;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
public interface AppointmentTypeService {

    /**
     * get all appointment types linked to the current user
     *
     * @param calendarIds
     * @return a set of appointment types and all their dependencies, description values, service and text block links.
     *         If no Values were found, a empty Collection will be returned.
     */
    @Nonnull
    Collection<AppointmentType> findAppointmentTypesByCalendarIds(@Nonnull Collection<String> calendarIds);

    /**
     * creates new appointment types and returns the appointment types which were created, including
     * their persisted and therefore updated entities (i.e. with generated IDs)
     *
     * @param appointmentTypes
     */
    @Nonnull
    Collection<AppointmentType> createAppointmentTypes(@Nonnull Collection<AppointmentType> appointmentTypes);

    /**
     * updates existing appointment types and returns the new ones which were updated
     *
     * @param appointmentTypes
     *            the appointment types to be updated
     * @return all the appointment types which were updated
     */
    @Nonnull
    Collection<AppointmentType> updateAppointmentTypes(@Nonnull Collection<AppointmentType> appointmentTypes);

    /**
     * deletes all appointment types identified by their id's
     *
     * @param appointmentTypeIds
     */
    void deleteAppointmentTypes(@Nonnull Collection<String> appointmentTypeIds);


    /**
     * Finds the current value of the given property for the list of appointment types,for which the current user has access rights.
     *
     * @param appointmentTypeIds id's of all appointment types which will be searched through
     * @param propertyName       name of the property we want to get the value for
     * @return current set values of the given property for all appointment types which are available in the given ID list
     */
    @Nonnull
    Map<String, String> findPropertyValueForAppointmentTypes(@Nonnull Collection<String> appointmentTypeIds, @Nonnull String propertyName);

    /**
     * Returns a collection of AppointmentPatientGroups for the logged in physician
     *
     * @return all valid patient groups for the logged in physician
     */
    @Nonnull
    Collection<AppointmentPatientGroup> findAppointmentTypesForPatientGroups();

    /**
     * Finds all appointment types for a physician. The result set contains only physician,
     * properties, descriptions, required services and textblocks. The required services are
     * removed to avoid multiple reference pointing to the same child objects during deserialization.
     *
     * This method returns all available appointment type information for all appointment types, which are assigned to the provided physician.
     * The search is based on the configuration of materialized calender views.
     *
     * @param physicianExtendedId
     * @return all appointment types assigned to the physician
     */
    @Nonnull
    Collection<AppointmentType> findAppointmentTypesForPhysician(@Nonnull String physicianExtendedId);

}
