package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.AppointmentPaymentDetails;
import com.jalmenex.life.common.security.annotations.ProUserRequiresAll;
import com.jalmenex.life.common.security.annotations.RequiresAny;
import com.jalmenex.life.onlinepayment.dto.response.AccountAuthorizationResponse;
import com.jalmenex.life.onlinepayment.dto.response.PaymentIntentResponse;

import javax.annotation.Nonnull;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
@ProUserRequiresAll({"APPOINTMENT"})
public interface AppointmentPaymentService {

    /**
     * PRO authorizes the application to create payments in their name
     *
     * @param accountId PRO account id
     * @return connection authorization data
     */
    @Nonnull
    AccountAuthorizationResponse authorizeConnect(@Nonnull String accountId);

    /**
     * PRO disconnects their account
     *
     * @param accountId PRO account id
     * @return messages related to the disconnection result
     */
    @Nonnull
    String disconnectAccount(@Nonnull String accountId);

    PaymentIntentResponse requestOnlinePayment(@Nonnull AppointmentPaymentDetails appointmentPaymentDetails);

    PaymentIntentResponse cancelOnlinePayment(@Nonnull AppointmentPaymentDetails appointmentPaymentDetails);

}
