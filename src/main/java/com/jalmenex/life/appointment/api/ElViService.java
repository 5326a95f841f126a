package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.ElViCreateUserRequest;
import com.jalmenex.life.appointment.dto.ElViCreateUserResponse;
import com.jalmenex.life.appointment.dto.ElViUserInformationState;
import com.jalmenex.life.common.security.annotations.RequiresAny;
import com.jalmenex.life.teleconsultation.dto.ElViUserInformation;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
public interface ElViService {

    /**
     * The method is used for connecting a user with the proprietary ElVi machine infrastructure.
     * A valid access token will be used in following requests.
     *
     * @param accessToken     contains the access token
     * @param countryOfCaller contains the iso3166 country code string as indication from which country the connection will be established
     * @return the {@link ElViUserInformation} after user creation
     */
    ElViUserInformation connectUser(@Nonnull String accessToken, @Nonnull String countryOfCaller);

    /**
     * This is a delta request for checking the user connection status. It will return all changes since
     * the lastChecker stored in the ElViUserInformation entity.
     *
     * If the latest state is not KEY_INITIALIZED, the check of the user connection status aborts,
     *  in order to refrain unnecessary interactions with the external API of ElVi.
     *
     * @param elviUserName the ElVi user name
     */
    ElViUserInformationState checkUserConnectionStatus(@Nonnull String elviUserName);

    /**
     * The method is used for updating the user information after a check or delta request for the user connection status.
     */
    void updateUserInformation();

    /**
     * This method retrieves the first ExID of a corresponding ElVi-Confirmed ElviUser and checks the User Connection,
     * in order to update the ElviUser entity with the User Information and State of Connection.
     *
     * @param physicianExId contains the extended id of a physician
     * @return the {@link ElViUserInformationState} after user connection check
     */
    ElViUserInformationState checkUserConnectionStatusForPhysicianExId(@Nonnull String physicianExId);

    /**
     * This method requests a JSON web token for the access of the videocall resources.
     *
     * @param userName    contains the id of the physician or patient
     * @param displayName contains the name of the physician or patient
     * @param role        contains the request scope for the access
     * @return a the JSON web token
     */
    @Nonnull
    String createAccessToken(@Nonnull String userName, @Nonnull String displayName, @Nonnull String role);

    /**
     * This method finds the list of Elvi Usernames for a given providerId or
     * all physicianIds.
     *
     * @param physicianExId contains the id of the provider
     * @return a map of all elvi usernames
     */
    Map<String, String> findElViUsernames(@Nullable String physicianExId);

    /**
     * This method gets the data related to someone to create a user in the ELVI Platform.
     *
     * @param createUserRequest to be sent to ELVI platform
     * @return ElviUserId along the physician on success
     *
     */
    ElViCreateUserResponse createElViUser(@Nonnull ElViCreateUserRequest createUserRequest);

    /**
     * This method disconnects a single elvi user
     *
     * @param elviUserName
     */
    void disconnect(@Nonnull String elviUserName);
}
