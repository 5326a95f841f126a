package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.appointmenttypechain.AppointmentChainFilter;
import com.jalmenex.life.appointment.dto.appointmenttypechain.AppointmentProposalPath;
import com.jalmenex.life.appointment.dto.appointmenttypechain.AppointmentProposalPathsRequest;
import com.jalmenex.life.appointment.dto.appointmenttypechain.AppointmentTypeChain;
import com.jalmenex.life.common.dto.ListPage;
import com.jalmenex.life.common.security.annotations.RequiresAny;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
public interface AppointmentTypeChainService {

    /**
     * Searches all available chained appointments of the user
     *
     * @param filter
     * @param optionalPage
     * @return the collection of AppointmentTypeChain containing the relevant appointment types
     */
    @Nonnull
    Collection<AppointmentTypeChain> getAppointmentTypeChainsByFilter(@Nonnull AppointmentChainFilter filter, @Nullable ListPage optionalPage);

    /**
     * Creates a new chained appointment and stores it in database, encrypted with calendar symmetric key
     *
     * @param chains
     * @return the collection of AppointmentTypeChain containing the relevant appointment types
     */
    @Nonnull
    Collection<AppointmentTypeChain> createAppointmentTypeChains(@Nonnull Collection<AppointmentTypeChain> chains);

    /**
     * Updates an existing chained appointment
     *
     * @param chains
     * @return the collection of AppointmentTypeChain containing the relevant appointment types
     */
    @Nonnull
    Collection<AppointmentTypeChain> updateAppointmentTypeChains(@Nonnull Collection<AppointmentTypeChain> chains);

    /**
     * Deletes a valid chained appointment
     *
     * @param chainIds
     */
    void deleteAppointmentTypeChains(@Nonnull Collection<String> chainIds);

    /**
     * Searches proposal paths for given multiple appointment types.
     *
     * @param proposalPathsRequest representing information required to search proposal paths
     */
    @Nonnull
    Collection<AppointmentProposalPath> findAppointmentProposalPaths(@Nonnull AppointmentProposalPathsRequest proposalPathsRequest);
}
