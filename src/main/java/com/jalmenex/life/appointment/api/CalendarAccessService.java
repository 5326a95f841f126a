package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.Calendar;
import com.jalmenex.life.appointment.dto.CalendarAccessRight;
import com.jalmenex.life.appointment.dto.CalendarAccessType;
import com.jalmenex.life.common.dto.AccessRestriction;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

/**
 * The access service provides functionalities with regard to calendar access
 */
@Remote
public interface CalendarAccessService {

    /**
     * Defines the calendar access rights.
     */
    Calendar setProUserAccess(@Nonnull String calendarId, @Nullable Collection<String> dataTransferKeys);

    /** Sets the access rights of the calendar. */
    Collection<CalendarAccessRight> setProUserAccessRights(@Nonnull String calendarId, @Nonnull Collection<CalendarAccessRight> accessRights);

    /**
     * Validates if the current user has the specified minimum access right to the calendar
     *
     * @param accessRight describes the access type that is at least expected. I.e. CalendarAccessType.READ will also be successful if AccessRight.FULL is set
     * @throws MedConnectException in case the access right is not sufficient
     */
    @AccessRestriction(rest = false)
    void validateAccessRight(@Nonnull String calendarId, CalendarAccessType accessRight);

    /**
     * Validates if the current user has the specified minimum access right to the calendars
     *
     * @param accessRight describes the access type that is at least expected. I.e. CalendarAccessType.READ will also be successful if AccessRight.FULL is set
     * @throws MedConnectException in case the access right is not sufficient
     */
    @AccessRestriction(rest = false)
    void validateAccessRightForCalendars(@Nonnull Set<String> calendarIds, CalendarAccessType accessRight);

    /**
     * Checks if the current user has the specified minimum access right to the calendar
     *
     * @param accessRight describes the access type that is at least expected. I.e. CalendarAccessType.READ will also be successful if AccessRight.FULL is set
     * @return true in case the access right is sufficient, false otherwise
     */
    @AccessRestriction(rest = false)
    boolean hasAccessRight(@Nonnull String calendarId, CalendarAccessType accessRight);

    /**
     * Validates the specified rights against the allowed rules. This per example, only one
     * PHYSICIAN access right is allowed or ASSISTENT access right requires at least another access right for the user.
     * <p>
     * Since some of the rules (i.e. ASSISTENT rights) need also support from UI
     * side, the rule check should be also made available from this service to be applied when creating new rules.
     *
     * @param calendarId
     * @param accessRights
     * @throws MedConnectException in case of rule violation
     */
    @AccessRestriction(rest = false)
    void validateRules(@Nonnull String calendarId, Collection<CalendarAccessRight> accessRights);

    /**
     * For each access right present in the <code>accessRights</code> collection, sets the specified right while perserving the originating right. This will lead
     * to two independent rights to be set
     * at the same time i.e. ASSISTENT_USERID + WRITE and also ROLE_X + FULL.
     * <p>
     * This will perform no operation when none of the given accessRights is NONE. I.e. if there is a ROLE_ENTRY of READ against given calendar and the
     * <code>accessRights</code> collection only
     * sets rights for ASSISTENT, the collection is extended as following: ASSISTENT_USERID + WRITE, ROLE_ENTRY + READ.
     *
     * @param calendarId
     * @param allRequestedRights   all access rights currently set as in database, but WITHOUT the updated rights provided as param <code>accessRights</code>
     * @param accessRights updated access rights to a given calendarId based on all previous rights as provided by param <code>allRequestedRights</code>. In
     *                             this case, all other (non-previous) rights must also be specified. I.e. if when adding / editing assistent A, role X was set
     *                             with WRITE which should be maintained as such, role X + WRITE access needs to be set. If access right is to be deleted,
     *                             NONE access needs to be set.
     * @return a collection containing the merged access rights
     */
    @AccessRestriction(rest = false)
    Collection<CalendarAccessRight> mergeAccessRights(@Nonnull String calendarId, Collection<CalendarAccessRight> allRequestedRights,
            Collection<String> accessRights);

}
