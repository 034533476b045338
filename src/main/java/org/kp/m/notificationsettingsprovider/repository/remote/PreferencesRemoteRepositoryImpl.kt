/*
 * Sends the notification-settings network calls that register a device profile, read the user's or
 * a proxy's preferences, and upload preference changes. Each method builds a request object from
 * the shared session manager and build configuration. It hands that request to the request
 * executor with a fixed tag string and the session's guId, then wraps the parsed response in
 * DataResult.Success. Only the device-profile and upload calls also turn a failed Single into
 * DataResult.Error; the three read calls let the error reach the subscriber as an error signal.
 * Nothing is stored between calls, so the methods can be called in any order.
 */
package org.kp.m.notificationsettingsprovider.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.NetworkUtils2
import org.kp.m.network.RequestExecutor
import org.kp.m.notificationsettingsprovider.StatusType
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.DeviceProfileListRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.DeviceProfileRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.GetPreferencesRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.GetProxyPreferencesRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.PreferenceListPayload
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.UpdatePreferencesRequest
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.DeviceProfileResponseModel
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProxyPreferenceResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceUpdateResponse
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Implementation of [PreferencesRemoteService] that runs its requests through [RequestExecutor].
 */
class PreferencesRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val settingsManager: AppSettingsStore,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson,
    private val appVersion: String?,
    private val logger: KaiserDeviceLog
) : PreferencesRemoteService {

    /**
     * Returns the implementation typed as PreferencesRemoteService; the arguments pass straight
     * through to the constructor unchanged.
     */
    companion object {
        fun create(
            remoteApiExecutor: RequestExecutor,
            settingsManager: AppSettingsStore,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson,
            appVersion: String?,
            logger: KaiserDeviceLog
        ): PreferencesRemoteService =
            PreferencesRemoteRepositoryImpl(
            remoteApiExecutor, settingsManager, kpSessionManager, buildConfiguration, gson, appVersion, logger
        )
    }

    /**
     * Registers the device by sending the one-entry profile list built by
     * createDeviceAppProfileRequest with the CREATE status value; deviceId and token go through as
     * given, even when null.
     */
    override fun createDeviceProfile(deviceId: String?, token: String?): Single<DataResult<DeviceProfileResponseModel>> =
        remoteApiExecutor.execute<DeviceProfileResponseModel>(
            DeviceProfileRequest(
                kpSessionManager, buildConfiguration, BaseRequestConfig.REQUEST_TYPE.POST,
                createDeviceAppProfileRequest(deviceId, token, StatusType.CREATE.requestStatus), gson
            ), "NotificationSettingsProvider:PreferencesRemoteRepositoryImpl",
            kpSessionManager.guId
        ).map<DataResult<DeviceProfileResponseModel>> {
            DataResult.Success(it)
        }.onErrorReturn {
            // Any error emitted by the executor's Single is returned as a value here, so
            // subscribers see a successful Single carrying DataResult.Error.
            DataResult.Error(it)
        }

    /**
     * Reads the signed-in user's preferences by passing null where fetchPreferencesInfoForProxy
     * passes relId, which is the only difference between the two requests. No onErrorReturn is
     * applied, so a failed call ends the Single with an error rather than DataResult.Error.
     */
    override fun fetchPreferences(
        isAlertBannerInvoked: Boolean,
        ccpHeaderValue: String
    ): Single<DataResult<GetPreferenceResponse>> =
        remoteApiExecutor.execute<GetPreferenceResponse>(
            GetPreferencesRequest(
                kpSessionManager, buildConfiguration, settingsManager,
                isAlertBannerInvoked, gson, null, ccpHeaderValue, logger
            ),
            "NotificationSettingsProvider:PreferencesRemoteRepositoryImpl", kpSessionManager.guId
        ).map<DataResult<GetPreferenceResponse>> {
            DataResult.Success(it)
        }

    /**
     * Builds the same GetPreferencesRequest as fetchPreferences, with relId filled in and the same
     * banner flag, header value and logger.
     */
    override fun fetchPreferencesInfoForProxy(
        isAlertBannerInvoked: Boolean,
        relId: String,
        ccpHeaderValue: String
    ): Single<DataResult<GetPreferenceResponse>> =
        remoteApiExecutor.execute<GetPreferenceResponse>(
            GetPreferencesRequest(
                kpSessionManager, buildConfiguration, settingsManager,
                isAlertBannerInvoked, gson, relId, ccpHeaderValue, logger
            ),
            "NotificationSettingsProvider:PreferencesRemoteRepositoryImpl",
            kpSessionManager.guId
        ).map<DataResult<GetPreferenceResponse>> {
            DataResult.Success(it)
        }

    /**
     * Fetch proxy user's latest preferences
     */
    override fun fetchProxyPreferences(
        relId: String
    ): Single<DataResult<GetProxyPreferenceResponse>> =
        remoteApiExecutor.execute<GetProxyPreferenceResponse>(
            GetProxyPreferencesRequest(kpSessionManager, buildConfiguration, relId),
            "NotificationSettingsProvider:PreferencesRemoteRepositoryImpl",
            kpSessionManager.guId
        ).map<DataResult<GetProxyPreferenceResponse>> {
            DataResult.Success(it)
        }


    /**
     * Call the update preferences API
     */

    override fun uploadDevicePreferenceContent(
        prefList: List<Preference2?>,
        deviceId: String?,
        ccpHeaderValue: String
    ): Single<DataResult<PreferenceUpdateResponse>> =
        remoteApiExecutor.execute<PreferenceUpdateResponse>(
            UpdatePreferencesRequest(
                kpSessionManager, buildConfiguration,
                PreferenceListPayload(prefList), gson, deviceId, ccpHeaderValue, logger
            ),
            "NotificationSettingsProvider:PreferencesRemoteRepositoryImpl", kpSessionManager.guId
        ).map<DataResult<PreferenceUpdateResponse>> {
            // Success carries the server's update response unchanged; prefList was wrapped in
            // PreferenceListPayload without any filtering here, null entries included, and
            // deviceId may be null.
            DataResult.Success(it)
        }.onErrorReturn {
            // As in createDeviceProfile, upload failures come back as DataResult.Error instead of
            // an error signal.
            DataResult.Error(it)
        }


    /**
     * Builds the device app payload for device profile API
     */
    fun createDeviceAppProfileRequest(
        deviceId: String?,
        token: String?,
        status: String
    ): DeviceProfileListRequest {
        // Device name comes from NetworkUtils2, type and app name are fixed strings, and app
        // version is the constructor value, which may be null.
        val deviceInstanceRequest = DeviceProfile(
            deviceId,
            token,
            NetworkUtils2.deviceName, "ANDROID", "KpFlagship",
            appVersion, status
        )
        // The payload takes a list, so the single profile is sent as a one-element list; within
        // this class only createDeviceProfile calls this, and it always supplies the CREATE
        // status.
        return DeviceProfileListRequest(listOf(deviceInstanceRequest))
    }
}
