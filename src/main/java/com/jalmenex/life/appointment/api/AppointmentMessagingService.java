/*
 * Declares a remote EJB contract for sending appointment-related messages to a call center or to a
 * patient, marking which arguments callers must always supply.
 */
package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.AppointmentWishCallcenter;
import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.common.security.annotations.RequiresAny;
import com.jalmenex.life.practice.dto.Practice;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

/**
 * As a remote business interface, calls are made with arguments passed by value, so changes an
 * implementation makes to them are not seen by the caller.
 */
@Remote
@RequiresAny("appointment")
@AccessRestriction(rest = false)
public interface AppointmentMessagingService {

    void sendCallCenterMessage(@Nonnull AppointmentWishCallcenter mailData, @Nonnull Practice fromPractice);

    /**
     * Implementations must handle a message with no sending practice or no text, since both may be
     * null.
     */
    void sendPatientMessage(@Nonnull String toUserId,
            @Nullable Practice fromPractice,
            @Nullable String mailText);

    /**
     * Only the patient id and external practice name are required; the practice and both info
     * texts may be null.
     */
    void sendAppointmentWishInfoMail(@Nonnull String patientUserId,
            @Nonnull String externalPracticeName,
            @Nullable Practice fromPractice,
            @Nullable String infoMailText1,
            @Nullable String infoMailText2);

}
