package com.jalmenex.life.appointment.api;

import com.jalmenex.life.common.dto.AccessRestriction;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

import org.joda.time.LocalDate;

@Remote
public interface AppointmentDirectoryService {

    void reindexPractice(@Nullable String practiceId);

    void reindexPractices(@Nonnull Collection<String> practiceIds);

    String replaceAppointmentsIndexTemplate(@Nonnull String indexTemplate);

    String replaceAppointmentInstitutionsIndexTemplate(String indexTemplate);

    String replaceSuggestsKeywordIndexTemplate(@Nonnull String indexTemplate);

    String replaceSuggestsSpecialisationIndexTemplate(@Nonnull String indexTemplate);

    String reindexAppointmentSearchIndex();

    String reindexAppointmentInstitutionIndex();

    /**
     * Reindex all keywords.
     *
     * @return info
     */
    String reindexAppointmentSuggestIndex();

    /**
     * Day maintenance for index.
     *
     * Remove invalid keywords and data.
     *
     * @return info
     */
    String dailyMaintenanceOnAppointmentSearchIndex();

    /**
     * Rejects all open appointment on-boarding invitations, after a certain
     * time (default are 2 weeks) since being invited.
     *
     * @return info
     */
    String rejectOutdatedAppointmentOnBoardingInvitations();

    void setLastIndexMaintenanceDate(@Nonnull LocalDate localDate);

    /**
     * Sync/Import physicians by LANR.
     */
    String importLANR();

    /**
     * Import standard appointment types.
     *
     * @param filename name of the file to be used for import
     * @return message
     */
    String importStandardAppointmentTypes(@Nullable String filename);

    /**
     * Marks all extended physicians, with the given IDs,
     * as missing related customer directory physician.
     *
     * @param physicianIds IDs of customer directory physicians
     */
    @AccessRestriction(rest = false)
    void markMissingExtendedPhysicians(@Nonnull Collection<String> physicianIds);

    /**
     * Create all missing extended physicians. More than one to create will be done via jobs.
     *
     * @param mode - 0 = dry-run (e.g. for API-call), 1 = check, 2 = fix
     */
    @Nonnull
    Integer createMissingExtendedPhysicians(@Nullable Integer mode);

    /**
     * Imports appointment wish types to initiate data.
     * If specialisation-name (ASV) isn't found, the default ASV will be used
     */
    void importAppointmentWishTypes();

    /**
     * Deletes all calendars, appointment types and locks (along with their booked appointments)
     * of the indexed practices, which are unused for 24 months(appRecentActivityPeriods setting).
     * Please note:
     * - If one calendar of a practice is unused, the practice will be indexed without this calendar.
     * - If all calendars of a practice are unused, but no customer directory authorization exists,
     *   we simply delete the practice form the index synchronized with app-owner-service.
     * - If any customer directory authorization exists, the practice is still unused (e.g. app),
     *   but keeps indexed.
     */
    void deleteUnusedAppointmentIndices();

    /**
     * Import city catalogs from initial-data by providing a Set of file names
     * (name must start with 'city_catalog').
     * If no file name is provided, all available city catalogs will be imported.
     *
     * @param cityCatalogFileNames Set of file names in initial-data
     * @return info
     */
    String importCityCatalogs(@Nonnull Set<String> cityCatalogFileNames);
}
