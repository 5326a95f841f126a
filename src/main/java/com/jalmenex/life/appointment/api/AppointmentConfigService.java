package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.AppointmentConfig;
import com.jalmenex.life.appointment.dto.AppointmentPatientGroup;
import com.jalmenex.life.appointment.dto.AppointmentType;
import com.jalmenex.life.appointment.dto.AppointmentTypeSync;
import com.jalmenex.life.appointment.dto.AppointmentTypeTemplate;
import com.jalmenex.life.appointment.dto.AppointmentTypeTemplateDefault;
import com.jalmenex.life.appointment.dto.BookableTimeGroup;
import com.jalmenex.life.appointment.dto.Calendar;
import com.jalmenex.life.appointment.dto.CalendarCreationResponse;
import com.jalmenex.life.appointment.dto.ComplexBookableTimesRules;
import com.jalmenex.life.appointment.dto.Location;
import com.jalmenex.life.appointment.dto.PartnerConnectionNotification;
import com.jalmenex.life.appointment.dto.Physician;
import com.jalmenex.life.appointment.dto.TimeLockSequence;
import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.common.dto.NonXA;
import com.jalmenex.life.common.dto.UsageStatistics;
import com.jalmenex.life.common.security.annotations.RequiresAny;
import com.jalmenex.life.practice.dto.Practice;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

@Remote
@RequiresAny("appointment")
public interface AppointmentConfigService {

    /**
     * Get the appointment configuration of an institution.
     *
     * @param institutionId institution ID
     * @param useCache      whether a cached configuration may be used
     * @return appointment configuration
     */
    AppointmentConfig getAppointmentConfig(@Nonnull String institutionId, @Nullable Boolean useCache);

    /**
     * Create new time lock sequences. Needs access to all related calendars.
     *
     * @param timeLockSequences time lock sequences to create
     * @return created time lock sequences
     */
    Collection<TimeLockSequence> createTimeLockSequences(@Nonnull Collection<TimeLockSequence> timeLockSequences);

    /**
     * Update existing time lock sequences. Needs access to all related calendars.
     *
     * @param timeLockSequences time lock sequences to update (must have an ID)
     * @return updated time lock sequences
     */
    Collection<TimeLockSequence> updateTimeLockSequences(@Nonnull Collection<TimeLockSequence> timeLockSequences);

    /**
     * Update existing, and/or create new time lock sequences within a given
     * time range. Needs access to all related calendars.
     *
     * <p>
     * Optionally provide no time lock sequences, to delete all existing
     * time lock sequences within the time range.
     *
     * <p>
     * Note: Beware of intervals if delete shall not be touched: If a time
     * lock sequence starts within the time range or ends within the time
     * range (or both), they will also be affected by delete.
     *
     * @param from              start date and time, must be <= to
     * @param to                end date and time, must be >= from
     * @param timeLockSequences time lock sequences to update or create
     * @param keepExceptions    specify true to keep existing or through update created time lock exceptions
     * @return existing and/or new time lock sequences
     */
    Collection<TimeLockSequence> replaceTimeLockSequences(@Nonnull LocalDateTime from,
            @Nonnull LocalDateTime to,
            @Nullable Collection<TimeLockSequence> timeLockSequences,
            @Nullable Boolean keepExceptions);

    /**
     * Delete multiple time lock sequences by ID.
     *
     * @param timeLockSequenceIds time lock sequence IDs to delete
     */
    void deleteTimeLockSequences(@Nonnull Collection<String> timeLockSequenceIds);

    /**
     * Create multiple physicians.
     *
     * @param physicians physicians to create
     * @return created physicians
     */
    Collection<Physician> createPhysicians(@Nonnull Collection<Physician> physicians);

    /**
     * Update multiple physicians.
     *
     * @param physicians physicians to update (must have an ID)
     * @return updated physicians
     */
    Collection<Physician> updatePhysicians(@Nonnull Collection<Physician> physicians);

    /**
     * Delete a list of physicians by ID.
     *
     * @param physicianIds physician IDs to delete
     */
    void deletePhysicians(@Nonnull Collection<String> physicianIds);

    /**
     * Deletes all physicians, and their calendars, which are inactive since more
     * than 24 months. If they're firstly marked for deletion (no update since
     * more than 24 months), just mark them for deletion (set flag to
     * PracticeFlags.DELETE_PENDING) and don't delete them completely.
     *
     * @param physicianIds physician IDs to delete
     * @param forceDelete  force delete
     */
    @AccessRestriction(rest = false)
    void deletePhysiciansIntern(@Nonnull Collection<String> physicianIds, boolean forceDelete);

    /**
     * Find ALL physicians from the given institution.
     *
     * @param institutionId institution ID
     * @return physicians
     */
    Collection<Physician> findPhysiciansByInstitution(@Nonnull String institutionId);

    /**
     * Create multiple calendars.
     *
     * @param calendars calendars to create
     * @return created calendars
     */
    Collection<Calendar> createCalendars(@Nonnull Collection<Calendar> calendars);

    /**
     * Creates a calendar for an extended physician. If there is no physician
     * with the same CGM ID as the given physician, available in the database
     * - the physician isn't created!
     *
     * @param calendar         calendar
     * @param physiciansCgmId  CGM-ID of the physician
     * @return created calendar
     */
    CalendarCreationResponse createCalendarWithExtendedPhysician(@Nonnull Calendar calendar,
            @Nonnull String physiciansCgmId);

    /**
     * Update multiple calendars.
     *
     * @param calendars calendars to update (must have an ID)
     * @return updated calendars
     */
    Collection<Calendar> updateCalendars(@Nonnull Collection<Calendar> calendars);

    /**
     * Find calendar by external id. Cached.
     *
     * @param externalId external id (Calendar.exId)
     * @return calendar with external id or null if not found
     */
    @NonXA
    @Nullable
    Calendar findCalendarByExId(@Nonnull String externalId);

    Collection<TimeLockSequence> findTimeLockSequencesByInstId(
            @Nonnull String institutionId, Boolean shouldHandleBooked);

    Collection<TimeLockSequence> findTimeLockSequencesByInstIdLimitedByDate(
            @Nonnull String institutionId, LocalDate from, LocalDate to);

    /**
     * Delete multiple calendars by ID.
     *
     * Delete marks the calendars for deletion, and therefore doesn't really delete them
     * but sets an appropriate PracticeFlag instead. This results e.g. in no longer
     * available times for this calendar. The deletion takes place on a scheduled basis
     * (every 24 months the calendar is unused - flag no longer available).
     *
     * @param calendarIds IDs to delete
     */
    void deleteCalendars(@Nonnull Collection<String> calendarIds);

    /**
     * Create multiple locations.
     *
     * @param locations locations to create
     * @return created locations
     */
    Collection<Location> createLocations(@Nonnull Collection<Location> locations);

    /**
     * Update multiple locations.
     *
     * @param locations locations to update (must have an ID)
     * @return updated locations
     */
    Collection<Location> updateLocations(@Nonnull Collection<Location> locations);

    /**
     * Delete multiple locations by ID.
     *
     * Delete marks the locations for deletion, and therefore doesn't really delete them
     * but sets an appropriate PracticeFlag instead. This results e.g. in no longer
     * available times for this location. The deletion takes place on a scheduled basis
     * (one week after the location was deleted).
     *
     * @param locationIds IDs to delete
     */
    void deleteLocations(@Nonnull Collection<String> locationIds);

    /**
     * Gets the available times of a calendar by applying the rules to the parameters.
     * During this process a lot of available times (also and especially too many :-)
     * are generated, the result is only a map of relevant bookable time
     * groups per day.
     * In the rules appended after the specified from date are also taken into account.
     *
     * @param calendarIds calendar IDs
     * @param from        from date (inclusive)
     * @param to          to date (inclusive)
     * @return map containing actual bookable
     */
    Map<String, Collection<BookableTimeGroup>> getCalculatedBookableTimesFromComplexBookableTimeRules(
            @Nonnull Collection<String> calendarIds,
            LocalDate from,
            LocalDate to);

    /**
     * This method returns a collection containing all time lock sequences
     * and online publishing times pulled from every rule in a given to list.
     * Rules in the list must share the same calendar ID.
     * <p>
     * To make the resulting collection available do the following:
     * - go to a day within the rules
     * - request entries from this "days map" via its appointment time property
     *
     * @param selectedRules list of rules, must share the same calendar ID
     * @param fromDate      from date (inclusive)
     * @param toDate        to date (inclusive)
     */
    Collection<BookableTimeGroup> getBookableTimesFromComplexBookableTimeRules(
            @Nonnull Collection<ComplexBookableTimesRules> selectedRules, LocalDate fromDate, LocalDate toDate);

    /**
     * @param calendarIds list of IDs
     * @return appointment types associated with the given calendar IDs
     */
    Collection<AppointmentType> findAppointmentTypesByCalendarIds(@Nonnull Collection<String> calendarIds);


    /**
     * Create multiple types of appointments for one or more calendars.
     *
     * @param appointmentTypes appointment types to create, includes the calendar IDs
     * @return created appointment types
     */
    Collection<AppointmentType> createAppointmentTypes(@Nonnull Collection<AppointmentType> appointmentTypes);

    /**
     * Update multiple types of appointments.
     *
     * @param appointmentTypes appointment type to update
     * @return updated appointment types
     */
    Collection<AppointmentType> updateAppointmentTypes(@Nonnull Collection<AppointmentType> appointmentTypes);


    /**
     * Delete multiple types of appointments
     *
     * @param appointmentTypeIds IDs to delete
     */
    void deleteAppointmentTypes(@Nonnull Collection<String> appointmentTypeIds);

    /**
     * Get counts of valid appointments grouped by appointment type
     *
     * @param institutionId institution id
     * @param fromTime      appointments start date
     * @param toTime        appointment end date
     * @return usage statistics (key, count)
     */
    List<UsageStatistics> getCountAllAppointments(@Nonnull String institutionId, DateTime fromTime, DateTime toTime);

    /**
     * Bulk create: Create multiple appointment type templates
     *
     * @param appointmentTypeTemplates to create
     * @return created appointmentTypeTemplates
     */
    @Nonnull
    Collection<AppointmentTypeTemplate> createAppointmentTypeTemplates(@Nonnull Collection<AppointmentTypeTemplate> appointmentTypeTemplates);

    /**
     * Bulk update: Update multiple appointment type templates
     *
     * @param appointmentTypeTemplates to update
     * @return updated appointmentTypeTemplates
     */
    @Nonnull
    Collection<AppointmentTypeTemplate> updateAppointmentTypeTemplates(@Nonnull Collection<AppointmentTypeTemplate> appointmentTypeTemplates);

    /**
     * Bulk delete: Delete multiple appointment type template
     *
     * @param appointmentTypeTemplateIds to delete
     */
    void deleteAppointmentTypeTemplates(@Nonnull Collection<String> appointmentTypeTemplateIds);

    /**
     * Bulk create: Create multiple extended physicians
     *
     * @param extendedPhysicians to create
     */
    @Nonnull
    List<Practice> createExtendedPhysicians(@Nonnull Collection<Practice> extendedPhysicians);

    /**
     * Bulk update or create: Update or create multiple extended physicians based on cgmId
     *
     * @param extendedPhysicians to create/upsert
     */
    @Nonnull
    List<Practice> updateExtendedPhysicians(@Nonnull Collection<Practice> extendedPhysicians, Boolean create);

    /**
     * Find extended physicians by cgmId list
     *
     * @param cgmIds cgmIds
     * @return physicians
     */
    @Nonnull
    Collection<Practice> findExtendedPhysiciansByCgmId(@Nullable String cgmIds);

    /**
     * Find default appointment type template
     *
     * @param searchString search string
     * @return AppointmentTypeTemplateDefault and categories
     */
    @Nonnull
    Collection<AppointmentTypeTemplateDefault> findDefaultAppointmentTypeTemplates(@Nonnull String searchString);

    /**
     * Find ALL default appointment type templates.
     *
     * @return List of AppointmentTypeTemplateDefault.
     */
    @Nonnull
    Collection<AppointmentTypeTemplateDefault> findDefaultAppointmentTypeTemplatesByContract();

    /**
     * INTERNAL USE ONLY
     * <p>
     * Inserts default appointment type templates into the data base.
     *
     * @param templates List of AppointmentTypeTemplateDefault
     * @return The inserted templates with their generated IDs:
     * List of AppointmentTypeTemplateDefault
     */
    @Nonnull
    Collection<AppointmentTypeTemplateDefault> createDefaultAppointmentTypesTemplates(@Nonnull Collection<AppointmentTypeTemplateDefault> templates);

    /**
     * INTERNAL USE ONLY
     * <p>
     * Updates default appointment type templates in the data base.
     *
     * @param templates List of AppointmentTypeTemplateDefault
     * @return The updated templates:
     * List of AppointmentTypeTemplateDefault
     */
    @Nonnull
    Collection<AppointmentTypeTemplateDefault> updateDefaultAppointmentTypeTemplates(@Nonnull Collection<AppointmentTypeTemplateDefault> templates);

    /**
     * INTERNAL USE ONLY
     * <p>
     * Deletes default appointment type templates from the data base.
     *
     * @param templateIds List of template Ids
     */
    void deleteDefaultAppointmentTypesTemplates(@Nonnull Collection<String> templateIds);

    /**
     * Save appointment configuration. Non existing objects will be created, existing ones updated
     * and appointment types will be synced.
     * When calling, there's still a
     * possibility for unintended update-behaviours. Please go through details first.
     *
     * <p>
     * appointmentMetadata PORT ONLY:
     * inject metadata of used libraries:
     * e.g. "urn:com.compugroup.healthmail:healthmail-library": {"version": "x.x.x"}
     *
     * @param appointmentConfig      appointment config which holds all changes
     * @param syncAppointmentTypes   Synchronization of appointment types. Fills up empty values of appointment types
     * @param appointmentMetadata    inject metadata of used libraries
     * @return AppointmentConfig     complete created or updated appointment configuration
     */
    AppointmentConfig syncAppointmentConfig(
            @Nullable AppointmentConfig appointmentConfig,
            @Nullable Collection<AppointmentTypeSync> syncAppointmentTypes,
            @Nullable Map<String, String> appointmentMetadata);

    /**
     * Delete ExtendedPhysician (=Practice) entries from the db that are marked for deletion and unused
     * in any of the contracts.
     *
     * @param physiciansFromCoD Physicians from customer directory
     */
    void deleteExtendedPhysicians(@Nonnull Collection<Practice> physiciansFromCoD);

    /**
     * Get the latest "modifiedAt" date of any Calendar (not existing Appointments).
     * The return value will be null if no calendar has a set "modifiedAt" date.
     * Some data have been updated directly on the save Edit pipe (without setting "modifiedAt"),
     * in this case we have to take "modifiedAt" of the entity in the relation.
     * Therefore the modifiedAt value can still be null and then this data
     * will not be up to date with our ownership service.
     *
     * @return latest modified date
     */
    DateTime getLastModifiedAppointmentConfig();

    Collection<AppointmentPatientGroup> getAllPatientGroups();

    /**
     * Send a test index synchronization message to ownership.
     *
     * @param withInstitution true then an institution will be attached to the message, false otherwise
     */
    void sendTestIndexSynchronizationMessage(Boolean withInstitution);

    /**
     * Send a test platform event message for calendar consent to ownership.
     *
     * @param sendCalendar true then a calendar will be added
     */
    void sendTestPlatformEventMessage(Boolean sendCalendar);

    /**
     * Sends number of messages for test purposes.
     *
     * @param count number of messages to send
     */
    void sendTestPlatformEventMessages(int count);

    /**
     * Receives and updates partner connections in our database.
     * For a connection an activation and deactivation notification is expected.
     *
     * @param partnerConnectionNotification current notification.
     */
    void updatePartnerConnection(@Nonnull PartnerConnectionNotification partnerConnectionNotification);

    /**
     * Returns a map of all properties & specific values from the corresponding appointment types
     *
     * @param appointmentTypeIds array of ids of requested appointment types
     * @param property           String specifying, which property to get
     * @return Map of key value pair of the requested property and its related value
     */
    @Nonnull
    Map<String, String> findPropertyValueForAppointmentTypes(@Nonnull Collection<String> appointmentTypeIds, @Nonnull String property);

}
