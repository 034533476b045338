/*
 * Reads the member's or a proxy's contact profile and writes back a changed contact phone number,
 * all through the request executor with the session's guId. The phone update first copies the
 * current profile's phones into a new list. It then changes or adds one entry and submits the
 * whole list. Successful responses are wrapped in DataResult.Success. None of the methods here
 * converts failures, so errors reach the subscriber as a failed Single.
 */
package org.kp.m.notificationsettingsprovider.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RequestExecutor
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.GetProfileRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.ProfileUpdateRequestModel
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.UpdateContactPhoneNumberRequest
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfilePhone
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileResponse

class ProfileRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson
) : ProfileRemoteService {

    /**
     * Returns the implementation typed as ProfileRemoteService; the arguments pass straight
     * through to the constructor.
     */
    companion object {
        fun create(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson
        ): ProfileRemoteService =
            ProfileRemoteRepositoryImpl(
            remoteApiExecutor, kpSessionManager, buildConfiguration, gson
        )
    }
    /**
     * Requests the signed-in user's profile by passing null as relId to GetProfileRequest;
     * fetchProxyProfileInfo sends the same request with relId filled in.
     */
    override fun fetchProfile(): Single<DataResult<GetProfileResponse>> =
        remoteApiExecutor.execute<GetProfileResponse>(
            GetProfileRequest(kpSessionManager, buildConfiguration, null),
            "NotificationSettingsProvider:ProfileRemoteRepositoryImpl",
            kpSessionManager.guId
        ).map<DataResult<GetProfileResponse>> {
            DataResult.Success(it)
        }


    override fun fetchProxyProfileInfo(relId: String): Single<DataResult<GetProfileResponse>> =
        remoteApiExecutor.execute<GetProfileResponse>(
            GetProfileRequest(kpSessionManager, buildConfiguration, relId),
            "NotificationSettingsProvider:ProfileRemoteRepositoryImpl",
            kpSessionManager.guId
        ).map<DataResult<GetProfileResponse>> {
            DataResult.Success(it)
        }


    /**
     * Sends the full phone list built by buildContactPhoneUpdate; the response is parsed as
     * GetProfileResponse, the same type the fetch calls return.
     */
    private fun submitContactPhoneUpdate(updateRequest: ProfileUpdateRequestModel): Single<DataResult<GetProfileResponse>> =
        remoteApiExecutor.execute<GetProfileResponse>(
            UpdateContactPhoneNumberRequest(
                kpSessionManager,
                buildConfiguration, updateRequest, gson
            ),
            "NotificationSettingsProvider:ProfileRemoteRepositoryImpl", kpSessionManager.guId
        ).map<DataResult<GetProfileResponse>> {
            DataResult.Success(it)
        }

    // Replaces the number of the phone shown first, or adds it as the only phone when the profile has none
    private fun buildContactPhoneUpdate(mobileNumber: String, profile: ProfileResponse?): ProfileUpdateRequestModel {
        val profilePhones = ArrayList<ProfilePhone>()
        // A non-null profile whose phone list is empty takes the else branch, the same as a null
        // profile.
        if (profile != null && profile.phone.isNotEmpty()) {
            // Null entries are dropped, so a list holding only nulls yields an empty list, no
            // match below, and an update with no phones.
            profilePhones.addAll(profile.phone.filterNotNull())
            // Only the first phone with displayOrder 1 is changed; if none has it, the copied list
            // is sent unchanged and mobileNumber is not added. Example: [null, A(order 2), B(order
            // 1)] becomes [A, B with mobileNumber].
            val primaryPhone = profilePhones.firstOrNull { it.displayOrder == 1 }
            primaryPhone?.let {
                // copy keeps every other field of that phone; indexOf returns the first equal
                // element, which is at the same position firstOrNull found.
                profilePhones[profilePhones.indexOf(it)] = it.copy(phoneNumber = mobileNumber)
            }
        } else {
            // Only the number and the fixed values 1 and false are set; every other field is null.
            val phone = ProfilePhone(null, null, null, mobileNumber, null, null, 1, false)
            profilePhones.add(phone)
        }
        return ProfileUpdateRequestModel(profilePhones)
    }

    /**
     * Builds the new phone list from the profile passed in rather than a fresh fetch, so the
     * update reflects whatever profile state the caller holds.
     */
    override fun updatePhoneNumberInProfile(mobileNumber: String, profile: ProfileResponse?): Single<DataResult<GetProfileResponse>> =
        submitContactPhoneUpdate(buildContactPhoneUpdate(mobileNumber, profile))

}
