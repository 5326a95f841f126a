package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.AppointmentChangeType;
import com.jalmenex.life.appointment.dto.AppointmentEncrypted;
import com.jalmenex.life.appointment.dto.AppointmentRequest;
import com.jalmenex.life.appointment.dto.appointmenttypechain.AppointmentChainResponseResult;
import com.jalmenex.life.appointment.dto.appointmenttypechain.RequestAppointmentChainResponse;
import com.jalmenex.life.common.security.annotations.RequiresAny;

import java.util.Collection;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
public interface AppointmentChainService {

    /**
     * Request an appointment chain.
     *
     * @param requests requests
     * @return RequestAppointmentChainResponse.
     */
    RequestAppointmentChainResponse requestAppointmentsChain(@Nonnull Collection<AppointmentRequest> requests);

    /**
     * Compatible alias to {@link #createChainedAppointments(Collection)}
     */
    @Nonnull
    Collection<AppointmentChainResponseResult> processChainedAppointments(
            @Nonnull Collection<AppointmentEncrypted> encryptedAppointments,
            boolean checkRequestAppointments);

    /**
     * Bulk creation: Create multiple appointments as a chain.
     *
     * <p>
     * This method takes the response from {@link #requestAppointmentsChain(Collection)} and converts it for use in persistence.
     * If wanted, this method can validate the request.
     *
     * @param encryptedAppointments (appointments.confirmed)
     */
    @Nonnull
    Collection<AppointmentChainResponseResult> createChainedAppointments(
            @Nonnull Collection<AppointmentEncrypted> encryptedAppointments);

    /**
     * Bulk adjust: Adjust (update) multiple appointments in a chain.
     */
    @Nonnull
    RequestAppointmentChainResponse adjustChainedAppointments(@Nonnull Collection<AppointmentRequest> requests);

    Collection<AppointmentChainResponseResult> adjustChainedAppointmentsPractice(
            @Nonnull Collection<AppointmentEncrypted> encryptedAppointments,
            @Nonnull Map<String, AppointmentChangeType> changeTypes,
            boolean sendMail);
}
