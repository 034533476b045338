package org.kp.m.settings.usecase

import io.reactivex.Single
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PostcardNotificationAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PushNotificationAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.EmailPreferenceAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MobileNumberAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MyChartNotificationAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationScreenContent
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PermissionAlertContent
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.SecureMessagePreferenceAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.TextMessageAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.UpdateEmailAemResponse
import org.kp.m.settings.NotificationChannelModel

/**
 * Settings operations across notification channels. Methods taking channelType pick the channel by
 * a plain string key.
 */
interface SettingsUseCase {

    fun initialiseTextPreferenceList()
    fun initialiseEmailPreferenceList()
    /**
     * The result is a MutableList, so callers may change it after it is returned.
     */
    fun fillNotificationChannelList(isDeviceEnabled: Boolean): MutableList<NotificationChannelModel>
    fun updateSecureMessageNotificationSubscription()
    fun updateTextNotificationSubscription()
    fun updateProfilePhone(mobileNumber: String): z<String>
    fun fetchProfile(): z<*>
    fun updateProfileEmail(emailAddress: String): z<String>
    fun updateFCMToken(): z<*>
    fun mobileNumberIsNotBlank(): Boolean
    fun emailIsNotBlank(): Boolean
    /**
     * Profile email and phone are nullable, and setProfilePhone also accepts null, so callers must
     * handle a missing value.
     */
    fun getProfileEmail(): String?
    fun getProfilePhone(): String?
    fun setProfilePhone(phone: String?)
    fun shouldNavigateToEmailUpdate(): Boolean
    /**
     * Every content getter is nullable, so each caller must cope with content being absent.
     */
    fun getMyChartNotificationAemResponse(): MyChartNotificationAemResponse?
    fun getUpdateEmailNotificationAemContent(): UpdateEmailAemResponse?
    fun getPermissionAlertContent(): PermissionAlertContent?
    fun getNotificationScreenContent(): NotificationScreenContent?
    fun getPushNotificationAemContent(): PushNotificationAemResponse?
    fun getEmailNotificationAemContent(): EmailPreferenceAemResponse?
    fun getPostcardNotificationAemContent(): PostcardNotificationAemResponse?
    fun getConfirmMobileAemContent(): MobileNumberAemResponse?
    fun getTextNotificationAemContent(): TextMessageAemResponse?
    fun getChannelNotificationAemContent(channelType: String): SecureMessagePreferenceAemResponse?
    fun fetchSmartNotificationAndAemContent(): z<Boolean>
    fun isPhoneNumberAvailable(): Boolean
    fun isEmailAddressUpdated(errorMessage: String): Boolean
    fun shouldCallUpdatePhoneAPI(): Boolean
    fun isMobileNumberChanged(enteredMobileNumber: String): Boolean
    fun shouldShowBillingPaymentPreference(): Boolean
    fun shouldShowReminderToTakePreference(): Boolean
    fun isCCPFeatureEnabled(): Boolean
    fun initialisePushPreferenceList(): z<Boolean>
    fun setBackPressed(backPressed: Boolean)
    fun updateSubscription(channelType: String)
    fun createDeviceAppProfile(): z<Boolean>
    fun isSessionTimedOut(): Boolean
    fun setPushNotificationConfirmDialogSeen(value: Boolean)
    fun hasSeenPushNotificationConfirmDialog(): Boolean
    fun isReminderToTakeEligibleButPreferenceUnsubscribe(): Boolean
    fun getEmailNotificationPreferencesFromCache(): z<Boolean>
    fun getTextNotificationPreferencesFromCache(): z<Boolean>
    fun getPushNotificationPreferencesFromCache(): z<Boolean>
    fun getPostcardNotificationPreferencesFromCache(): z<Boolean>
    fun getCategoryContentDiscription(textOnSwitch: String, textOffSwitch: String): String
    fun isDeviceIdAvailable(): Boolean
    fun isDeviceLevelNotificationEnabled(): Boolean
    fun isAnyPreferenceSubscribed(channelType: String): Boolean
    /**
     * subTitle and isEnabled are optional. A call that omits isEnabled passes false, and one that
     * omits subTitle passes an empty string.
     */
    fun updatePreferenceList(
        channelType: String,
        isSubscribed: Boolean,
        title: String,
        subTitle: String = "",
        isEnabled: Boolean = false
    )
    /**
     * forceRefresh defaults to false, so only callers that explicitly pass true request a forced
     * refresh.
     */
    fun fetchPreferences(forceRefresh: Boolean = false): z<Boolean>
    /**
     * This and getChannelPreferencesFromCache take the channel as a string key, like
     * updateSubscription and isAnyPreferenceSubscribed.
     */
    fun getPreferencesFromCache(channelType: String): z<Boolean>
    fun getChannelPreferencesFromCache(channelType: String): z<Boolean>
    fun updatedEmailRemotePreference(): z<Boolean>
    fun updatedTextRemotePreference(): z<Boolean>
    fun updatedRemotePreference(): z<Boolean>
    fun updatedChannelRemotePreference(channelType: String): z<Boolean>
    fun updateAllRemotePreferences(channelType: String): z<Boolean>
}
