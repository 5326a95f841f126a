package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.InstitutionBookingConfig;
import com.jalmenex.life.common.security.annotations.RequiresAny;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

/**
 * Service interface which enables access to booking configuration
 *
 */
@Remote
@RequiresAny("appointment")
public interface BookingConfigService {

    /**
     * Collects booking configuration which are available on client-side and
     * collects additional provider data and information.
     *
     * @param institutionId the id of the institution
     * @param appointmentTypeId the id of the AppointmentType
     * @param localRequest if set, no external request for booking configuration will be sent
     *
     * @return {@link InstitutionBookingConfig} containing appointment booking configurations and additional information
     */
    @Nonnull
    InstitutionBookingConfig getBookingConfig(
            @Nonnull final String institutionId,
            @Nullable final String appointmentTypeId,
            final boolean localRequest);

    /**
     * Sends a booking config request to all providers of the given institutionId/appointmentTypeId combination
     *
     * @param institutionId the id of the institution to which the providers belong
     * @param appointmentTypeId the id of the AppointmentType for which the request is sent
     * @return the sent booking configuration
     */
    @Nonnull
    InstitutionBookingConfig sendBookingConfigRequest(@Nonnull final String institutionId, @Nonnull final String appointmentTypeId);


    @Nonnull
    Map<String, InstitutionBookingConfig> findBookingConfigs(
            @Nonnull final List<String> institutionIds,
            @Nullable final String appointmentTypeId,
            final Boolean forceLocalRequest
    );
}
