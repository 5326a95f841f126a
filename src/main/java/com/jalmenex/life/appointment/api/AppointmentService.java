package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.AppointmentChangeType;
import com.jalmenex.life.appointment.dto.AppointmentEncrypted;
import com.jalmenex.life.appointment.dto.AppointmentFilter;
import com.jalmenex.life.appointment.dto.AppointmentPaymentDetails;
import com.jalmenex.life.appointment.dto.AppointmentPractice;
import com.jalmenex.life.appointment.dto.AppointmentProposal;
import com.jalmenex.life.appointment.dto.AppointmentRequest;
import com.jalmenex.life.appointment.dto.AppointmentResponseResult;
import com.jalmenex.life.appointment.dto.AppointmentSearchResult;
import com.jalmenex.life.appointment.dto.AppointmentType;
import com.jalmenex.life.appointment.dto.AppointmentWishCallcenter;
import com.jalmenex.life.appointment.dto.AppointmentWishEncrypted;
import com.jalmenex.life.appointment.dto.AppointmentWishFilter;
import com.jalmenex.life.appointment.dto.AppointmentWishResponseEncrypted;
import com.jalmenex.life.appointment.dto.AppointmentWishType;
import com.jalmenex.life.appointment.dto.AppointmentWishTypeFilter;
import com.jalmenex.life.appointment.dto.AuditlogAppointmentEncrypted;
import com.jalmenex.life.appointment.dto.Calendar;
import com.jalmenex.life.appointment.dto.CalendarView;
import com.jalmenex.life.appointment.dto.FindAppointmentsRequest;
import com.jalmenex.life.appointment.dto.InstitutionBookingConfig;
import com.jalmenex.life.appointment.dto.Physician;
import com.jalmenex.life.appointment.dto.PhysicianInstitutionSearchRequest;
import com.jalmenex.life.appointment.dto.PhysicianSearchResult;
import com.jalmenex.life.appointment.dto.RequestAppointmentResponse;
import com.jalmenex.life.appointment.dto.SearchIntentResponse;
import com.jalmenex.life.appointment.dto.SearchParameter;
import com.jalmenex.life.appointment.dto.TimeLockSequence;
import com.jalmenex.life.appointment.dto.TimeLockSequenceFilter;
import com.jalmenex.life.appointment.dto.appointmenttypechain.AppointmentChainResponseResult;
import com.jalmenex.life.appointment.dto.appointmenttypechain.RequestAppointmentChainResponse;
import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.common.dto.ListPage;
import com.jalmenex.life.common.dto.NonXA;
import com.jalmenex.life.common.dto.SearchFilter;
import com.jalmenex.life.common.dto.SearchTerm;
import com.jalmenex.life.common.dto.SuggestionRequest;
import com.jalmenex.life.common.dto.SuggestionResponse;
import com.jalmenex.life.common.dto.UsageStatistics;
import com.jalmenex.life.common.security.annotations.RequiresAny;
import com.jalmenex.life.communication.dto.Attachment;
import com.jalmenex.life.communication.dto.EmailAddress;
import com.jalmenex.life.messaging.dto.MailingObject;
import com.jalmenex.life.onlinepayment.dto.response.AccountAuthorizationResponse;
import com.jalmenex.life.onlinepayment.dto.response.PaymentIntentResponse;
import com.jalmenex.life.practice.dto.Practice;
import com.jalmenex.life.shared.cdm.SearchLocation;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

/**
 * This interface provides functionalities with regard to appointment specific functionalities.
 * <p>
 * e.g. create, update or get (available) appointments.
 * <p>
 */
@Remote
@RequiresAny("appointment")
public interface AppointmentService {

    /** Flag name for offering appointment wishes. */
    String FLAG_OFFER_APPOINTMENT_WISH = "we_offer_AppointmentWish";

    /** Flag name for offering video appointments. */
    String FLAG_OFFER_VIDEO_APPOINTMENT = "we_offer_videoAppointment";

    /** Flag name for disabling appointment wishes via call center. */
    String FLAG_DISABLE_APPOINTMENT_WISH_CALLCENTER = "we_do_not_offer_appointmentWishesCallcenter";

    /** Flag name for suspended video appointments. */
    String FLAG_VIDEO_APPOINTMENT_SUSPENDED = "video_appointment_suspended";

    /** Flag name for skipping the physician matching. */
    String FLAG_SKIP_MATCHING = "skipMatchingPhysician";

    /**
     * returns the Appointment with the given id which is available for the logged in User
     *
     * @param appointmentId
     *        Object Id of the Appointment
     * @param appointmentKey
     *        The Key of the Appointment
     * @return the Appointment for the given id (encrypted) if available and based on user access rights to the
     *         calendar where the appointment belongs to
     */
    @Nonnull
    @NonXA
    AppointmentEncrypted getAppointment(@Nonnull String appointmentId, @Nullable byte[] appointmentKey);

    /**
     * returns the Appointment with no associations for encrypted appointment symmetric key
     *
     * @param symmetricKey
     * @return the encrypted appointment which was found.
     */
    @Nonnull
    @NonXA
    AppointmentEncrypted getAdHocAppointment(@Nonnull byte[] symmetricKey);

    /**
     * returns all Appointments with no associations for encrypted appointment symmetric key
     *
     * @param symmetricKey
     * @return all encrypted appointments which were found.
     */
    @Nonnull
    @NonXA
    Collection<AppointmentEncrypted> getAdHocAppointments(@Nonnull byte[] symmetricKey);

    /**
     * Gets a collection of appointments from server; if symmetric key is null, returns appointments without respective symmetric key
     *
     * @param appointmentIds
     *        the ids of the appointments to get
     * @param appointmentKey
     *        optional key for decrypting the appointments
     * @return the appointments found for the given ids
     */
    @Nonnull
    @NonXA
    Collection<AppointmentEncrypted> getAppointmentsById(@Nonnull Collection<String> appointmentIds, @Nullable byte[] appointmentKey);


    /**
     * Gets a collection of appointments for a specific group id
     *
     * @param groupId
     *        the id of the group to get appointments
     * @param appointmentKey
     *        optional key for decrypting the appointments
     * @param includeCanceled
     *        include cancelled appointments
     * @return the appointments found for the given GroupId. If no Appointments were found, an empty list will be returned.
     */
    @Nonnull
    @NonXA
    Collection<AppointmentEncrypted> getAppointmentsByGroupId(@Nonnull String groupId, @Nullable byte[] appointmentKey, boolean includeCanceled);

    /**
     * returns all Appointments for given calendarIds, between startDate (inclusive) and EndDate(inclusive)
     *
     * @param calendarIds
     *        the Ids of the calendar for which appointments should be returned
     * @param symmetricKey
     *        The calendar key for encrypting the appointments
     * @param startDate
     *        the first day, after which appointments should be returned. if null, no lower bound is applied
     * @param endDate
     *        the last day, until which appointments should be returned. if null, no upper bound is applied
     * @param listPage
     *        Page Specification
     * @param activeOnly
     * @return A list of all Appointments that were found with the given parameters. If no appointments was found, an empty list
     */
    @Nonnull
    @NonXA
    Collection<AppointmentEncrypted> getAppointments(@Nullable Collection<String> calendarIds, @Nonnull byte[] symmetricKey,
            @Nullable LocalDate startDate, @Nullable LocalDate endDate, @Nullable ListPage listPage, @Nullable Boolean activeOnly);

    /**
     * get all pending (unreviewed) Appointments based on a given calendarIds
     *
     * @param calendarIds
     *        Ids of the calendars
     * @param activeOnly
     * @return A collection of pending (unreviewed) Appointments. If no data was found, a empty collection will be
     *         returned.
     */
    @Nonnull
    @NonXA
    Collection<AppointmentEncrypted> getPendingAppointments(@Nullable Collection<String> calendarIds, @Nullable Boolean activeOnly);

    /**
     * Count all pending (unreviewed) Appointments based on a given calendarIds
     *
     * @param calendarIds
     *        Ids of the calendars
     * @param activeOnly
     * @return Number of pending (unreviewed) appointments for the respective physician
     */
    @NonXA
    long countPendingAppointments(@Nullable Collection<String> calendarIds, @Nullable Boolean activeOnly);

    /**
     * updates already existing appointments
     *
     * @param appointments
     *        the appointments to update
     * @return the updated appointments
     */
    Collection<AppointmentEncrypted> updateAppointment(@Nonnull Collection<AppointmentEncrypted> appointments);

    /**
     * store appointments on server side and assign it to a recurring appointment (groupId)
     * <p>
     * Creates new appointments and stores them in the database.
     * To which calendar a appointment will be added to depends on the specified appointment type or the specified
     * calendar.
     * It is possible that a partial success will happen. Hence, it is necessary to evaluate the resulting errors within
     * the {@link AppointmentResponseResult}.
     * The AppointmentResponseResult contains the appointment which could successfully added as well as the appointment
     * specifications which caused the error
     *
     * @param appointments the Appointments which will be added
     * @return Response which contains all results
     */
    @Nonnull
    Collection<AppointmentResponseResult> createAppointments(@Nonnull Collection<AppointmentEncrypted> appointments);


    /**
     * Creates new appointments and store them in the database. To which calendar at appointment will be added to
     * depends on the specified appointment type or the specified calendar. It is possible that a partial success will
     * happen. Hence, it is necessary to evaluate the resulting errors within the {@link AppointmentResponseResult}.
     * The AppointmentResponseResult contains the newly created appointment as well as the appointment specifications
     * which caused the error
     *
     * CAUTION: This method should be used for use-cases where you know, that all input parameters are correct.
     * Thus this method does not check for any obstacles that can happen during creating appointments.
     * 1) Physician and Patient entities are required in order to perform electronic bookings with this method.
     * 2) There are no checks for appointment time whether it is available. Overlapping appointments may happen.
     * 3) Existence of the appointment's appointmentType, calendar(s) and overall keys will not be validated.
     *
     * Use the default method {@link #createAppointments(Collection)} otherwise.
     *
     * @param appointments appointments which will be created
     * @return bulk operation response which holds info about every appointment and/or failure of creation
     */
    @Nonnull
    Collection<AppointmentResponseResult> createValidAppointments(@Nonnull Collection<AppointmentEncrypted> appointments);


    /**
     * Delete Appointments on the server
     *
     * @param appointments
     *        list of appointments to delete, only the unique object id is requited
     */
    void deleteAppointments(@Nonnull Collection<AppointmentEncrypted> appointments);


    /**
     * get List of appointment proposals for bilateral proposal search ('resource-appointment proposal search').
     *
     * NOTE: This search returns only one appointment for each found case. There could be further appointments available with identical base parameters. Multiple
     * matching proposals, which can only be differentiated by physician are, not returned.
     * @param physicianId
     *        specifies the Id of the physician which should be used for this search.
     * @param appointmentTypeIds
     *        specifies the requested appointmentTypeIds for which the search is performed, must not be an empty list
     * @param firstDate
     *        the first day from which appointments will be searched. If null, the current server date is used.
     * @param lastDate
     *        the last day at which appointments will be searched.
     * @param earliestTime of the day (eg. "8:00") Nullable for preventing filtering on any specific time
     * @param latestTime of day (eg. "12:00") Nullable for preventing filtering on any specific time
     * @param maxResults maximum number of results
     * @return List of proposals with start times for available appointments
     */
    @Nonnull
    List<AppointmentProposal> getAppointmentProposals(
            @Nonnull String physicianId,
            @Nonnull List<String> appointmentTypeIds,
            @Nullable LocalDate firstDate,
            @Nonnull LocalDate lastDate,
            @Nullable LocalTime earliestTime,
            @Nullable LocalTime latestTime,
            @Nullable Integer maxResults);

    /**
     * Get the next possible appointment days, according to the dates filled out in the HealthCare Online Appointment View.
     * The response starts from the given first day.
     *
     * @param extendedPracticeIds
     *        specifies the physician Ids, which should be included in the search. Its important the ids
     *        used in this case are the ids of the extended physician
     * @param appointmentTypeIds
     *        specifies the requested appointmentTypeIds for which the search is performed, must not be an empty list
     * @param firstDate
     *        the first day from which appointments will be searched. If null, the current server date is used.
     * @param lastDate
     *        last date which can be returned
     * @return All Appointment ProposalDates for the given request
     */
    @Nonnull
    List<LocalDate> getNextPossibleAppointmentDays(
            @Nonnull String extendedPracticeIds,
            @Nonnull Collection<String> appointmentTypeIds,
            @Nullable LocalDate firstDate,
            @Nonnull LocalDate lastDate);

    /**
     * get List of appointment proposals for bilateral proposal search.
     *
     * @param extendedPracticeIds
     *        specifies the physician Ids, which should be included in the search. Its important the ids
     *        used in this case are the ids of the extended physician
     * @param appointmentTypeIds
     *        specifies the requested appointmentTypeIds for which the search is performed, must not be an empty list
     * @param firstDate
     *        the first day, after which appointments will be searched. if null, the first day of the current version of schedule is used
     * @param lastDate
     *        the last day, from which appointments should be searched.
     * @param earliestTime
     *        only considers proposed appointment at (or after) this time of day (eg: 8:00)
     * @param latestTime
     *        only consider proposed appointments at (or before) this time of day (eg: 6:00)
     * @param requestedPage The Request specification to use
     * @return List of proposals for available appointments
     */
    @Nonnull
    List<AppointmentProposal> getNextPossibleProposals(
            @Nonnull String extendedPracticeIds,
            @Nonnull Collection<String> appointmentTypeIds,
            @Nullable LocalDate firstDate,
            @Nonnull LocalDate lastDate,
            @Nullable LocalTime earliestTime,
            @Nullable LocalTime latestTime,
            @Nullable ListPage requestedPage);

    /**
     * Get the InstitutionBookingConfig which holds information about the public booking mask.
     *
     * @param institutionId the id of the institution
     * @param physicianId the id of the physician (optional)
     *
     * @return InstitutionBookingConfig containing all relevant booking configurations or null if no data was found
     */
    @Nullable
    InstitutionBookingConfig getBookingConfig(@Nonnull String institutionId, @Nullable String physicianId);

    /**
     * Get the InstitutionBookingConfig with additional booking providers which holds information about the public booking mask.
     *
     * @param institutionId the id of the institution
     * @param physicianId the id of the physician (optional)
     *
     * @return InstitutionBookingConfig containing all relevant booking configurations or null if no data was found
     */
    @Nullable
    InstitutionBookingConfig getCompleteBookingConfig(@Nonnull String institutionId, @Nullable String physicianId);

    /**
     * Get the InstitutionBookingConfig which holds information about the public booking mask.
     *
     * @param institutionIds     the ids of the institution
     * @param appointmentTypeId  the id of the respective appointment type
     * @param forceLocalRequest  if set, no external request for booking configuration will be sent
     * @return Map of all the InstitutionBookingConfigs identified by their institution id
     *         containing the relevant booking configurations (or missing entries for those institutions, which didn't provide any data)
     */
    Map<String, InstitutionBookingConfig> findBookingConfigs(@Nonnull List<String> institutionIds, @Nullable String appointmentTypeId, boolean forceLocalRequest);

    /**
     * Allows to send any number of AppointmentRequests. Each of which a seperate booking process is started for.
     *
     * @param appointmentRequests
     * @return {@link RequestAppointmentResponse} to provide all needed information about the process of the appointment request to related frontends
     */
    @Nonnull
    RequestAppointmentResponse requestAppointment(@Nonnull Collection<AppointmentRequest> appointmentRequests);

    /**
     * Sends the mails for the successfully booked appointments immediately
     *
     * @param patientMails
     *        list of mails to be sent to the patient
     * @param providerMails
     *        list of mails to be sent to the provider
     */
    @Deprecated
    void sendAppointmentMails(List<MailingObject> patientMails, List<MailingObject> providerMails);

    /**
     * Sends an appointment confirmation mail immediately. <br>
     * <br>
     * The use of this method is sensible e.g. in circumstances when the patient is not registered in the provider system.
     *
     * @param appointmentId the id of the appointment
     * @param templateValues the values for the mail template
     * @param attachment the attachments of the mail
     * @param recipient the recipient object
     * @param appointmentDate the date of the appointment
     * @param recipientName the name of the recipient
     * @param language the language
     * @param expiryTime date until when the mail should be kept in the system
     */
    @Deprecated
    void sendAppointmentConfirmation(
            @Nonnull String appointmentId,
            @Nullable Map<String, String> templateValues,
            @Nullable List<Attachment> attachment,
            @Nullable EmailAddress recipient,
            @Nonnull LocalDateTime appointmentDate,
            @Nullable String recipientName,
            String language,
            @Nullable LocalDateTime expiryTime
    );

    /**
     * Releases an booked Appointment in case of an Reschedule-Request.
     * Afterwards booking with default approach is used.
     *
     * @param cancellationRequests Request which includes the appointment key for every existing appointment registration
     * @param cancelledAppointmentId id of the cancelled appointment that should be rescheduled
     * @return returns the same response object like normal appointment requests
     */
    @Nonnull
    RequestAppointmentResponse adjustAppointment(@Nonnull Collection<AppointmentRequest> cancellationRequests, @Nonnull String cancelledAppointmentId);

    /**
     * Finds the appointments matching the given filter.
     */
    @NonXA
    @Nonnull
    Collection<AppointmentEncrypted> findAppointmentsByFilter(@Nonnull AppointmentFilter filter, @Nullable ListPage listPage);

    @Nonnull
    Collection<AppointmentEncrypted> updateAppointmentSymmetricKeyInstitution(
            final Collection<AppointmentEncrypted> pAppointment);

    /**
     * Counts the appointments in auditlog using {@link SearchFilter} to filter by search type. It will base its search on the provided filters and use the
     * AND operator by default
     *
     * @param filters the filters on the search (i.e. by deleted)
     * @return the count of the entries found
     */
    @NonXA
    long countAppointmentsAuditlog(@Nonnull Collection<SearchFilter> filters);

    /**
     * Searches the appointments from auditlog using {@link SearchFilter} to do the queries. It will base its search on the provided filters and use the
     * AND operator by default
     *
     * @param filters the filters on the search (i.e. by deleted)
     * @return the auditlog appointments found, encrypted
     */
    @NonXA
    Collection<AuditlogAppointmentEncrypted> searchAppointmentsAuditlog(@Nonnull Collection<SearchFilter> filters, @Nullable Integer limit);

    /**
     * Counts the appointments matching filter.
     *
     * ANY = true  -> result contains all objects matching the any filter option and also objects matching all filter options
     * ANY = false -> result contains only objects matching all options (AND)
     *
     * PLEASE NOTE, THIS IS EQUIVALENT TO LOGICAL AND NOT TO LOGICAL ANY.
     *
     * @param filter the filters on the search (i.e. by startTime)
     * @return the count of the entries found
     */
    @NonXA
    long countAppointmentsByFilter(@Nonnull AppointmentFilter filter);

    /**
     * Counts the appointment wishes matching filter.
     *
     * @param filter the filters on the search
     * @return the count of the entries found
     */
    @NonXA
    long countAppointmentWishesByFilter(@Nonnull AppointmentWishFilter filter);

    /**
     * Finds all appointment wishes based on the sets of parameters in the {@link AppointmentWishFilter}
     *
     * By default OR will be used to combine categories of parameters.
     * By default AND will be used to combine all parameters of the same category.
     *
     * @param filter - filter parameter
     * @param listPage - listPage parameter
     * @return an encrypted appointment wish collection
     */
    @NonXA
    @Nonnull
    Collection<AppointmentWishEncrypted> findAppointmentWishesByFilter(@Nonnull AppointmentWishFilter filter, @Nullable ListPage listPage);

    /**
     * Looks up a calendar by its ExId. The result may be null, so callers must check it before
     * use.
     */
    @NonXA
    @Nullable
    Calendar findCalendarByExId(@Nonnull String calendarExId);

    /**
     * Adjusts the modification of an appointment afterwards e.g. archives input data so that archived data can't be deleted.
     *
     * @param appointments the the changed appointments
     * @param changeTypes  changeTypes for the appointments (appointments IDs as map keys)
     * @return the collection of response results containing the results and includes any error occurred while processing an appointment
     */
    @Nonnull
    Collection<AppointmentResponseResult> adjustAppointmentPractice(@Nonnull Collection<AppointmentEncrypted> appointments,
            @Nonnull Map<String, AppointmentChangeType> changeTypes);

    /**
     * Accepts the appointments which are awaiting a review or vetoing by the physician.
     * If no appointment type matches the current appointment.AppointmentType information an attempt is done to correct the appointment type
     * information in order to avoid a mismatch.
     *
     * @param appointments collection of appointments that should be reviewed
     * @param newAppointment is true if the appointments are new, false otherwise
     * @return the AppointmentResponseResult collection containing the results and includes any error occurred while processing an appointment
     */
    @Nonnull
    Collection<AppointmentResponseResult> processAppointment(@Nonnull Collection<AppointmentEncrypted> appointments, boolean newAppointment);

    /**
     * Searches for physicians matching the specified criteria.
     * A search can be performed by providing search text, the search location
     * and a list of specializations. Additionally, search filters can
     * be specified.
     *
     * @param searchText
     * @param searchLocation
     * @param specializations
     * @param filters
     * @param parameters
     * @param residencyIds
     * @param listPage
     */
    @Nonnull
    @AccessRestriction(dataScrapingProtected = true)
    PhysicianSearchResult searchPhysicians(@Nullable String searchText, @Nullable SearchLocation searchLocation,
                                           @Nullable Collection<SearchTerm> specializations,
                                           @Nullable Collection<SearchFilter> filters,
                                           @Nullable Collection<SearchParameter> parameters,
                                           @Nullable Collection<String> residencyIds,
                                           @Nullable ListPage listPage);

    /**
     * Parses a search text to retrieve search terms, specialization, ...
     */
    @Nonnull
    @AccessRestriction(dataScrapingProtected = true)
    SearchIntentResponse suggestSearchIntent(@Nullable String searchText, @Nullable String context);

    /**
     * Provides suggestions to a potential search text.
     * In comparison to {@link #suggestSearchIntent(String, String)}, this only suggests more search terms.
     *
     * @param searchText
     */
    @Nonnull
    @AccessRestriction(dataScrapingProtected = true)
    SearchIntentResponse suggestAutocomplete(@Nonnull String searchText, @Nullable String countryCode, @Nullable String country);

    /**
     * Offers suggestions for a search text.
     *
     * @param searchText
     * @param searchLocation
     *        Optional - providing a searchLocation helps to optimize results.
     * @param searchScope
     */
    @Nonnull
    List<SuggestionResponse> findSuggestions(@Nullable String searchText, @Nullable SearchLocation searchLocation, @Nonnull SuggestionRequest searchScope,
            @Nullable Collection<SearchFilter> filters);

    /**
     * Returns suggestions for searchText within the given scope, optionally narrowed by filters.
     * The list is never null by contract, and searchText may be null. Use
     * findSpecificSuggestionsByLocation when a SearchLocation is to be taken into account.
     */
    @Nonnull
    @AccessRestriction(dataScrapingProtected = true)
    List<SuggestionResponse> findSpecificSuggestions(@Nullable String searchText, @Nonnull SuggestionRequest searchScope,
            @Nullable Collection<SearchFilter> filters);

    @Nonnull
    @AccessRestriction(dataScrapingProtected = true)
    List<SuggestionResponse> findSpecificSuggestionsByLocation(@Nullable String searchText, @Nonnull SuggestionRequest limitScope,
            @Nullable Collection<SearchFilter> filters, @Nullable SearchLocation searchLocation);

    /**
     * Find suggestions for a specific search field of the AppointmentCalendar index
     *
     * @param searchText - text to match suggestions that start with the text
     * @param searchField - the field on which the suggestions are being performed
     * @param searchLocation - location from where suggestions are being performed.
     * @return List of {@link SuggestionResponse} containing suggestions matching the searchText parameter
     */
    List<SuggestionResponse> findOnefieldSuggestions(@Nullable String searchText, @Nonnull String searchField, @Nullable SearchLocation searchLocation);

    /**
     * Collects user-specific search relevant data to be used for user experience improvement algorithms.
     *
     * @param data
     */
    boolean collect(Map<String, Object> data);

    @Nonnull
    AppointmentSearchResult searchAppointments(@Nullable String searchText, @Nullable SearchLocation searchLocation,
            @Nullable Collection<SearchTerm> searchTerms,
            @Nullable Collection<SearchFilter> searchFilters,
            @Nullable Collection<SearchParameter> additionalParameters,
            @Nullable Collection<String> calendarIds,
            @Nullable ListPage listPage);

    /**
     * Find appointments for provided
     *
     * @param calendarIds    - the list of calendars where to search for the appointments
     * @param appointmentTypeTerms - list of appointmentType searchTerms
     * @param freeFilter     - filters to limit the search to provided ranges. (timeRange)
     * @param maxResults     - maximum number of results per calendar to be retrieved from the DB
     * @return A map of physicianIds and related {@link CalendarView}
     */
    @Nonnull
    Map<String, CalendarView> findAppointmentsForPhysicians(@Nonnull Collection<String> calendarIds,
            @Nullable Collection<SearchTerm> appointmentTypeTerms,
            @Nullable Collection<SearchFilter> freeFilter,
            @Nullable Integer maxResults);

    /**
     * Returns the first available slots for the request as one CalendarView, never null by
     * contract. findAvailableAppointmentSlots takes the same request type and returns the slots
     * split into a map.
     */
    @Nonnull
    CalendarView findFirstAvailableSlots(@Nonnull FindAppointmentsRequest request);

    /**
     * Returns the available slots for the request as a map of CalendarView by String key, never
     * null by contract. It takes the same FindAppointmentsRequest as findFirstAvailableSlots, but
     * returns one view per key instead of a single view.
     */
    @Nonnull
    Map<String, CalendarView> findAvailableAppointmentSlots(@Nonnull FindAppointmentsRequest request);

    @Nonnull
    Practice getPhysicianById(@Nonnull String id);

    /**
     * Loads the physicians for the given ids, and the collection is never null by contract. The
     * signature promises neither an order nor a one-to-one match with the ids, so match results by
     * their own data, not by position.
     */
    @Nonnull
    Collection<Practice> findPhysiciansByIds(@Nonnull Collection<String> ids);

    /**
     * Retrieves all physicians associated to a given institution
     * @param institutionId
     */
    @Nonnull
    Collection<AppointmentPractice> findPhysiciansOfInstitution(@Nonnull String institutionId);

    /**
     * Finds a physician by a given PhysicianExtendedId.
     * @param extendedId
     *         The extendedId to search for.
     */
    @Nullable
    Practice findPhysician(@Nonnull String extendedId);

    /**
     * @param extendedIds
     */
    @Nullable
    Collection<Practice> findPhysicians(@Nonnull Collection<String> extendedIds);

    /**
     * Find physicians by a map of institution and extExIds list.
     *
     *
     * @param extIdsByInstitution
     *          The institution <-> extId list
     */
    List<Physician> findPhysiciansByInstitutionAndExId(Map<String,Collection<String>> extIdsByInstitution);

    /**
     * Loads the appointment types for the respective physician.
     * The appointment types will not contain the "calendarId" field.
     */
    @Nullable
    Collection<AppointmentType> findAppointmentTypesForPhysician(@Nonnull String extendedPracticeId);

    /**
     * Create Appointment Wish, which can only be saved via Call-Center. Users itself wont be able to call this Function.
     *
     * @param appointmentWish
     */
    void createAppointmentWishForCallcenter(@Nonnull AppointmentWishCallcenter appointmentWish);

    /**
     * Creates new AppointmentWishes and the additional Data objects, Addresses and Phone Numbers. Proper Pseudonym, Symmetric Keys and Linker Keys has to be included
     * in uncreated AppointmentWishes and AppointmentWishTypes.
     *
     * @param appointmentWishes
     * @return the All Appointment Wishes which were created.
     */
    @Nonnull
    Collection<AppointmentWishResponseEncrypted> createAppointmentWishes(@Nonnull Collection<AppointmentWishEncrypted> appointmentWishes);

    /**
     * Responsible to find the appointment wishes based on the provided filter and listPage
     *
     * @param idList - list of ids to search for
     * @param listPage - the listPage parameter
     * @return a collection of encrypted appointment wishes
     */
    @NonXA
    @Nonnull
    Collection<AppointmentWishEncrypted> findAppointmentWishesByIds(@Nonnull Collection<String> idList, @Nullable ListPage listPage);

    /**
     * Updates an existing Appointment Wish and the related data objects, Addresses and Phone Numbers. Address and Phone Numbers will be newly created in case
     * there's no reference to any object.
     *
     * @param appointmentWishes
     * @return the All Appointment Wishes which were updated.
     */
    @Nonnull
    Collection<AppointmentWishResponseEncrypted> updateAppointmentWishes(@Nonnull Collection<AppointmentWishEncrypted> appointmentWishes);

    /**
     * Sends a mail from appointment proposals if they do not fit the patients needs (all proposals are recorded by the patient).
     *
     * @param providerId the id of the physician whom wrote the email
     * @param body       the message written by the patient
     * @param phoneContactRequested decides if the patient wants to be contacted additionally by phone
     */
    void sendAppointmentWishInfoMail(@Nonnull String providerId, @Nonnull String language, @Nonnull String patient, @Nonnull String body, @Nullable String phoneContactRequested);

    /**
     * Find all appointmentWishes with a given pseudonym
     *
     * @param foreignPseudonym
     *        a foreign pseudonym to search for
     */
    @NonXA
    @Nonnull
    Collection<AppointmentWishEncrypted> findAppointmentWishesForPseudonym(@Nonnull byte[] foreignPseudonym, @Nullable ListPage listPage);

    /**
     * Finds the appointment wishes of the given institutions; since, noKeyList and listPage may
     * each be null. The elements of noKeyList are byte arrays, and arrays use reference equality,
     * so set membership and duplicate removal go by array identity, not by content. Two arrays
     * with equal bytes count as different elements, and a contains check with a fresh array of the
     * same bytes returns false.
     */
    @NonXA
    @Nonnull
    Collection<AppointmentWishEncrypted> findAppointmentWishesByInstitutions(
            @Nonnull Collection<String> institutionIds, @Nullable DateTime since, @Nullable Set<byte[]> noKeyList, @Nullable ListPage listPage);

    /**
     * Updates the related keys and linker keys of the input appointment wishes from the FrontendUser(s) to the new AppointmentWishEncrypted objects.
     * The related workflow is called "Appointment Wish Linking", since the "sender" of the wishes is linked to the appointment wish to provide a linker key for further
     * process of the wish in the system.
     *
     * @param wishes encrypted collection
     * @return number of processed wishes
     */
    int updateAppointmentWishesKey(Collection<AppointmentWishEncrypted> wishes);

    AppointmentWishResponseEncrypted acceptAppointmentWish(@Nonnull String appointmentId, @Nullable AppointmentEncrypted appointmentEncrypted);

    /**
     * Takes the information needed for creating the payment intent and the payment and connects. This method has to be called by dedicated use-cases.
     *
     * @param paymentDetails
     * @return callback information about {@link com.stripe.model.Customer} and {@link com.stripe.model.PaymentIntent}
     */
    PaymentIntentResponse requestOnlinePayment(@Nonnull AppointmentPaymentDetails paymentDetails);

    /**
     * Cancels the order with in-depth deletion of data related to the payment method and the payment process.
     *
     * @param paymentDetails
     * @return callback information about {@link com.stripe.model.Customer} and {@link com.stripe.model.PaymentIntent}
     */
    PaymentIntentResponse cancelOnlinePayment(@Nonnull AppointmentPaymentDetails paymentDetails);

    /**
     * Sends a booking config request to all providers of the given institutionId/appointmentTypeId combination
     *
     * @param institutionId the id of the institution to which the providers belong
     * @param appointmentTypeId the id of the AppointmentType for which the request is sent
     * @return the sent booking configuration
     */
    InstitutionBookingConfig sendBookingConfigRequest(String institutionId, String appointmentTypeId);

    /**
     * Returns the top specialisations as a single SuggestionResponse, never null by contract. All
     * three location arguments are optional Strings of the same type, so swapping countryCode,
     * cityName and countryName still compiles. Pass them in the declared order.
     */
    @Nonnull
    SuggestionResponse getTopSpecialisations(@Nullable String countryCode, @Nullable String cityName, @Nullable String countryName);

    /**
     * Returns the top cities as one SuggestionResponse, never null by contract. It takes the same
     * three optional String arguments, in the same order, as getTopSpecialisations.
     */
    @Nonnull
    SuggestionResponse getTopCities(@Nullable String countryCode, @Nullable String cityName, @Nullable String countryName);

    /**
     * Returns the top postcodes as one SuggestionResponse, never null by contract. It takes the
     * same three optional String arguments, in the same order, as getTopSpecialisations.
     */
    @Nonnull
    SuggestionResponse getTopPostcodes(@Nullable String countryCode, @Nullable String cityName, @Nullable String countryName);

    /**
     * Finds time lock sequences matching the filter. The filter is required and listPage is
     * optional. The collection is never null by contract.
     */
    @Nonnull
    Collection<TimeLockSequence> findTimeLockSequencesByFilter(@Nonnull TimeLockSequenceFilter timeLockFilter,
            @Nullable ListPage listPage);

    /**
     * Finds appointment wish types. The filter may be null by contract, and the collection is
     * never null.
     */
    @Nonnull
    Collection<AppointmentWishType> findAppointmentWishTypes(@Nullable AppointmentWishTypeFilter wishTypeFilter);

    /**
     * Authorize a Stripe Connect account
     * @param authorizationCode authorization code provided by Stripe after auth success
     * @return information about the accounts parameters (id, tokens, ...)
     */
    @Nonnull
    AccountAuthorizationResponse authorizeStripeConnect(@Nonnull String authorizationCode);

    /**
     * Disconnect a Stripe Connect account
     * @param connectAccountId The ID of the connected account to be deauthorized.
     * @return a status message
     */
    @Nonnull
    String disconnectStripeAccount(@Nonnull String connectAccountId);


    /**
     * Searches for providers by institutions.
     *
     * @param providerInstitutionSearchRequest information containing the search term, search filters, appointment type to book and if results should be grouped.
     */
    @Nonnull
    @AccessRestriction(dataScrapingProtected = true)
    PhysicianSearchResult searchPhysiciansAndInstitutions(@Nonnull PhysicianInstitutionSearchRequest providerInstitutionSearchRequest);

    /**
     * Allows to send an appointment type chain booking request. Reserves time slots in calendars of authorized users.
     *
     * @param requestChainResponses
     * @return {@link RequestAppointmentChainResponse} to provide all needed information about the process of the appointment chain request.
     */
    RequestAppointmentChainResponse requestAppointmentsChain(@Nonnull Collection<AppointmentRequest> requestChainResponses);
    /**
     * Processes encrypted chain appointments, reserves/rejects the chain, informs the patient, the service provider and producers.
     *
     * @param chainedAppointments
     * @param rejected
     *            flag to distinguish the two post-booking scenarios. false is used to bypass the mandatory approval process.
     *            true is used to reject the chain of appointments, delete the appointments and inform the requester.
     * @return a collection with encrypted {@link AppointmentChainResponseResult}
     */
    @Nonnull
    Collection<AppointmentChainResponseResult> processAppointmentsChains(@Nonnull final Collection<AppointmentEncrypted> chainedAppointments,
            final boolean rejected);

    /**
     * Finds the date on which a certain multi-slot appointment ends.
     * @param groupIds
     *            The collection of uuids (groupIds of each each {@link AppointmentEncrypted}) for the identification of the aforementioned multi-slot appointments.
     * @param groupKey
     *            The shared-symmetric-key for the decryption of all appointments related to the input of the method.
     * @return A {@link Map} that has the groupIds as keys and the respective endDates (End Dates) as values.
     */
    @Nonnull
    Map<String, LocalDate> findChainedAppointmentsEndDateByGroupIds(@Nonnull Collection<String> groupIds, @Nonnull byte[] groupKey);

    /**
     * Retrieves some appointment booking statistics for an institution within a certain time period
     *
     * @param institutionId of the institution
     * @param from starting date of the searching period, can also be null. In that case all dates from the past are counted.
     * @param to ending date of the searching period, can also be null. In that case all dates from the future are counted.
     *
     * @return list of numbers that were extracted from the appointments query
     */
    @Nonnull
    List<UsageStatistics> getAppointmentBookingStats(@Nonnull String institutionId, @Nullable DateTime from, @Nullable DateTime to);
}
