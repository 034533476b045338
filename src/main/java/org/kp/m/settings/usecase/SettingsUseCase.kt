/*
 * Defines the contract that settings screens use to manage notification channels and the profile
 * email and phone number behind them. It covers device-level checks, per-channel subscription
 * toggles, preference-list setup, cache reads, remote fetches and updates, and nullable content
 * properties for the screens. Remote work returns an RxJava Single wrapping DataResult, so a
 * caller gets the outcome only by subscribing. Boolean queries and Unit-returning updates are
 * synchronous.
 */
package org.kp.m.settings.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference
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
 * Only signatures are declared here, so each caller depends on whichever implementation is
 * injected.
 */
interface SettingsUseCase {
    fun isDeviceLevelNotificationEnabled(): Boolean
    /**
     * Returns Unit, so a caller learns the outcome only through later queries such as
     * isNotificationEnabled.
     */
    fun updateSubscription(notificationChannelType: String)
    fun updateTextNotificationSubscription()
    fun updateSecureMessageNotificationSubscription()
    fun updateEmailNotificationSubscription()
    fun updatePostcardNotificationSubscription()
    /**
     * DataResult<*> is star-projected, so a caller cannot read a typed payload without checking or
     * casting it.
     */
    fun updatedRemotePreference(): Single<DataResult<*>>
    /**
     * This is the only initialise method that returns a Single, emitting the
     * RttScheduleUserPreference list. The email, postcard and text variants return Unit.
     */
    fun initialisePushPreferenceList(): Single<List<RttScheduleUserPreference>>
    fun initialiseEmailPreferenceList()
    fun initialisePostcardPreferenceList()
    fun initialiseTextPreferenceList()
    /**
     * Unlike the other initialisers, this one is keyed by a channel-type string.
     */
    fun initialiseSecureMessagePreferenceList(notificationChannelType: String)
    fun emailIsNotBlank(): Boolean
    fun mobileNumberIsNotBlank(): Boolean
    fun fetchSmartNotificationAndAemContent(): Single<DataResult<*>>
    /**
     * Builds the list synchronously from one flag, with no Single involved.
     */
    fun fillNotificationChannelList(isReminderToTakeUnsubscribe: Boolean): List<NotificationChannelModel>
    fun isNotificationEnabled(notificationChannelType: String): Boolean
    fun isAutoOptInRequire(): Boolean
    fun isSessionTimedOut(): Boolean
    fun isMobileNumberChanged(updatedMobileNumber: String): Boolean
    /**
     * Takes the channel type as a string, the same key used by isNotificationEnabled and
     * updateSubscription.
     */
    fun updateAllRemotePreferences(notificationChannelType: String): Single<DataResult<*>>
    fun isLoggedInUserATeen(): Boolean
    fun isAppointmentNotificationsAvailable(): Boolean
    /**
     * Pairs with isBackPressed as a plain setter and getter of one flag.
     */
    fun setBackPressed(backPressed: Boolean)
    fun isBackPressed(): Boolean
    /**
     * Emits a Pair, so a single subscription delivers both the DataResult and the schedule
     * preferences together.
     */
    fun getPreferencesFromCache(notificationChannelType: String): Single<Pair<DataResult<*>, List<RttScheduleUserPreference>>>
    /**
     * The default of false lets Kotlin callers omit the argument. Java callers must pass it,
     * because interface defaults generate no overloads here.
     */
    fun fetchPreferences(isFromSmartNotification: Boolean = false): Single<DataResult<*>>
    fun fetchProfile(): Single<DataResult<*>>
    fun shouldNavigateToEmailUpdate(): Boolean
    fun updateProfileEmail(emailAddress: String): Single<DataResult<*>>
    fun shouldCallUpdatePhoneAPI(): Boolean
    fun updateProfilePhone(phoneNumber: String): Single<DataResult<*>>
    fun getCategoryContentDiscription(category: String, notificationChannelType: String): String
    /**
     * Declared val, so callers can only read it through this interface. profilePhone below is var
     * and can be assigned.
     */
    val profileEmail: String
    var profilePhone: String
    fun isPhoneNumberAvailable(): Boolean
    fun isCCPFeatureEnabled(): Boolean
    /**
     * If only the first three arguments are passed, communicationTypeId takes its empty default
     * and unitSelected takes false. The Unit return gives the caller no status.
     */
    fun updatePreferenceList(communicationCode: String, isSubscribeCase: Boolean, notificationChannelType: String, communicationTypeId: String = "", unitSelected: Boolean = false)
    fun updateFCMToken(): Single<DataResult<*>>
    fun emailNotificationEnabled(): Boolean
    fun textNotificationEnabled(): Boolean
    fun isPushNotificationEnabled(): Boolean
    fun postcardNotificationEnabled(): Boolean
    fun shouldShowBillingPaymentPreference(): Boolean
    fun shouldShowReminderToTakePreference(): Boolean
    fun secureMessageNotificationEnabled(): Boolean
    fun isReminderToTakeEligibleButPreferenceUnsubscribe(): Boolean
    fun updatedEmailRemotePreference(): Single<DataResult<*>>
    fun updatedTextRemotePreference(): Single<DataResult<*>>
    fun isCurrentUserPushNotificationOwner(): Boolean
    fun isEmailAddressUpdated(emailAddress: String): Boolean
    /**
     * Forms a setter and getter pair with hasSeenPushNotificationConfirmDialog.
     */
    fun setPushNotificationConfirmDialogSeen(pushNotificationConfirmDialogSeen: Boolean)
    fun hasSeenPushNotificationConfirmDialog(): Boolean
    fun isDeviceIdAvailable(): Boolean
    fun hasClinicalPreferenceEntitlement(): Boolean
    /**
     * A separate postcard variant, isAnyPreferenceSubscribedPostcard, takes the same channelName
     * argument.
     */
    fun isAnyPreferenceSubscribed(channelName: String): Boolean
    fun isReminderToTakeEntitled(): Boolean
    /**
     * Its payload type is fixed to Unit, unlike the star-projected results of the other remote
     * calls.
     */
    fun createDeviceAppProfile(): Single<DataResult<Unit>>
    fun getChannelPreferencesFromCache(notificationChannelType: String): Single<DataResult<*>>
    fun updatedChannelRemotePreference(notificationChannelType: String): Single<DataResult<*>>
    fun getEmailNotificationPreferencesFromCache(): Single<DataResult<*>>
    fun isAnyPreferenceSubscribedPostcard(channelName: String): Boolean
    fun getPostcardNotificationPreferencesFromCache(): Single<DataResult<*>>
    fun updatedPostcardRemotePreference(): Single<DataResult<*>>
    fun getTextNotificationPreferencesFromCache(): Single<DataResult<*>>
    fun getPushNotificationPreferencesFromCache(): Single<DataResult<*>>
    /**
     * This property and the content members after it are all nullable, so callers must handle an
     * absent value.
     */
    val notificationScreenContent: NotificationScreenContent?
    val emailNotificationAemContent: EmailPreferenceAemResponse?
    val updateEmailNotificationAemContent: UpdateEmailAemResponse?
    val textNotificationAemContent: TextMessageAemResponse?
    val pushNotificationAemContent: PushNotificationAemResponse?
    val confirmMobileAemContent: MobileNumberAemResponse?
    fun getChannelNotificationAemContent(notificationChannelType: String): SecureMessagePreferenceAemResponse?
    val permissionAlertContent: PermissionAlertContent?
    val myChartNotificationAemResponse: MyChartNotificationAemResponse?
    fun getPostcardNotificationAemContent(): PostcardNotificationAemResponse?
}
