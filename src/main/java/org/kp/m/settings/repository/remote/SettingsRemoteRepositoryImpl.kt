/*
 * Sends the settings remote calls: updating and deleting the SMS device profile, updating the
 * profile's email or phone, and uploading notification preferences. Each public method builds a
 * request object from the session manager, build configuration and Gson, then runs it through the
 * RequestExecutor tagged with the session guId. The reply is wrapped in DataResult.Success. The
 * device update and preference upload also turn a failed Single into DataResult.Error. Email and
 * phone updates start from the caller's existing profile, so fields other than the new value are
 * sent back as they were.
 */
package org.kp.m.settings.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.NetworkUtils2
import org.kp.m.network.RequestExecutor
import org.kp.m.notificationsettingsprovider.StatusType
import org.kp.m.notificationsettingsprovider.repository.remote.DeviceProfile
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.DeviceProfileListRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.DeviceProfileRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.PreferenceListPayload
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.UpdatePreferencesRequest
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.DeviceProfileResponseModel
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceUpdateResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileEmail
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfilePhone
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileResponse
import org.kp.m.settings.repository.remote.requestmodel.ProfileUpdateRequest
import org.kp.m.settings.repository.remote.requestmodel.ProfileUpdateRequestModel
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileUpdateResponse
import org.kp.mdk.log.KaiserDeviceLog

class SettingsRemoteRepositoryImpl(private val remoteApiExecutor: RequestExecutor,
                                   private val kpSessionManager: SessionManager,
                                   private val buildConfiguration: BuildConfiguration,
                                   private val gson: Gson,
                                   private val appVersionNumber: String,
                                   private val logger: KaiserDeviceLog) : SettingsRemoteDataSource
{
    // update sms device profile
    override fun updateDeviceProfile(smsDeviceToken: String?, token: String): Single<DataResult<DeviceProfileResponseModel>> {
        // The device profile is sent as a PUT whose payload carries the UPDATE status value.
        val updateDeviceProfile =  DeviceProfileRequest(kpSessionManager, buildConfiguration, BaseRequestConfig.REQUEST_TYPE.PUT,
                buildDeviceProfilePayload(smsDeviceToken,  token,StatusType.UPDATE.requestStatus),
                gson)
        // The Single emits DataResult.Success on a reply; any error becomes DataResult.Error
        // instead of reaching the subscriber as onError.
        return remoteApiExecutor.execute<DeviceProfileResponseModel>(updateDeviceProfile, "Settings:SmartNotificationRemoteRepositoryImpl", kpSessionManager.guId)
                .map<DataResult<DeviceProfileResponseModel>> { DataResult.Success(it) }
                .onErrorReturn { DataResult.Error(it) }
    }
    // Wraps one entry for this device in the list request: the device name, type "ANDROID", app
    // name and app version, plus the status string the caller passes for update or delete.
    private fun buildDeviceProfilePayload(smsDeviceToken: String?,token: String, status: String): DeviceProfileListRequest {
        val deviceProfileList = listOf(DeviceProfile(smsDeviceToken, token,
                name = NetworkUtils2.deviceName,
                type = "ANDROID",
                appName = "KpFlagship",
                appVersion = appVersionNumber,
                status = status))
        return DeviceProfileListRequest(deviceProfileList)
    }

    // Delete sms device token
    override fun deleteDeviceProfile(deviceToken: String?, token: String, ownerGuid: String): Single<DataResult<DeviceProfileResponseModel>> {
        // Deletion also uses PUT. The DELETE status goes both into the payload and to the request
        // itself, which also receives the owner guid.
        val deleteDeviceProfile =  DeviceProfileRequest(kpSessionManager, buildConfiguration, BaseRequestConfig.REQUEST_TYPE.PUT, buildDeviceProfilePayload(deviceToken, token,StatusType.DELETE.requestStatus),
                gson, ownerGuid, status = StatusType.DELETE)
        return remoteApiExecutor.execute<DeviceProfileResponseModel>(deleteDeviceProfile, "Settings:SmartNotificationRemoteRepositoryImpl", kpSessionManager.guId)
                .map<DataResult<DeviceProfileResponseModel>> { DataResult.Success(it) }
    }
     // email profile service call
    override fun updateEmailAddressInProfile(emailAddress: String, existingProfile: ProfileResponse?): Single<DataResult<ProfileUpdateResponse>> {
        val requestModel = buildEmailUpdate(emailAddress, existingProfile)
        return executeProfileUpdate(requestModel)
    }
    private fun buildEmailUpdate(emailAddress: String, existingProfile: ProfileResponse?): ProfileUpdateRequestModel {
        // Only the address changes; the other email fields come from the existing profile. With no
        // existing profile or no email, profileEmail is null and the request carries no email.
        var profileEmail: ProfileEmail? = existingProfile?.email?.copy(address = emailAddress)
        return ProfileUpdateRequestModel(email = profileEmail)
    }

    // Phone profile service call
    override fun updatePhoneNumberInProfile(mobileNumber: String, existingProfile: ProfileResponse?): Single<DataResult<ProfileUpdateResponse>> {
        val requestModel = buildPhoneUpdate(mobileNumber, existingProfile)
        return executeProfileUpdate(requestModel)
    }
    private fun buildPhoneUpdate(mobileNumber: String, existingProfile: ProfileResponse?): ProfileUpdateRequestModel {
        // Builds the phone list from the existing profile. With phones, the non-null entries are
        // kept and only the first one whose displayOrder is 1 gets the new number. With none, one
        // new entry holds the number. With no profile, the list stays empty.
        val phoneList = mutableListOf<ProfilePhone>()
        existingProfile?.let {
            if(it.phone.isNotEmpty()) {
                with(phoneList) {
                    addAll(it.phone.filterNotNull()) // reuse the existing phone entries, only the primary number is replaced
                    // set at indexOf replaces the matched entry in place, so list order is kept.
                    // For example, entries with orders 2 and 1 become order 2 unchanged and order
                    // 1 with mobileNumber. If no entry has displayOrder 1, the new number appears
                    // nowhere in the list.
                    firstOrNull { phone -> phone.displayOrder == 1 }?.also { firstPhoneObject ->
                        set(indexOf(firstPhoneObject), firstPhoneObject.copy(phoneNumber = mobileNumber))
                    }
                }
            } else { phoneList.add(ProfilePhone(null, null, null, mobileNumber, null, null, 1, false)) }
        }
        return ProfileUpdateRequestModel(phone = phoneList)
    }
    // Execute the request
    private fun executeProfileUpdate(requestModel: ProfileUpdateRequestModel) : Single<DataResult<ProfileUpdateResponse>> {
        // Email and phone updates share this path; each request model sets only the field being
        // changed.
        val request = ProfileUpdateRequest(kpSessionManager, buildConfiguration, requestModel, gson)
        return remoteApiExecutor.execute<ProfileUpdateResponse>(request,"Settings:SmartNotificationRemoteRepositoryImpl",kpSessionManager.guId)
                .map<DataResult<ProfileUpdateResponse>> { DataResult.Success(it)
                }
    }
    // upload all preferences
    override fun uploadDevicePreferenceContent(prefList: List<Preference2>, ccpHeaderValue: String): Single<DataResult<PreferenceUpdateResponse>> {
        // The whole preference list goes into one payload; relId is null, and the ccp header value
        // is handed to the request as given.
        val updatePreferenceRequest: UpdatePreferencesRequest = UpdatePreferencesRequest(kpSessionManager, buildConfiguration,
                reqContent = PreferenceListPayload(prefList), gson = gson, relId = null, ccpHeaderValue = ccpHeaderValue, logger = logger)
        return remoteApiExecutor.execute<PreferenceUpdateResponse>(updatePreferenceRequest, "Settings:SmartNotificationRemoteRepositoryImpl", kpSessionManager.guId)
                .map<DataResult<PreferenceUpdateResponse>> { DataResult.Success(it)
                }
                .onErrorReturn { DataResult.Error(it) }
    }

    companion object
}
