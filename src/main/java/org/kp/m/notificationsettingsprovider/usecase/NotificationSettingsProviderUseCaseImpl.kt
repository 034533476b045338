/*
 * Implements the notification-settings use case, which reads and writes a user's own and proxies'
 * communication preferences and profile contact data. Remote responses are cached in the local
 * preference and profile stores. Fetch methods return the cached value unless a refresh is forced
 * or nothing is cached; otherwise they call the remote service, store the result and turn thrown
 * errors into DataResult.Error. UI toggles build up in the in-memory prefList through the two
 * updatePreferenceList methods, and updatedRemotePreference or updateRemotePreferenceForProxy then
 * uploads that list and clears it. A separate path decides whether to show a pharmacy notification
 * banner. Its one-tap turn-on gets an FCM token, creates a device profile when no device id is
 * stored, uploads pharmacy preferences and writes an audit entry.
 */
package org.kp.m.notificationsettingsprovider.usecase

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.lang.reflect.Type
import java.util.Date
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.isUserDeviceOwner
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.commons.util.StringUtil2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.checkIfGivenDaysPassedWithDate
import org.kp.m.core.config.DeveloperConfig
import org.kp.mobile.core.exhaustive
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.domain.convertToString
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType.AUTO_REFILL_PREFERENCE
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType.NEW_PRESCRIPTION_ALERT
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType.ORDER_CONFIRMATION_PREFERENCE
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType.REFILL_REMINDER_PREFERENCE
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType.REMINDER_TO_TAKE
import org.kp.m.notificationsettingsprovider.StatusType
import org.kp.m.notificationsettingsprovider.repository.local.PreferencesLocalStore
import org.kp.m.notificationsettingsprovider.repository.local.ProfileLocalStore
import org.kp.m.notificationsettingsprovider.repository.remote.PreferencesRemoteService
import org.kp.m.notificationsettingsprovider.repository.remote.ProfileRemoteService
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.DeviceProfileResponseModel
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProxyPreferenceResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MobileNumberAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MyChartNotificationAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationSettingsContent
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfilePhone
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileResponse
import org.kp.m.notificationsettingsprovider.usecase.model.NotificationPreferenceTextData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Instances come from create, as the constructor is private. Apart from the injected stores and
 * services, the only mutable state is prefList, the pending preference edits. The two
 * updatePreferenceList methods add, remove or flip its entries, and the upload methods send it and
 * then clear it. fetchPreferencesData also clears it after a refetch. getPrefList hands out this
 * same list object.
 */
internal class NotificationSettingsProviderUseCaseImpl private constructor(
    private val preferencesLocalRepository: PreferencesLocalStore,
    private val preferencesRemoteRepository: PreferencesRemoteService,
    private val profileRemoteRepository: ProfileRemoteService,
    private val profileLocalRepository: ProfileLocalStore,
    internal val settingsManager: AppSettingsStore,
    private val aemContentRepository: AemContentRepository,
    private val gson: Gson,
    private val sessionManager: SessionManager,
    private val entitlementsManager: EntitlementRepository,
    private val killSwitch: KillSwitch,
    private val featureFlagEnabled: Boolean,
    private val buildConfiguration: BuildConfiguration,
    private val developerConfig: DeveloperConfig,
    private val application: Application,
    private val auditLoggerUseCase: AuditLoggerUseCase,
    internal val logger: KaiserDeviceLog
) : NotificationSettingsProviderUseCase {

    // List for storing the preferences detail
    private var prefList: MutableList<Preference2> = mutableListOf()

    /**
     * Holds the fixed keys, audit texts and limits used below, plus the create factory.
     */
    companion object {
        private const val TAG = "NotificationSettingsProvider:NotificationSettingsProviderUseCaseImpl"
        // Pattern handed to PhoneNumberFormatter.formatPhoneNumber; the profile phone kept in the
        // local store is the output of that call, and getProfilePhone returns it in that form.
        private const val FORMAT = "{0}-{1}-{2}"
        // Event name given to the audit logger, with MOBILE_PROFILE_PREFERENCES and KP_BFFPNP, for
        // both success and failure of a one-tap pharmacy turn-on.
        private const val RY_TURN_ON_NTFCN_ONE_TAP = "RX_TURN_ON_NTFCN_ONE_TAP"
        private const val MOBILE_PROFILE_PREFERENCES = "Mobile Profile and Preferences"
        private const val KP_BFFPNP = "Kp Mobile Bff Pnp"
        // Success audit template; its single %s receives the screen name passed to
        // turnOnPharmacyNotifications.
        private const val RX_PUSH_NOTIFICATION_TURN_ON =
            "Member successfully turned on pharmacy push notifications (new Rx, refill reminders, order updates, pickup reminders) from the %s screen."
        // Failure audit template; the first %s is the screen name and the second is the exception
        // text built in logTurnOnResult.
        private const val PHARMACY_TURN_ON_FAILURE =
            "Member attempted to turn on pharmacy push notifications (new Rx, refill reminders, order updates, pickup reminders) from the %s screen but there was a failure in saving the member's preferences. Exception: %s"
        // After a dismissal the pharmacy banner waits this many days, and after
        // PHARMACY_DISMISS_COUNT_MAX dismissals it stays hidden. Example: with two dismissals the
        // banner may return 30 days after the second one. The third dismissal raises the count to
        // 3, and isPharmacyBannerDueForDisplay then returns false.
        private const val PHARMACY_30_DAY_LOOP_DAYS = 30
        private const val PHARMACY_DISMISS_COUNT_MAX = 3
        // Kill-switch key that, together with the reminders-to-take entitlement, decides whether
        // REMINDER_TO_TAKE entries stay in channel lists and uploads.
        private const val KS_RTT = "KS_RTT"
        // Category id of the pharmacy group; the banner checks, the teen check and the pharmacy
        // request builder all match categories on it.
        private const val PHAR_GROUP_ID = "PHAR"
        private const val EMPTY_STRING = ""
        // Placeholder inside channel image URLs, replaced with the environment's image URL in
        // replaceImageUrlPlaceholders.
        private const val PERCENT_STRING = "%@"
        // These three constants drive getFormattedPhoneNumber, and the dash is also stripped
        // before a phone number is sent or formatted.
        private const val US_PHONE_NUMBER_SEPARATOR_DASH = "-"
        private const val CLOSE_PARENTHESIS = ")"
        private const val REG_EX_SPECIAL_CHARS = "[( ]"
        // Compared with category ids, not communication codes, in
        // isAppointmentNotificationsAvailable.
        private const val INVALID_APPOINTMENT_COMM_CODE = "APTS"

        // Only way to build the use case; each argument goes to the private constructor in the
        // same order.
        fun create(
            preferencesLocalRepository: PreferencesLocalStore,
            preferencesRemoteRepository: PreferencesRemoteService,
            profileRemoteRepository: ProfileRemoteService,
            profileLocalRepository: ProfileLocalStore,
            settingsManager: AppSettingsStore,
            aemContentRepository: AemContentRepository,
            gson: Gson,
            sessionManager: SessionManager,
            entitlementsManager: EntitlementRepository,
            killSwitch: KillSwitch,
            featureFlagEnabled: Boolean,
            buildConfiguration: BuildConfiguration,
            developerConfig: DeveloperConfig,
            application: Application,
            auditLoggerUseCase: AuditLoggerUseCase,
            logger: KaiserDeviceLog
        ): NotificationSettingsProviderUseCase {
            return NotificationSettingsProviderUseCaseImpl(
                preferencesLocalRepository,
                preferencesRemoteRepository,
                profileRemoteRepository,
                profileLocalRepository,
                settingsManager,
                aemContentRepository,
                gson,
                sessionManager,
                entitlementsManager,
                killSwitch,
                featureFlagEnabled,
                buildConfiguration,
                developerConfig,
                application,
                auditLoggerUseCase,
                logger
            )
        }
    }

    /**
     * True once fetchPreferences has cached a response. clearPreferences, which a successful
     * one-tap pharmacy turn-on also calls, makes it false again until the next fetch.
     */
    override fun isGetPreferenceAPISuccess(): Boolean =
        preferencesLocalRepository.getPreferencesResponse() != null

    override fun setBackPressed(isBackPressedEmail: Boolean) {
        profileLocalRepository.setBackPressed(isBackPressedEmail)
    }

    override fun isBackPressed(): Boolean {
        return profileLocalRepository.isBackPressed()
    }

    override fun setProfilePhone(phone: String) {
        profileLocalRepository.setProfilePhone(phone)
    }

    /**
     * Returns the saved smart-notification content unless a refresh is forced or nothing is saved
     * yet; in that case fetchAemPreferencesContent loads it and replaces the saved copy.
     */
    override fun fetchNotificationSettingsContent(forceRefreshAll: Boolean): Single<DataResult<NotificationSettingsContent>> {
        val savedContent = preferencesLocalRepository.getPreferencesContentResponse()
        return if (forceRefreshAll || savedContent == null) {
            fetchAemPreferencesContent()
        } else {
            Single.just(DataResult.Success(savedContent))
        }
    }

    /**
     * Cache-first read of the user's own preferences. A forced refresh or an empty cache goes to
     * the remote service, which receives whether push registration is still needed and the
     * clinical entitlement as a string.
     */
    override fun fetchPreferences(forceRefreshAll: Boolean): Single<DataResult<GetPreferenceResponse>> {
        val storedPreference = preferencesLocalRepository.getPreferencesResponse()

        if (!forceRefreshAll && storedPreference != null)
            return Single.just(DataResult.Success(storedPreference))

        return preferencesRemoteRepository.fetchPreferences(
            needsPushRegistration(),
            hasClinicalPreferenceEntitlement().convertToString()
        ).map { result ->
            when (result) {
                is DataResult.Success -> {
                    // The cache gets a copy passed through filterEmptyCategories, so later
                    // getPrefCategory reads see no items with blank codes outside the mail
                    // channel.
                    preferencesLocalRepository.setPreferencesResponse(filterEmptyCategories(result.data))
                    // Records whether registration was needed at fetch time; isAutoOptInRequire
                    // reads this flag, and it changes how updatePreferenceList and
                    // updatedRemotePreference behave.
                    preferencesLocalRepository.setAutoOptIn(needsPushRegistration())
                }
                else -> settingsManager.setPreferenceApiStatus(false)
            }
            // The remote result is returned as received, so the caller of a fetch gets the
            // unfiltered data while the cache holds the filtered copy.
            result
        }.onErrorReturn {
            // A thrown error becomes DataResult.Error instead of failing the Single. Like a
            // non-success result, it marks the preference API as failed, and
            // shouldShowNotificationBanner checks that status first.
            settingsManager.setPreferenceApiStatus(false)
            DataResult.Error(it)
        }
    }

    /**
     * Merges the items of every category in the channel into one list. REMINDER_TO_TAKE items are
     * kept only when the RTT kill switch reports the feature enabled and the user also holds the
     * reminders-to-take entitlement.
     */
    override fun getPreferencesForAChannel(channelName: String): List<PreferencesItem> {
        val preferenceList = mutableListOf<PreferencesItem>()
        getPrefCategory(channelName).forEach { category ->
            preferenceList.addAll(category.preferences)
        }

        val resultList = preferenceList.toMutableList()
        if (!(killSwitch.getFeatureEnabled(KS_RTT) && entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_REMINDERS_TO_TAKE_MEDICATION))) {
            resultList.removeIf { it.communicationCode == REMINDER_TO_TAKE.communicationCode }
        }

        return resultList
    }

    override fun getNotificationPreferences(): List<PreferenceCategories> {
        return preferencesLocalRepository.getAllPreferencesCategories()
    }

    /**
     * Returns the items of the push channel's pharmacy category, or an empty list when that
     * channel has no pharmacy category.
     */
    override fun getPharmacyPreferenceForPushChannel(): List<PreferencesItem> {
        val channelName = NotificationChannelType.PUSH_NOTIFICATION.type

        // Get the pharmacy category of the push channel
        val prefCategories = preferencesLocalRepository.getPrefCategory(channelName)
        val pharmacyCategory = prefCategories.find { it.categoryId == PHAR_GROUP_ID }
        return pharmacyCategory?.preferences ?: emptyList()
    }

    override fun setReminderToTakeBannerDismissedForMedList() {
        settingsManager.setReminderToTakeBannerDismissedStatusForMedication(true)
    }

    override fun setReminderToTakeBannerDismissedForLanding() {
        settingsManager.setReminderToTakeBannerDismissedStatusForLanding(true)
    }

    /**
     * Always goes remote, because fetchPreferences is called with a forced refresh. Any
     * non-success, including a network error already turned into an Error, is reported as a
     * SYSTEM_ERROR RemoteApiException.
     */
    override fun fetchPreferencesData(notificationChannelType: String): Single<DataResult<List<PreferenceCategories>>> {
        return fetchPreferences(true).map { notificationPreference ->
            when (notificationPreference) {
                is DataResult.Success -> {
                    // If the refetch shows pharmacy notifications on for push or SMS, the
                    // take-over flag is set, and hasPharmacyNotificationsOrTakeOver then keeps the
                    // pharmacy banner hidden.
                    if (pharmacyNotificationsEnabledForPushOrSms()) {
                        settingsManager.setTakeOverNotificationTurnedOn(true)
                    }
                    // Pending edits are dropped once the refetched preferences are cached;
                    // updatedRemotePreference relies on this to empty its list after a successful
                    // upload.
                    prefList.clear()
                    DataResult.Success(getPrefCategory(notificationChannelType))
                }
                else -> DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
            }
        }
    }

    override fun getPrefCategory(channelName: String): List<PreferenceCategories> {
        return preferencesLocalRepository.getPrefCategory(channelName)
    }

    override fun isAutoOptInRequire(): Boolean {
        return preferencesLocalRepository.isAutoOptInRequire()
    }

    override fun setAutoOptIn(autoOptIn: Boolean) {
        preferencesLocalRepository.setAutoOptIn(autoOptIn)
    }

    /**
     * True when no profile email is stored and the user has not backed out of the email step, as
     * recorded through setBackPressed.
     */
    override fun shouldNavigateToEmailUpdate(): Boolean =
        (profileLocalRepository.getProfileEmail().isBlank()) && !profileLocalRepository.isBackPressed()

    /**
     * This getter and the content getters below read only the saved smart-notification content.
     * They return null when nothing is saved, for instance after fetchAemPreferencesContent
     * cleared the cache on a failed load.
     */
    override fun getPreferencesContentResponse() =
        preferencesLocalRepository.getPreferencesContentResponse()

    override fun getPermissionAlertContent() =
        preferencesLocalRepository.getPreferencesContentResponse()?.smartNotifications?.permissionAlert

    override fun getNotificationScreenContent() =
        preferencesLocalRepository.getPreferencesContentResponse()?.smartNotifications?.notificationScreenContent

    override fun getMyChartNotificationAemResponse(): MyChartNotificationAemResponse? =
        preferencesLocalRepository.getPreferencesContentResponse()?.smartNotifications?.myChartNotificationAemResponse

    override fun getConfirmMobileNumberScreenContent(): MobileNumberAemResponse? =
        preferencesLocalRepository.getPreferencesContentResponse()?.smartNotifications?.confirmMobileNumberAemResponse

    override fun getUpdateMobileNumberScreenContent(): MobileNumberAemResponse? =
        preferencesLocalRepository.getPreferencesContentResponse()?.smartNotifications?.updateMobileNumberScreen

    /**
     * Drops the cached preference response, so the next fetchPreferences call goes to the remote
     * service and isGetPreferenceAPISuccess reports false until then.
     */
    override fun clearPreferences() {
        preferencesLocalRepository.setPreferencesResponse(null)
    }

    /**
     * Cache-first read of the user's profile. A remote success stores the profile, email and phone
     * before the result is passed on as received, and thrown errors become DataResult.Error.
     */
    override fun fetchProfile(forceRefreshAll: Boolean): Single<DataResult<GetProfileResponse>> {
        val cachedProfile = profileLocalRepository.getProfileResponse()
        return if (!forceRefreshAll && cachedProfile != null) {
            Single.just(DataResult.Success(cachedProfile))
        } else {
            profileRemoteRepository.fetchProfile().map { getProfileResponse ->

                when (getProfileResponse) {
                    is DataResult.Success -> {
                        val data = getProfileResponse.data
                        with(profileLocalRepository) {
                            // Stores the whole response, then the email and display phone
                            // separately; shouldNavigateToEmailUpdate and getProfilePhone read
                            // these stored values, not the response.
                            setProfileResponse(data)
                            setProfileEmail(data.profileResponse.email.address)
                            // Null phone entries are dropped first, and updateProfilePhoneNumber
                            // keeps only the one with displayOrder 1.
                            updateProfilePhoneNumber(null, data.profileResponse.phone.filterNotNull())
                        }
                    }
                    is DataResult.Error -> DataResult.Error(exception = getProfileResponse.exception)
                    else -> DataResult.Error()
                }

                getProfileResponse
            }.onErrorReturn { DataResult.Error(it) }
        }
    }

    /**
     * True whenever any profile response is cached, even one from an earlier session of calls.
     */
    override fun isGetProfileAPISuccess(): Boolean = getCachedProfileResponse() != null

    override fun updateProfilePhone(
        phoneNumber: String
    ): Single<DataResult<GetProfileResponse>> {
        // The request goes out only when the new number differs from the stored profile phone; an
        // equal number returns an Error result without any network call.
        return if (getProfilePhone() != phoneNumber) {
            // Dashes are stripped before sending, e.g. 555-123-4567 becomes 5551234567. The cached
            // profile goes along with it, and a forced profile refetch then refreshes the stored
            // phone and email.
            val profilePhoneNum = phoneNumber.replace(US_PHONE_NUMBER_SEPARATOR_DASH, "")
            val cachedProfileResponse = getCachedProfileResponse()
            return profileRemoteRepository.updatePhoneNumberInProfile(
                profilePhoneNum,
                cachedProfileResponse
            ).flatMap { fetchProfile(true) }
                .onErrorReturn { DataResult.Error(it) }
        } else {
            Single.just(DataResult.Error(Throwable("Profile Phone unavailable hence no action required")))
        }
    }

    /**
     * Turns a display number into dashed form. Example: in (555) 123-4567 the closing parenthesis
     * becomes a dash, giving (555- 123-4567. The regex then removes the opening parenthesis and
     * the space, giving 555-123-4567.
     */
    override fun getFormattedPhoneNumber(phoneNumber: String): String {
        return phoneNumber
            .replace(CLOSE_PARENTHESIS, US_PHONE_NUMBER_SEPARATOR_DASH)
            .replace(REG_EX_SPECIAL_CHARS.toRegex(), "")
    }

    /**
     * Only the push channel carries a device id; Preference2 entries built for any other channel
     * get null.
     */
    override fun getDeviceId(notificationChannelType: String): String? {
        return if (isPushChannel(notificationChannelType)) getPushDeviceId() else null
    }

    /**
     * Returns push registration to an unregistered state. Clearing the owner guid and device id
     * makes isDeviceIdAvailable false and needsPushRegistration true, and the confirm dialog is
     * marked unseen. updatedRemotePreference calls this when an upload returns neither Success nor
     * Error.
     */
    override fun resetPushNotifications() {
        logger.d(TAG, "Clearing FCM data")

        setAutoOptIn(true)
        settingsManager.run {
            setRegisteredOwnerGuid(null)
            clearOldPushNotificationId()
            setPushNotificationDeviceId(null)
            setPushNotificationConfirmDialogSeen(false)
        }

        setAutoOptIn(true)
    }

    override fun getProfilePhone(): String {
        return profileLocalRepository.getProfilePhone()
    }

    override fun getProfileEmail(): String {
        return profileLocalRepository.getProfileEmail()
    }

    override fun getCachedProfileResponse(): ProfileResponse? =
        profileLocalRepository.getProfileResponse()?.profileResponse

    override fun getProxyProfilePhone(relId: String): String? =
        profileLocalRepository.getProxyProfilePhone(relId)

    override fun getProxyProfileEmail(relId: String): String? =
        profileLocalRepository.getProxyProfileEmail(relId)

    /**
     * Display pharmacy notification preference banner only if
     * 1) The preference API call succeeded.
     * 2) Device owner is an adult.
     * 3) User is eligible for push notifications and has the pharmacy banner entitlement.
     * 4) Notifications are enabled for the app.
     * 5) Pharmacy notifications are not all turned on and the take over notification is not turned on.
     * 6) Banner was never dismissed, or dismissed less than 3 times and 30 days have passed since.
     */
    override fun shouldShowNotificationBanner(): Boolean {
        // The checks stop at the first false. preferenceApiStatus is set to false by the failure
        // paths of fetchPreferences, device-profile creation and updatePharmacyPreferences, so any
        // of those failures hides the banner.
        return settingsManager.preferenceApiStatus()
                && canShowPharmacyPushBanner()
                && arePushNotificationsEnabled()
                && !hasPharmacyNotificationsOrTakeOver()
                && isPharmacyBannerDueForDisplay()
    }

    /**
     * Checks the stored push device id, which storeDeviceAppProfile sets and
     * resetPushNotifications clears.
     */
    override fun isDeviceIdAvailable(): Boolean =
        StringUtil2.isNotBlank(settingsManager.getPushNotificationDeviceId())

    /**
     * Tells whether pharmacy notifications are already on. It pools pharmacy items from push,
     * adding SMS only when a profile phone is stored, and leaves out REMINDER_TO_TAKE and
     * AUTO_REFILL. A null preferenceType keeps every code; otherwise only that code is kept.
     */
    override fun pharmacyNotificationsEnabledForPushOrSms(preferenceType: NotificationPreferenceType?): Boolean {
        val pushOptions = filterPharmacyPreferences(
            channelType = NotificationChannelType.PUSH_NOTIFICATION,
            preferenceType = preferenceType
        )

        val filteredResult = if (getProfilePhone().isNotKpBlank()) {
            val smsOptions = filterPharmacyPreferences(
                channelType = NotificationChannelType.TEXT_MESSAGE,
                preferenceType = preferenceType
            )
            pushOptions + smsOptions
        } else {
            pushOptions
        }


        val optionsWithRefillRxExcluded = excludePreferenceTypes(
            preferencesList = filteredResult,
            preferenceTypesToExclude = listOf(REMINDER_TO_TAKE, AUTO_REFILL_PREFERENCE)
        )

        // Each communication code needs at least one item, in either channel, that is subscribed
        // and has a group id. Example: refill reminders unsubscribed on push but subscribed with a
        // group id on SMS counts as on. With no pharmacy items left, all over the empty list
        // returns true.
        return optionsWithRefillRxExcluded
            .groupBy { it.communicationCode }
            .map { preference -> preference.value.any { !it.unsubscribe && it.groupId.isNotKpBlank() } }
            .all { it }
    }

    /**
     * Records the dismissal time, which is the debug take-over date when one is set, and raises
     * the stored count by one; isPharmacyBannerDueForDisplay reads both.
     */
    override fun setPharmacyReminderDismissedDateAndCount() {
        val dismissDate = getCurrentTimeOrTakeOverMillis()
        val dismissCount = getPharmacyDismissCount() + 1
        settingsManager.setPharmacyReminderBannerDismissDateAndCount(dismissDate, dismissCount)
    }

    /**
     * One-tap turn-on of pharmacy notifications. With a device id stored it uploads the pharmacy
     * preferences directly. Otherwise it first gets an FCM token and creates a device profile, and
     * uploads only if that step returns Success. Failures end as DataResult.Error rather than a
     * failed Single, and are audited when screenName is non-null.
     */
    override fun turnOnPharmacyNotifications(screenName: String?): Single<DataResult<Unit>> {
        //Check device id is available or not
        return if (isDeviceIdAvailable()) {
            updatePharmacyPreferences(screenName = screenName)
        } else {
            //If not available, create a device profile. If the device profile creation succeeds proceeds
            // to update the pharmacy preference. If either one fails, returns the error.
            createDeviceAppProfile()
                .flatMap { dataResult ->
                    if (dataResult is DataResult.Success) {
                        updatePharmacyPreferences(screenName = screenName)
                    } else {
                        // A failed profile creation also marks the preference API as failed, which
                        // hides the banner, and is audited as a turn-on failure.
                        settingsManager.setPreferenceApiStatus(false)
                        val error = DataResult.Error(
                            IllegalStateException(
                                "Device App Profile API failed"
                            )
                        )
                        logTurnOnResult(screenName = screenName, exception = error.exception)
                        Single.just(error)
                    }
                }
                .onErrorReturn {
                    // Catches errors thrown upstream, such as the FCM token failure emitted by
                    // subscribeFcmToken; updatePharmacyPreferences already turns its own thrown
                    // errors into results.
                    logTurnOnResult(screenName = screenName, exception = it)
                    DataResult.Error(it)
                }
        }
    }

    /**
     * Always calls the remote service. On success it stores the per-code subscription statuses
     * under relId, and getPreferenceStatusForProxy reads them back later.
     */
    override fun fetchProxyPreferences(relId: String): Single<DataResult<GetProxyPreferenceResponse>> {
        return preferencesRemoteRepository.fetchProxyPreferences(relId)
            .doOnSuccess { dataResult ->
                if (dataResult is DataResult.Success) {
                    preferencesLocalRepository.setPreferencesForProxy(
                        relId,
                        dataResult.data.preferencesStatus
                    )
                }
            }
            .onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Proxy form of fetchProfile, with the same cache-first rule and storage steps, but keyed by
     * relId so each proxy's profile, email and phone are kept apart from the user's own.
     */
    override fun fetchProfileInfoForProxy(forceRefreshAll: Boolean, relId: String): Single<DataResult<GetProfileResponse>> {
        val cachedProfile = profileLocalRepository.getProxyProfileResponse(relId)
        return if (!forceRefreshAll && cachedProfile != null) {
            Single.just(DataResult.Success(cachedProfile))
        } else {
            // Fetch user profile data from network API.
            profileRemoteRepository.fetchProxyProfileInfo(relId).map { getProfileResponse ->
                // Save the user profile data to the local repository.
                when (getProfileResponse) {
                    is DataResult.Success -> {
                        val data = getProfileResponse.data
                        profileLocalRepository.setProxyProfileResponse(relId, data)
                        profileLocalRepository.setProxyProfileEmail(
                            relId,
                            data.profileResponse.email.address
                        )
                        // Passing relId stores the phone in the proxy's slot instead of the user's
                        // own profile phone.
                        updateProfilePhoneNumber(relId, data.profileResponse.phone.filterNotNull())
                    }
                    is DataResult.Error -> DataResult.Error(exception = getProfileResponse.exception)
                    else -> DataResult.Error()
                }
                getProfileResponse
            }.onErrorReturn { DataResult.Error(it) }
        }
    }

    /**
     * Cache-first proxy preference fetch keyed by relId. Unlike fetchPreferences, the response is
     * stored without filterEmptyCategories, and a failure leaves the preference API status
     * untouched. It still writes the shared auto opt-in flag.
     */
    override fun fetchPreferencesForProxy(forceRefreshAll: Boolean, relId: String): Single<DataResult<GetPreferenceResponse>> {
        val proxyPreferenceResponse = preferencesLocalRepository.getProxyPreferencesResponse(relId)
        return if (!forceRefreshAll && proxyPreferenceResponse != null) {
            Single.just(DataResult.Success(proxyPreferenceResponse))
        } else {
            // Fetch user preference data from network API.
            preferencesRemoteRepository.fetchPreferencesInfoForProxy(
                needsPushRegistration(),
                relId,
                hasClinicalPreferenceEntitlement().convertToString()
            ).map { getPreferencesResponse ->
                // Save the user preferences data to the local repository.
                if (getPreferencesResponse is DataResult.Success) {
                    val data = getPreferencesResponse.data
                    preferencesLocalRepository.setProxyPreferencesResponse(relId, data)
                    preferencesLocalRepository.setAutoOptIn(needsPushRegistration())
                }
                getPreferencesResponse
            }.onErrorReturn {
                DataResult.Error(it)
            }
        }
    }

    /**
     * Uploads pending edits for the proxy identified by relId and clears them on success; with
     * nothing pending, no upload is made. Either way the result lists the proxy's email-channel
     * categories read from the local store, without a refetch.
     */
    override fun updateRemotePreferenceForProxy(relId: String): Single<DataResult<List<PreferenceCategories>>> {
        return if (prefList.isNotEmpty()) {
            return uploadDevicePreferenceContent(
                prefList, relId
            ).flatMap { //upload
                // Response generated from Preference remote repository uploadDevicePreferenceContent API.
                when (it) {
                    is DataResult.Success -> {
                        prefList.clear()
                        Single.just(
                            DataResult.Success(
                                getProxyPrefCategory(
                                    NotificationChannelType.EMAIL.type,
                                    relId
                                )
                            )
                        )
                    }
                    is DataResult.Error -> {
                        // Error results keep their exception; any other non-success result becomes
                        // an Error without one.
                        Single.just(DataResult.Error(exception = it.exception))
                    }
                    else -> {
                        Single.just(DataResult.Error())
                    }
                }.exhaustive
            }
        } else {
            Single.just(
                DataResult.Success(
                    preferencesLocalRepository.getProxyPrefCategory(
                        NotificationChannelType.EMAIL.type, relId
                    )
                )
            )
        }
    }


    /**
     * Records a toggle in the pending list. In auto opt-in mode on the push channel, it only flips
     * unsubscribe on an existing entry for the code and never adds one. Otherwise it toggles: an
     * existing entry is removed, cancelling the change, and a missing one is added with the
     * inverted checked state.
     */
    override fun updatePreferenceList(
        communicationCode: String,
        isChecked: Boolean,
        notificationChannelType: String,
        communicationTypeId: String,
        isEditable: Boolean,
    ) {
        if (isAutoOptInRequire() && isPushChannel(notificationChannelType)) {
            // The state of 'Unsubscribe' is determined by the isChecked flag, inverted to match the API expectation.
            prefList.firstOrNull {
                // Matches on the code alone, so the first entry with that code is changed whatever
                // its channel.
                it.communicationCode == communicationCode
            }?.apply {
                //API expects opposite value for preferences
                unsubscribe = !isChecked
            }
        } else {
            // Find the preference for the given communication code.
            val preference = prefList.reversed().lastOrNull {
                // Taking the last match of the reversed list picks the earliest matching entry in
                // the original order. Example: unchecking code X adds an entry with unsubscribe
                // true, and checking X again finds and removes it, leaving no pending change for
                // X.
                it.communicationCode == communicationCode
            }

            // If the preference doesn't exist or the existing item can't be removed, add a new entry.
            if (preference == null || !prefList.remove(preference)) {
                // Iterate through all the available preference and communication codes,
                // find the group id associated with the selected communication code
                // for the specified communication channel and add to the pref list.
                val deviceId = getDeviceId(notificationChannelType)
                // The group id comes from the user's own cached categories for this channel; with
                // no match the entry is sent with an empty group id.
                val groupId = findPreferenceByChannel(communicationCode, notificationChannelType)?.groupId ?: EMPTY_STRING
                // Inversing the state of isChecked flag as API expects for preference.
                prefList.add(
                    Preference2(
                        communicationCode, notificationChannelType, deviceId, groupId, !isChecked, communicationTypeId, isEditable
                    )
                )
            }
        }
    }

    /**
     * Toggles like updatePreferenceList, but a match needs both code and channel, so the same code
     * on push and on email is tracked as two separate entries.
     */
    override fun updatePreferenceListOnChannelAndCommunication(
        communicationCode: String,
        isChecked: Boolean,
        notificationChannelType: String,
        preferenceId: String?,
    ) {
        val preference = prefList.firstOrNull {
            it.communicationCode == communicationCode && it.communicationChannel == notificationChannelType
        }

        // If the preference doesn't exist or the existing item can't be removed, add a new entry.
        if (preference == null || !prefList.remove(preference)) {
            // Iterate through all the available preference and communication codes,
            // find the group id associated with the selected communication code
            // for the specified communication channel and add to the pref list.
            val deviceId = getDeviceId(notificationChannelType)
            // With preferenceId set, the group id is looked up in that id's proxy categories,
            // otherwise in the user's own categories for the channel; a missing match gives an
            // empty group id.
            val groupId =
                (if (preferenceId != null) {
                    findPreferenceByCommunicationCode(preferenceId, communicationCode, notificationChannelType)
                } else {
                    findPreferenceByChannel(communicationCode, notificationChannelType)
                })?.groupId ?: EMPTY_STRING
            // Inversing the state of isChecked flag as API expects for preference.
            prefList.add(
                Preference2(
                    communicationCode,
                    notificationChannelType,
                    deviceId,
                    groupId,
                    !isChecked
                )
            )
        }
    }

    override fun getPreferenceStatusForProxy(relId: String, communicationCode: String): Boolean? {
        return preferencesLocalRepository.getPreferenceForProxy(relId, communicationCode)
    }

    /**
     * Uploads the user's pending edits. When auto opt-in is not required and nothing is pending,
     * it returns the cached push categories without a call. In auto opt-in mode an upload is made
     * even for an empty list.
     */
    override fun updatedRemotePreference(): Single<DataResult<List<PreferenceCategories>>> {
        return if (!isAutoOptInRequire() && prefList.isEmpty()) {
            Single.just(DataResult.Success(preferencesLocalRepository.getPrefCategory(NotificationChannelType.PUSH_NOTIFICATION.type)))
        } else {
            // REMINDER_TO_TAKE entries are removed first when the RTT kill switch is off and the
            // entitlement is missing; the list is changed in place.
            prefList = removeRttPreferencesIfDisabled(prefList)
            // Response generated from Preference remote repository uploadDevicePreferenceContent API.
            uploadDevicePreferenceContent(prefList, null).flatMap {
                when (it) {
                    is DataResult.Success -> {
                        // Must run before fetchPreferencesData, which clears prefList; the refill
                        // check reads the entries that were just uploaded.
                        setRefillReminderBannerDismissed()
                        // On success the preferences are refetched, and the push categories are
                        // returned from the new cache.
                        fetchPreferencesData(NotificationChannelType.PUSH_NOTIFICATION.type)
                    }
                    is DataResult.Error -> Single.just(DataResult.Error(exception = it.exception))
                    else -> {
                        resetPushNotifications()
                        Single.just(DataResult.Error())
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Returns the live list, not a copy, so any change made through it alters what the next upload
     * sends.
     */
    override fun getPrefList(): MutableList<Preference2> = prefList

    /**
     * Builds the title and accessible title for a managed notification. Refill reminder, reminder
     * to take, order confirmation and new prescription use the per-channel builder, and auto
     * refill uses only the SMS phone text. Any other type, or null text data, gives an Error.
     */
    override fun getNotificationPreferenceText(
        notificationPreferenceType: NotificationPreferenceType,
        preferenceTextData: NotificationPreferenceTextData?
    ): Single<DataResult<Pair<String, String>>> {
        if (preferenceTextData != null) {
            return when (notificationPreferenceType) {
                REFILL_REMINDER_PREFERENCE, REMINDER_TO_TAKE, ORDER_CONFIRMATION_PREFERENCE, NEW_PRESCRIPTION_ALERT -> {
                    buildManageNotificationText(
                        notificationPreferenceType.communicationCode, preferenceTextData
                    )
                }
                AUTO_REFILL_PREFERENCE -> {
                    buildAutoRefillText(preferenceTextData)
                }
                else -> {
                    Single.just<DataResult<Pair<String, String>>>(
                        DataResult.Error(
                            IllegalStateException("Manage Notification text not available for the notification preference type")
                        )
                    )
                }
            }.exhaustive

        } else {
            return Single.just(
                DataResult.Error(
                    IllegalStateException("No text available for generating manage notification preference text")
                )
            )
        }
    }

    /**
     * Single upload path for the user's own edits (proxyUserId null) and for a proxy's; the
     * clinical entitlement flag is always sent with them as a string.
     */
    override fun uploadDevicePreferenceContent(
        prefList: List<Preference2>,
        proxyUserId: String?
    ) = preferencesRemoteRepository.uploadDevicePreferenceContent(
        prefList,
        proxyUserId,
        hasClinicalPreferenceEntitlement().convertToString()
    )

    /**
     * Without the pharmacy medications entitlement the user is treated as a teen. With it but no
     * cached categories, the user is not a teen. Otherwise the user is a teen exactly when no
     * category has the pharmacy id.
     */
    override fun isLoggedInUserATeen(): Boolean {
        val pharmacyMedicationsEntitlement = entitlementsManager.hasEntitlementForSelf(
            Entitlement.PHARMACY_MEDICATIONS
        )

        val notificationPreferenceCategories = getNotificationPreferences()

        return when {
            !pharmacyMedicationsEntitlement -> true
            notificationPreferenceCategories.isEmpty() -> false
            else -> notificationPreferenceCategories.all { it.categoryId != PHAR_GROUP_ID }
        }
    }

    /**
     * Gets the FCM token, then registers a device profile with it, and
     * processDeviceAppProfileResponse stores the returned device id. A non-success token result
     * becomes an Error, while a token failure arrives as an error that fails the Single.
     */
    override fun createDeviceAppProfile(): Single<DataResult<Unit>> {
        return createDeviceAppProfileSource()
            .flatMap {
                when(it) {
                    is DataResult.Success -> {
                        val token = it.data
                        preferencesRemoteRepository.createDeviceProfile(
                            null,
                            token
                        ).map(::processDeviceAppProfileResponse)
                    }
                    else -> Single.just(DataResult.Error())
                }.exhaustive
            }
    }

    /**
     * Marks the refill reminder banner dismissed when the pending list holds a refill reminder
     * entry being turned on (unsubscribe false); updatedRemotePreference calls it right after a
     * successful upload.
     */
    override fun setRefillReminderBannerDismissed() {
        val isRefillPrefAvailable = prefList.firstOrNull { pref ->
            pref.communicationCode == REFILL_REMINDER_PREFERENCE.communicationCode
                    && !pref.unsubscribe
        }
        if (isRefillPrefAvailable != null) {
            settingsManager.setRefillReminderBannerDismissed(true)
        }
    }

    override fun isRTTKillSwitchEnabled(): Boolean {
        // Reads only the kill switch, not the entitlement that the list filters also check.
        return killSwitch.getFeatureEnabled(KS_RTT)
    }

    /**
     * True when any cached category has the id INVALID_APPOINTMENT_COMM_CODE.
     */
    override fun isAppointmentNotificationsAvailable(): Boolean {
        return getNotificationPreferences().any { pref ->
            pref.categoryId == INVALID_APPOINTMENT_COMM_CODE
        }
    }

    /**
     * Removes REMINDER_TO_TAKE entries in place only when the kill switch is off and the
     * entitlement is missing; if either one is present the entries stay. Returns the same list
     * object it was given.
     */
    private fun removeRttPreferencesIfDisabled(groupedList: MutableList<Preference2>): MutableList<Preference2> {
        if (!killSwitch.getFeatureEnabled(KS_RTT) && !entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_REMINDERS_TO_TAKE_MEDICATION)) {
            groupedList.removeIf { it.communicationCode == REMINDER_TO_TAKE.communicationCode }
        }
        return groupedList
    }

    /**
     * Returns the items of the pharmacy category in the given channel, optionally narrowed to one
     * preference type; a channel without a pharmacy category yields an empty list.
     */
    private fun filterPharmacyPreferences(
        channelType: NotificationChannelType,
        preferenceType: NotificationPreferenceType? = null
    ): List<PreferencesItem> {
        // Get all pharmacy notifications
        val prefCategories = getPrefCategory(channelType.type)

        return prefCategories.asSequence()
            .filter { it.categoryId == PHAR_GROUP_ID } // Filter for pharmacy category
            .flatMap { it.preferences.asSequence() } // Flatten preferences in pharmacy
            // Filter for specific preference type or any preference type
            .filter { preference -> matchesPreferenceType(preferenceType, preference) }
            .toList()
    }

    private fun matchesPreferenceType(
        preferenceType: NotificationPreferenceType?,
        preference: PreferencesItem
    ): Boolean {
        // A null type acts as a wildcard and matches every item.
        return if (preferenceType != null) {
            preferenceType.communicationCode == preference.communicationCode
        } else {
            true
        }
    }

    private fun excludePreferenceTypes(
        preferencesList: List<PreferencesItem>,
        preferenceTypesToExclude: List<NotificationPreferenceType>
    ): List<PreferencesItem> {

        // Works on a new list, so the caller's list is left unchanged while every listed type's
        // items are removed.
        val newList = preferencesList.toMutableList()
        preferenceTypesToExclude.forEach { type ->
            newList.removeIf {
                it.communicationCode == type.communicationCode
            }
        }

        return newList
    }

    private fun excludePreferenceType(
        preferencesList: List<PreferencesItem>,
        preferenceTypesToExclude: NotificationPreferenceType
    ): List<PreferencesItem> {

        // Single-type form of the exclusion above, used by getPharmacyPreferenceRequestData.
        return preferencesList.asSequence().filter { it.communicationCode != preferenceTypesToExclude.communicationCode }.toList()
    }

    override fun getPharmacyPreferenceRequestData(
        channelType: NotificationChannelType,
        preferenceType: NotificationPreferenceType?
    ): List<Preference2> {
        // Turns the channel's pharmacy items into an upload request that subscribes each one
        // (unsubscribe false), optionally leaving one type out. Every entry carries the push
        // device id whatever the channel, and a null group id becomes empty.
        val items = filterPharmacyPreferences(channelType = channelType)
        val filteredItems = if (preferenceType != null) {
            excludePreferenceType(preferencesList = items, preferenceTypesToExclude = preferenceType)
        } else {
            items
        }
        return filteredItems.map {
            Preference2(
                it.communicationCode,
                channelType.type,
                getPushDeviceId(),
                it.groupId ?: EMPTY_STRING,
                false
            )
        }
    }

    /**
     * Format manage preference notification string based the notification type
     * @param notificationType Communication code of the manage preference notification.
     * @param notificationTextData String data required for building the manage notifications text
     */
    private fun buildManageNotificationText(
        notificationType: String,
        notificationTextData: NotificationPreferenceTextData
    ): Single<DataResult<Pair<String, String>>> {
        val titleList = mutableListOf<Pair<String, String>>()
        // Nothing is built unless the code is subscribed with a group id in some cached category.
        // Titles are then collected in the order email, push, text message. Example: with email
        // and push active but SMS inactive, the result is the pair "email title, push title" with
        // its accessible form.
        return if (hasActivePreferenceForCode(notificationType)) {

            buildEmailTitle(notificationType, notificationTextData)?.let(titleList::add)
            buildPushTitle(notificationType, notificationTextData)?.let(titleList::add)

            buildTextMessageContent(notificationType, notificationTextData)
                .map { textMessageResult ->
                    if (textMessageResult is DataResult.Success) {
                        // A failed SMS text, including a failed profile refetch, is skipped; the
                        // email and push titles are still returned when present.
                        titleList.add(textMessageResult.data)
                    }
                    if (titleList.isNotEmpty()) {
                        DataResult.Success(joinNotificationTitles(titleList))
                    } else {
                        // Error only when no channel produced a title.
                        DataResult.Error()
                    }
                }

        } else {
            Single.just(
                DataResult.Error(
                    Throwable("Notification is disabled for the preference type")
                )
            )
        }
    }

    private fun buildTextMessageContent(notificationType: String, notificationTextData: NotificationPreferenceTextData): Single<DataResult<Pair<String, String>>> {
        // SMS text is built only when the text channel has an active entry for the code; building
        // it forces a profile refetch to get the phone number.
        return if (hasActivePreferenceInChannel(
                NotificationChannelType.TEXT_MESSAGE, notificationType
            )
        ) {
            buildManageNotificationTextForType(notificationTextData)
        } else {
            Single.just(DataResult.Error(null))
        }
    }

    private fun hasActivePreferenceInChannel(channelType: NotificationChannelType, notificationType: String?): Boolean {
        // An entry counts as active when it has a non-empty group id, matches the code and is not
        // unsubscribed.
        return getPrefCategory(channelType.type)
            .flatMap {
                it.preferences
            }
            .any {
                !it.groupId.isNullOrEmpty()
                    && it.communicationCode == notificationType
                    && !it.unsubscribe
            }
    }

    private fun buildPushTitle( notificationType: String?, notificationTextData: NotificationPreferenceTextData ): Pair<String, String>? {
        // The push title also needs notifications to be enabled for the app in the system
        // settings.
        return if (hasActivePreferenceInChannel(NotificationChannelType.PUSH_NOTIFICATION, notificationType) && arePushNotificationsEnabled()) {
            Pair(
                notificationTextData.pushTitle, notificationTextData.pushTitleADA
            )
        } else {
            null
        }
    }

    private fun buildEmailTitle(notificationType: String?, notificationTextData: NotificationPreferenceTextData): Pair<String, String>? {
        return if (hasActivePreferenceInChannel(NotificationChannelType.EMAIL, notificationType)) {
            Pair(
                notificationTextData.emailTitle, notificationTextData.emailTitleADA
            )
        } else {
            null
        }
    }

    private fun hasActivePreferenceForCode(notificationType: String): Boolean {
        // Flatten the structure to work directly with PreferencesItem
        return getNotificationPreferences()
            .flatMap { it.preferences }
            .any { item ->
                // Condition 1: Group ID is available.
                val hasGroupId = !item.groupId.isNullOrEmpty()
                // Condition 2: The communication code matches the input.
                val isCommunicationCodeMatch = item.communicationCode == notificationType
                // Condition 3: The preference is subscribed
                val isSubscribed = !item.unsubscribe
                // The item is true only if all conditions are met.
                hasGroupId && isCommunicationCodeMatch && isSubscribed
            }
    }

    private fun buildAutoRefillText(notificationTextData: NotificationPreferenceTextData): Single<DataResult<Pair<String, String>>> {
        val communicationCode = AUTO_REFILL_PREFERENCE.communicationCode
        // Returns the phone-number text without checking whether auto refill is subscribed in any
        // channel; errors keep their exception.
        return buildManageNotificationTextForType(notificationTextData).map {
            when (it) {
                is DataResult.Success -> DataResult.Success(it.data)
                is DataResult.Error -> DataResult.Error(it.exception)
                else -> DataResult.Error()
            }.exhaustive
        }
    }

    // Joins the titles and the accessibility titles of all channels into one pair.
    internal fun joinNotificationTitles(titles: List<Pair<String, String>>): Pair<String, String> {
        // Example: ("Email", "Email ADA") and ("Push", "Push ADA") join to ("Email, Push", "Email
        // ADA, Push ADA"), and an empty list gives two empty strings.
        val title = titles.map { it.first }.joinToString(", ", "") { it }
        val titleADA = titles.map { it.second }.joinToString(", ", "") { it }
        return Pair(title, titleADA)
    }

    private fun isPushNotificationAvailable(): Boolean {
        // Needs both push eligibility and the pharmacy banner entitlement.
        return isEligibleForPushNotification() && hasPharmacyBannerEntitlement()
    }

    private fun canShowPharmacyPushBanner(): Boolean {
        // Additionally requires the user to own the device and not be treated as a teen by
        // isLoggedInUserATeen.
        return isAdultDeviceOwner() && isPushNotificationAvailable()
    }

    private fun isPharmacyBannerDueForDisplay(): Boolean {
        val dismissCount = settingsManager.getPharmacyReminderBannerDismissCount()
        val lastDismissedDate = settingsManager.getPharmacyReminderBannerDismissDate()

        // A zero date means the banner was never dismissed. Below PHARMACY_DISMISS_COUNT_MAX
        // dismissals, it checks whether 30 days have passed since the last one; at or above the
        // limit the banner stays hidden.
        return if (lastDismissedDate == 0L) {
            true
        } else if (dismissCount < PHARMACY_DISMISS_COUNT_MAX) {
            // In debug builds a positive take-over date replaces the current date in this
            // comparison.
            val takeOverDate = developerConfig.takeOverDate
            val currentDate =
                if (buildConfiguration.isAppInDebugMode() && takeOverDate > 0L) {
                    Date(takeOverDate)
                } else {
                    Date()
                }
            Date(lastDismissedDate).checkIfGivenDaysPassedWithDate(
                PHARMACY_30_DAY_LOOP_DAYS.toLong(),
                currentDate
            )
        } else {
            false
        }.exhaustive
    }

    private fun hasPharmacyBannerEntitlement() =
        entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_NOTIFICATION_BANNER)

    override fun isEligibleForPushNotification(): Boolean {
        // Eligible only when the stored device owner guid equals the session guid, the
        // self-entitlement request did not fail, and the push entitlement is held.
        return settingsManager.getDeviceOwnerGuid() == sessionManager.getGuId() && !sessionManager.getIsEntitlementForSelfRequestFailed() && entitlementsManager.hasEntitlementForSelf(
            Entitlement.KP_PUSH_NOTIFICATIONS
        )
    }

    private fun buildManageNotificationTextForType(notificationTextData: NotificationPreferenceTextData): Single<DataResult<Pair<String, String>>> {
        // Fills both text templates with the freshly refetched profile phone; a failed refetch
        // passes its exception through.
        return fetchFormattedProfilePhone().map { phoneResult ->
            when (phoneResult) {
                is DataResult.Success -> DataResult.Success(
                    Pair(
                        String.format(notificationTextData.textWithPhoneNumberTitle, phoneResult.data),
                        String.format(notificationTextData.textWithPhoneNumberTitleADA, phoneResult.data)
                    )
                )
                is DataResult.Error -> DataResult.Error(phoneResult.exception)
                else -> DataResult.Error()
            }.exhaustive
        }
    }

    private fun updateProfilePhoneNumber(proxyUserId: String?, phoneNumbers: List<ProfilePhone>) {
        // Only the phone with displayOrder 1 is stored; if none has it, the previously stored
        // phone stays. Dashes are removed before formatting with FORMAT, and a null formatter
        // result is stored as an empty string.
        phoneNumbers.find { it.displayOrder == 1 }?.run {
            val formattedPhoneNumber: String = PhoneNumberFormatter.formatPhoneNumber(
                this.phoneNumber?.replace(US_PHONE_NUMBER_SEPARATOR_DASH, ""),
                FORMAT
            ) ?: ""
            // A non-null proxyUserId sends the phone to that proxy's slot; null updates the user's
            // own.
            if (null != proxyUserId) {
                profileLocalRepository.setProxyProfilePhone(proxyUserId,formattedPhoneNumber)
            } else {
                profileLocalRepository.setProfilePhone(formattedPhoneNumber)
            }
        }
    }

    private fun updatePharmacyPreferences(screenName: String?): Single<DataResult<Unit>> {
        // Subscribes every pharmacy preference except REMINDER_TO_TAKE in one upload and reduces
        // the response to Unit. Both outcomes are audited.
        val preference = getPharmacyPreferenceRequestData(
            preferenceType = REMINDER_TO_TAKE
        )

        return uploadDevicePreferenceContent(
            preference,
            null
        ).map<DataResult<Unit>> { result ->
            if (result is DataResult.Success) DataResult.Success(Unit) else DataResult.Error((result as? DataResult.Error)?.exception)
        }.doOnSuccess { dataResult ->
            val isSuccess = dataResult is DataResult.Success
            // Success clears the cached preferences so the next fetch reloads them, and sets the
            // take-over flag that hides the banner; failure marks the preference API as failed.
            if (isSuccess) {
                clearPreferences()
                settingsManager.setTakeOverNotificationTurnedOn(true)
            } else {
                settingsManager.setPreferenceApiStatus(false)
            }
            val exception = if (dataResult is DataResult.Error) dataResult.exception else null
            logTurnOnResult(
                screenName = screenName, isSuccess = isSuccess, exception = exception
            )
        }.onErrorReturn {
            // Thrown upload errors get the same audit and status handling as an Error result.
            logTurnOnErrorAndReturn(screenName, it)
        }
    }

    /**
     * Shared error handler: it audits the failure, marks the preference API as failed and returns
     * the exception as an Error result.
     */
    private fun logTurnOnErrorAndReturn(
        screenName: String?,
        it: Throwable
    ): DataResult<Unit> {
        logTurnOnResult(
            screenName = screenName, isSuccess = false, exception = it
        )
        settingsManager.setPreferenceApiStatus(false)
        return DataResult.Error(it)
    }

    private fun createDeviceAppProfileSource(): Single<DataResult<String>> {
        // Wraps the callback-based FCM token request in a Single that emits once, with either the
        // token or an error.
        return Single.create { emitter ->
            subscribeFcmToken(emitter)
        }
    }

    private fun subscribeFcmToken(emitter: SingleEmitter<DataResult<String>>) {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                emitter.onSuccess(
                    DataResult.Success(data = token)
                )
            }
            .addOnFailureListener { exception ->
                logger.e(TAG, "Couldn't register for FCM push notifications: ${exception.message}")
                // The failure reaches the Single as an error, not a DataResult.Error, so it
                // propagates until an onErrorReturn catches it.
                emitter.onError(exception)
            }
    }

    override fun processDeviceAppProfileResponse(it: DataResult<DeviceProfileResponseModel>): DataResult<Unit> {
        // Stores the device profile on success and reduces the result to Unit; errors keep their
        // exception, and other results become an Error with a fixed message.
        return when(it) {
            is DataResult.Success -> {
                storeDeviceAppProfile(it.data)
                DataResult.Success(data = Unit)
            }
            is DataResult.Error -> DataResult.Error(exception = it.exception)
            else -> DataResult.Error(exception = Throwable("Device App profile API failed"))
        }.exhaustive
    }

    private fun needsPushRegistration(): Boolean {
        // True when no registration id is stored or no device id is available; the value is sent
        // with preference fetches and saved as the auto opt-in flag.
        return settingsManager.getPushRegistrationId().isNullOrEmpty() || !isDeviceIdAvailable()
    }

    private fun getPushDeviceId() = settingsManager.getPushNotificationDeviceId()

    private fun storeDeviceAppProfile(deviceProfileResponseModel: DeviceProfileResponseModel) {
        val deviceProfiles = deviceProfileResponseModel.updateInfo.deviceProfiles
        // Takes the first device profile whose status is CREATE or UPDATE; with no such profile
        // the stored device id is set to null, so isDeviceIdAvailable stays false.
        val deviceProfile = deviceProfiles.firstOrNull {
            it.status == StatusType.CREATE.responseStatus || it.status == StatusType.UPDATE.responseStatus
        }

        // Replaces any old push id with the new device id, ties it to the current session guid,
        // and turns push on with the confirm dialog marked as seen.
        settingsManager.run {
            clearOldPushNotificationId()
            setPushNotificationDeviceId(deviceProfile?.deviceId)
            setRegisteredOwnerGuid(sessionManager.getGuId())
            setPushNotificationSwitch(true)
            setPushNotificationConfirmDialogSeen(true)
        }
    }

    override fun hasClinicalPreferenceEntitlement(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.CLINICAL_COMMUNICATION_PREFERENCES)
    }

    /**
     * Loads the smart-notification content. On success the image URL placeholders are replaced in
     * the same object, which is then both cached and emitted. On any failure the cache is cleared
     * and the error becomes DataResult.Error.
     */
    private fun fetchAemPreferencesContent(): Single<DataResult<NotificationSettingsContent>> {
        val preferencesContentType = AEMContentType.SMART_NOTIFICATION
        val preferencesContentResponseType: Type =
            object : TypeToken<NotificationSettingsContent>() {}.type
        return aemContentRepository.fetchTypedAemContent<NotificationSettingsContent>(preferencesContentType, preferencesContentResponseType)
            .doOnSuccess { dataResult ->
                when (dataResult) {
                    is DataResult.Success -> {
                        // doOnSuccess discards this block's value; the emitted result is the
                        // original one, whose data object apply has already changed.
                        replaceImageUrlPlaceholders(notificationSettingsContent = dataResult.data).run {
                            preferencesLocalRepository.setPreferencesContentResponse(this)
                            DataResult.Success(this)
                        }
                    }
                    else -> {
                        preferencesLocalRepository.setPreferencesContentResponse(null)
                        DataResult.Error()
                    }
                }
            }
            .onErrorReturn {
                preferencesLocalRepository.setPreferencesContentResponse(null)
                DataResult.Error(it)
            }.exhaustive
    }

    private fun replaceImageUrlPlaceholders(notificationSettingsContent: NotificationSettingsContent): NotificationSettingsContent {
        // Replaces every PERCENT_STRING in each channel image URL with the environment's
        // notificationChannelImageUrl, changing the given object in place; a null channel list is
        // skipped.
        return notificationSettingsContent.apply {
            smartNotifications.notificationScreenContent.channelInfoList?.forEach {
                it.imageUrl =
                    it.imageUrl.replace(
                        oldValue = PERCENT_STRING,
                        newValue = buildConfiguration.getEnvironmentConfiguration().notificationChannelImageUrl
                    )
            }
        }
    }

    private fun filterEmptyCategories(getPreferenceResponse: GetPreferenceResponse): GetPreferenceResponse {
        // Copies the response and cleans every channel. A blank category id becomes empty, and
        // items with a blank communication code are dropped except in the mail channel.
        val result = getPreferenceResponse.preferenceResponse.copy(
            preferenceChannels =
            getPreferenceResponse.preferenceResponse.preferenceChannels.map { preferenceChannelInfo ->
                preferenceChannelInfo.copy(
                    categories = preferenceChannelInfo.categories.map { preferenceCategories ->
                        val categories = preferenceCategories.copy(
                            categoryId = if (preferenceCategories.categoryId.isNullOrEmpty()) EMPTY_STRING else preferenceCategories.categoryId
                        )
                        // Example: a push category PHAR holding items with codes "" and "X" keeps
                        // only X. If it held only "", it becomes an empty, id-less category, so
                        // matches on PHAR_GROUP_ID no longer find it.
                        val preferences = categories.preferences.filter {
                            preferenceChannelInfo.channelName == "mail" || it.communicationCode.isNotKpBlank()
                        }
                        if (preferences.isNotEmpty()) {
                            categories.copy(preferences = preferences)
                        } else {
                            // A category left with no items stays in the list but loses its id, so
                            // the number of categories per channel does not change.
                            categories.copy(categoryId = EMPTY_STRING, preferences = emptyList())
                        }
                    }
                )
            }
        )
        return GetPreferenceResponse(result)
    }

    private fun getCurrentTimeOrTakeOverMillis(): Long {
        // In debug builds a non-zero take-over date stands in for now; otherwise the current epoch
        // milliseconds are used.
        if (buildConfiguration.isAppInDebugMode() && developerConfig.takeOverDate != 0L) {
            return developerConfig.takeOverDate
        }
        return RelativeDates.now.toInstant().toEpochMilli()
    }

    private fun getPharmacyDismissCount(): Int {
        return settingsManager.getPharmacyReminderBannerDismissCount()
    }

    private fun hasPharmacyNotificationsOrTakeOver(): Boolean {
        // The banner is suppressed when pharmacy notifications are already on or a turn-on has set
        // the take-over flag.
        return pharmacyNotificationsEnabledForPushOrSms() || settingsManager.isTakeOverNotificationTurnedOn()
    }

    private fun isAdultDeviceOwner(): Boolean {
        // Combines the shared device-owner check with the teen rule in isLoggedInUserATeen.
        return isUserDeviceOwner(sessionManager, settingsManager) && !isLoggedInUserATeen()
    }

    private fun arePushNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(application).areNotificationsEnabled()

    /**
     * Forces a remote profile fetch, which updates the stored phone, then formats that stored
     * phone with FORMAT.
     */
    private fun fetchFormattedProfilePhone() = fetchProfile(forceRefreshAll = true).map {
        when (it) {
            is DataResult.Success -> DataResult.Success(
                PhoneNumberFormatter.formatPhoneNumber(getProfilePhone(), FORMAT)
            )
            is DataResult.Error -> DataResult.Error(it.exception)
            else -> DataResult.Error(null)
        }.exhaustive
    }

    private fun logTurnOnResult(screenName: String?, isSuccess: Boolean = false, exception: Throwable? = null) {
        // A null screen name skips auditing entirely, so only turn-on attempts that pass a screen
        // name are logged.
        if(screenName == null) {
            return
        }
        // A RemoteApiException is described by its error and HTTP status code, and any other
        // exception by its message, or by an empty string when there is none.
        val exceptionString = if (exception is RemoteApiException) {
            val remoteApiError = exception.remoteApiError
            "$remoteApiError: ${remoteApiError.httpStatusCode}"
        } else exception?.message ?: EMPTY_STRING

        if (isSuccess) {
            val message = String.format(RX_PUSH_NOTIFICATION_TURN_ON, screenName)
            // The audit Single is subscribed and left to run on its own; its result is not
            // awaited.
            auditLoggerUseCase.logSuccess(
                RY_TURN_ON_NTFCN_ONE_TAP,
                MOBILE_PROFILE_PREFERENCES,
                KP_BFFPNP,
                message
            ).subscribe()
        } else {
            val message = String.format(PHARMACY_TURN_ON_FAILURE, screenName, exceptionString)
            auditLoggerUseCase.logFailureWithFailureCode(
                "UPDATE_FAILED",
                RY_TURN_ON_NTFCN_ONE_TAP,
                MOBILE_PROFILE_PREFERENCES,
                KP_BFFPNP,
                message
            ).subscribe()
        }
    }

    /**
     * Only the exact lowercase string "push" counts as the push channel here.
     */
    private fun isPushChannel(channelType: String?) =
        "push" == channelType

    override fun getProxyPrefCategory(
        channelType: String,
        relId: String
    ): List<PreferenceCategories> {
        return preferencesLocalRepository.getProxyPrefCategory(channelType, relId)
    }

    private fun findPreferenceByCommunicationCode(
        preferenceId: String,
        communicationCode: String,
        channelType: String
    ): PreferencesItem? {
        // The preferenceId argument is used as the relId for the proxy category lookup, and the
        // first item with the code in that channel is returned.
        return getProxyPrefCategory(
            channelType,
            preferenceId
        ).flatMap { category ->
            category.preferences
        }.firstOrNull { item ->
            item.communicationCode == communicationCode
        }
    }

    private fun findPreferenceByChannel(
        communicationId: String,
        channelType: String
    ): PreferencesItem? {
        // In the mail channel the first item of any code is returned, because the check passes on
        // the channel name alone; in other channels it is the first item matching the code.
        return getPrefCategory(channelName = channelType).flatMap {
            it.preferences
        }.firstOrNull { item ->
            channelType == "mail" || item.communicationCode == communicationId
        }
    }
}
