/*
 * Declares the contract for notification settings. It covers loading content, profile and
 * preferences; editing and uploading preference lists; proxy-user variants; and pharmacy, banner
 * and device checks. Remote-style operations return an RxJava Single wrapping DataResult, so
 * outcomes arrive as success or error values. The remaining members are synchronous getters,
 * setters and flags.
 */
package org.kp.m.notificationsettingsprovider.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.DeviceProfileResponseModel
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProxyPreferenceResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MobileNumberAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MyChartNotificationAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationScreenContent
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationSettingsContent
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PermissionAlertContent
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceUpdateResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileResponse
import org.kp.m.notificationsettingsprovider.usecase.model.NotificationPreferenceTextData

interface NotificationSettingsProviderUseCase {
    /**
     * With no argument, isRefreshNeeded is false; pass true to ask for a refresh.
     */
    fun fetchNotificationSettingsContent(isRefreshNeeded: Boolean = false): Single<DataResult<NotificationSettingsContent>>
    /**
     * Unlike content and preference fetching, this refresh flag has no default, so every caller
     * must choose one.
     */
    fun fetchProfile(isRefreshNeeded: Boolean): Single<DataResult<GetProfileResponse>>
    fun updateProfilePhone(phone: String): Single<DataResult<GetProfileResponse>>
    fun fetchPreferences(isRefreshNeeded: Boolean = false): Single<DataResult<GetPreferenceResponse>>
    fun resetPushNotifications()
    fun updatedRemotePreference(): Single<DataResult<List<PreferenceCategories>>>
    /**
     * guid may be null, and the result carries no payload, so only success versus error matters to
     * callers.
     */
    fun turnOnPharmacyNotifications(guid: String?): Single<DataResult<Unit>>
    /**
     * Takes an explicit preference request list and an optional guid, and returns the update
     * response wrapped in DataResult.
     */
    fun uploadDevicePreferenceContent(preferences: List<Preference2>, guid: String?): Single<DataResult<PreferenceUpdateResponse>>
    fun clearPreferences()
    /**
     * communicationChannel is nullable here, whereas updatePreferenceList takes a non-null channel
     * that defaults to an empty string.
     */
    fun updatePreferenceListOnChannelAndCommunication(
        communicationCode: String,
        isChecked: Boolean,
        groupGuid: String,
        communicationChannel: String?
    )

    fun getPrefCategory(groupGuid: String): List<PreferenceCategories>

    /**
     * A caller that omits the last two arguments passes an empty channel string and isMyChartProxy
     * false.
     */
    fun updatePreferenceList(
        communicationCode: String,
        isChecked: Boolean,
        groupGuid: String,
        communicationChannel: String = "",
        isMyChartProxy: Boolean = false
    )

    /**
     * The text data argument may be null; the result has the same string-pair shape that
     * NotificationPreferenceTextMapper builds.
     */
    fun getNotificationPreferenceText(
        preferenceType: NotificationPreferenceType,
        notificationPreferenceTextData: NotificationPreferenceTextData?
    ): Single<DataResult<Pair<String, String>>>

    /**
     * The result is a nullable Boolean, so callers must handle null as a third outcome besides
     * true and false.
     */
    fun getPreferenceStatusForProxy(proxyGuid: String, communicationCode: String): Boolean?
    fun getPreferencesForAChannel(category: String): List<PreferencesItem>
    /**
     * Both parameters have defaults, so a call with no arguments asks for push-notification
     * request data with no specific preference type.
     */
    fun getPharmacyPreferenceRequestData(
        notificationChannelType: NotificationChannelType = NotificationChannelType.PUSH_NOTIFICATION,
        prefType: NotificationPreferenceType? = null
    ): List<Preference2>

    fun shouldNavigateToEmailUpdate(): Boolean

    fun getFormattedPhoneNumber(phoneNumber: String): String
    /**
     * The derived device id may be null, and callers must handle that case.
     */
    fun getDeviceId(pushRegistrationId: String): String?
    fun pharmacyNotificationsEnabledForPushOrSms(preferenceType: NotificationPreferenceType? = null): Boolean
    fun shouldShowNotificationBanner(): Boolean
    fun isDeviceIdAvailable(): Boolean

    /**
     * Proxy preferences are fetched for the given user guid and wrapped in DataResult like the
     * other fetches.
     */
    fun fetchProxyPreferences(userGuid: String): Single<DataResult<GetProxyPreferenceResponse>>
    fun setPharmacyReminderDismissedDateAndCount()

    fun isLoggedInUserATeen(): Boolean
    fun fetchPreferencesForProxy(isProxyUser: Boolean, userGuid: String): Single<DataResult<GetPreferenceResponse>>
    fun setRefillReminderBannerDismissed()

    /**
     * Each content getter from here down returns a nullable model that callers must null-check
     * before use.
     */
    fun getCachedProfileResponse(): ProfileResponse?
    fun getPreferencesContentResponse(): NotificationSettingsContent?
    fun getMyChartNotificationAemResponse(): MyChartNotificationAemResponse?
    fun getUpdateMobileNumberScreenContent(): MobileNumberAemResponse?
    fun getConfirmMobileNumberScreenContent(): MobileNumberAemResponse?
    fun getNotificationScreenContent(): NotificationScreenContent?
    fun getPharmacyPreferenceForPushChannel(): List<PreferencesItem>
    fun getPermissionAlertContent(): PermissionAlertContent?
    fun isBackPressed(): Boolean
    fun setBackPressed(isBackPressed: Boolean)
    fun isAutoOptInRequire(): Boolean
    fun setAutoOptIn(isAutoOptIn: Boolean)
    fun isGetPreferenceAPISuccess(): Boolean
    fun isGetProfileAPISuccess(): Boolean
    fun fetchProfileInfoForProxy(isProxyUser: Boolean, userGuid: String): Single<DataResult<GetProfileResponse>>
    /**
     * These proxy contact getters return nullable strings, unlike getProfileEmail and
     * getProfilePhone, which are non-null.
     */
    fun getProxyProfileEmail(userGuid: String): String?
    fun getProxyProfilePhone(userGuid: String): String?
    fun updateRemotePreferenceForProxy(userGuid: String): Single<DataResult<List<PreferenceCategories>>>
    fun isAppointmentNotificationsAvailable(): Boolean
    fun isRTTKillSwitchEnabled(): Boolean
    fun getNotificationPreferences(): List<PreferenceCategories>
    fun getProfileEmail(): String
    fun getProfilePhone(): String
    fun setProfilePhone(phone: String)
    /**
     * The declared return type is a MutableList of request items rather than a read-only List.
     */
    fun getPrefList(): MutableList<Preference2>

    fun setReminderToTakeBannerDismissedForLanding()
    fun setReminderToTakeBannerDismissedForMedList()
    fun fetchPreferencesData(userGuid: String): Single<DataResult<List<PreferenceCategories>>>
    /**
     * Returns DataResult<Unit>, which is the same shape that processDeviceAppProfileResponse
     * produces from a device profile result.
     */
    fun createDeviceAppProfile(): Single<DataResult<Unit>>
    /**
     * ProcessDeviceAppProfileFunction delegates straight to this method, so changing its behaviour
     * also changes that function object.
     */
    fun processDeviceAppProfileResponse(it: DataResult<DeviceProfileResponseModel>): DataResult<Unit>
    fun isEligibleForPushNotification(): Boolean
    fun hasClinicalPreferenceEntitlement(): Boolean
    /**
     * Takes a channel type string and relId, both non-null, and returns a plain list rather than a
     * Single.
     */
    fun getProxyPrefCategory(channelType: String, relId: String): List<PreferenceCategories>
}
