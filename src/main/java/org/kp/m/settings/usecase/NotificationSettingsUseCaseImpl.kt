/*
 * Drives the notification settings screens: it derives each channel's on/off switch from the
 * preference categories the provider use case reports, builds the channel rows the user sees, and
 * sends preference and profile changes to the remote data source. Preference data moves in one
 * direction. fetchPreferences or fetchSmartNotificationAndAemContent refresh the provider. The
 * get...PreferencesFromCache methods then decide per channel whether populatePreferenceList should
 * add entries to the provider's shared pending list, and the matching updated...RemotePreference
 * method uploads that list and re-fetches the channel. Channel switches live in the settings
 * store, and updateSubscription rewrites them for each row fillNotificationChannelList keeps.
 * Profile email and phone edits end with a fetchProfile reload, while updateFCMToken sends the
 * stored device and push ids only for a logged-in owner who has finished push setup.
 */
package org.kp.m.settings.usecase

import io.reactivex.Single
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.isUserDeviceOwner
import org.kp.m.commons.util.isNotBlank
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.getExhaustive
import org.kp.m.domain.convertToString
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationChannelType.EMAIL
import org.kp.m.notificationsettingsprovider.NotificationChannelType.PUSH_NOTIFICATION
import org.kp.m.notificationsettingsprovider.NotificationChannelType.TEXT_MESSAGE
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType.REMINDER_TO_TAKE
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ChannelInfoItem
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MobileNumberAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MyChartNotificationAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationScreenContent
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PermissionAlertContent
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PostcardNotificationAemResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.SecureMessagePreferenceAemResponse
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase
import org.kp.m.settings.NotificationChannelModel
import org.kp.m.settings.notifications.DeviceNotificationSettings
import org.kp.m.settings.repository.remote.SettingsRemoteDataSource
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Most methods switch on the channel type string and send any type without its own branch to the
 * settings store's per-channel methods, keyed by that string.
 */
public class NotificationSettingsUseCaseImpl(
    private val settingsManager: AppSettingsStore,
    private val sessionManager: SessionManager,
    private val notificationManager: DeviceNotificationSettings,
    private val notificationRemoteRepository: SettingsRemoteDataSource,
    private val killSwitch: KillSwitch,
    private val entitlementsManager: EntitlementRepository,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val reminderToTakeProviderUseCase: ReminderToTakeUseCase,
    private val featureAccessManager: AccessLevelProvider,
    private val kaiserDeviceLog: KaiserDeviceLog
) : SettingsUseCase {

    companion object {
        /**
         * Tag used on every debug line this class writes to the device log.
         */
        private const val LOG_TAG = "Settings:NotificationSettingsUseCaseImpl"
    }

    /**
     * isPushNotificationEnabled and appendPushDisabledSuffix both depend on this, so push reads as
     * off whenever device-level notifications are off, whatever the stored push switch says.
     */
    override fun isDeviceLevelNotificationEnabled() = notificationManager.isDeviceLevelNotificationEnabled()

    /**
     * Recomputes one channel's stored switch from the current preference categories. Email, text
     * and secure message use the group id check in isAnyPreferenceSubscribed, and postcard uses
     * the unsubscribe check in isAnyPreferenceSubscribedPostcard. Every other type, push included,
     * is saved through the generic per-channel setter.
     */
    override fun updateSubscription(notificationChannelType: String) {
        when (notificationChannelType) {
            NotificationChannelType.EMAIL.type -> updateEmailNotificationSubscription()
            NotificationChannelType.TEXT_MESSAGE.type -> updateTextNotificationSubscription()
            NotificationChannelType.SECURE_MESSAGE.type -> updateSecureMessageNotificationSubscription()
            NotificationChannelType.POSTCARD.type -> updatePostcardNotificationSubscription()
            else -> {
                // For example, a type with no dedicated branch whose categories hold one
                // preference with a group id stores true for that type, and a type with no
                // preferences at all stores false.
                isAnyPreferenceSubscribed(notificationChannelType).let {
                    settingsManager.setChannelNotificationEnabled(notificationChannelType, it)
                }
            }
        }.getExhaustive
    }

    /**
     * The text switch is on when any text preference carries a non-blank group id. With no text
     * preferences it is switched off, and textNotificationEnabled reads the value back.
     */
    override fun updateTextNotificationSubscription() = settingsManager.setTextNotificationSwitch(
        isAnyPreferenceSubscribed(NotificationChannelType.TEXT_MESSAGE.type)
    )

    override fun updateSecureMessageNotificationSubscription() = settingsManager.setSecureMessageNotificationSwitch(
        isAnyPreferenceSubscribed(NotificationChannelType.SECURE_MESSAGE.type)
    )

    override fun updateEmailNotificationSubscription() = settingsManager.setEmailNotificationSwitch(
        isAnyPreferenceSubscribed(NotificationChannelType.EMAIL.type)
    )

    /**
     * Postcard differs from the other channels: its switch is on when any postcard preference has
     * unsubscribe false, not when one has a group id.
     */
    override fun updatePostcardNotificationSubscription() = settingsManager.setPostcardNotificationSwitch(
        isAnyPreferenceSubscribedPostcard(NotificationChannelType.POSTCARD.type)
    )

    /**
     * Push uploads go through the provider use case, while email, text, postcard and generic
     * channels upload through the remote data source. updateAllRemotePreferences and
     * getPushNotificationPreferencesFromCache route push here.
     */
    override fun updatedRemotePreference(): Single<DataResult<*>> {
        return notificationSettingsProviderUseCase.updatedRemotePreference() as Single<DataResult<*>>
    }

    /**
     * Adds pending push entries, then returns the reminder-to-take schedule only when that feature
     * is shown and a grouped reminder preference is subscribed. getPreferencesFromCache pairs this
     * list with the push fetch result.
     */
    override fun initialisePushPreferenceList(): Single<List<RttScheduleUserPreference>> {
        // This runs eagerly, when the method is called, so the pending list already holds push
        // entries before the returned Single is subscribed.
        populatePreferenceList(NotificationChannelType.PUSH_NOTIFICATION.type)
        return if (shouldShowReminderToTakePreference() && hasSubscribedReminderToTake()) {
            getReminderToTakeSchedule()
        } else {
            // The empty list still lets getPreferencesFromCache build its pair when the schedule
            // is not needed.
            Single.just(emptyList())
        }
    }

    /**
     * When the profile email is blank, no email entries are added to the pending list.
     */
    override fun initialiseEmailPreferenceList() {
        if (emailIsNotBlank()) {
            populatePreferenceList(NotificationChannelType.EMAIL.type)
        }
    }

    /**
     * Postcard has no address check, unlike email and text. Entries are added whenever auto opt-in
     * is required.
     */
    override fun initialisePostcardPreferenceList() {
        populatePreferenceList(NotificationChannelType.POSTCARD.type)
    }

    /**
     * Text entries need a non-blank profile phone, just as email entries need a non-blank profile
     * email.
     */
    override fun initialiseTextPreferenceList() {
        if (mobileNumberIsNotBlank()) {
            populatePreferenceList(NotificationChannelType.TEXT_MESSAGE.type)
        }
    }

    /**
     * This is the generic path. getPreferencesFromCache and updatedChannelRemotePreference call it
     * for any channel type that has no dedicated branch, secure message included.
     */
    override fun initialiseSecureMessagePreferenceList(notificationChannelType: String) {
        populatePreferenceList(notificationChannelType)
    }

    /**
     * isBlank treats a whitespace-only value as missing, so an email made of spaces counts as
     * absent here and in appendEmailDisabledSuffix.
     */
    override fun emailIsNotBlank() = !notificationSettingsProviderUseCase.getProfileEmail().isBlank()

    /**
     * isPhoneNumberAvailable makes the same check, and appendTextDisabledSuffix relies on this
     * one.
     */
    override fun mobileNumberIsNotBlank() = !notificationSettingsProviderUseCase.getProfilePhone().isBlank()

    // Adds the channel's ungrouped preferences to the pending preference list when auto opt-in is required
    private fun populatePreferenceList(notificationChannelType: String) {
        // Nothing is added unless the provider reports that auto opt-in is required. When it does,
        // each ungrouped preference of the channel becomes one pending Preference2.
        if (isAutoOptInRequire()) {
            // The device id is read once per channel type and copied into every entry built below.
            val deviceId = notificationSettingsProviderUseCase.getDeviceId(notificationChannelType)

            // Evaluated once for the whole channel. When any preference has a group id, each entry
            // keeps its item's unsubscribe value; when none does, every entry carries false.
            // Example: with grouped item A and ungrouped items B and C that are both unsubscribed,
            // B and C are sent with true. Without A, both would be sent with false.
            val isAnyPreferenceSubscribed = isAnyPreferenceSubscribed(notificationChannelType)
            // Flattens every category of the channel into one preference sequence before
            // filtering.
            notificationSettingsProviderUseCase.getPrefCategory(notificationChannelType).flatMap {
                it.preferences
            }.filter {
                // Only preferences with a null or empty group id become entries, and grouped ones
                // are left out.
                it.groupId.isNullOrEmpty()
            }.map { preferencesItem ->
                notificationSettingsProviderUseCase.getPrefList().add(
                    Preference2(
                        if (notificationChannelType != NotificationChannelType.POSTCARD.type) {
                            // Postcard entries carry an empty communication code, while every
                            // other channel sends the item's own code.
                            preferencesItem.communicationCode
                        } else {
                            ""
                        },
                        notificationChannelType,
                        deviceId,
                        preferencesItem.groupId.orEmpty(),
                        if (isAnyPreferenceSubscribed) preferencesItem.unsubscribe else false,
                        preferencesItem.communicationTypeId.orEmpty(),
                        preferencesItem.newFormat
                    )
                )
            }
        }
    }

    /**
     * Refreshes preferences, hides the notification badge for whatever result arrives, and loads
     * the screen content only after a successful refresh. A failed refresh keeps its exception,
     * and any other result becomes a system error.
     */
    override fun fetchSmartNotificationAndAemContent(): Single<DataResult<*>> {
        return fetchPreferences().flatMap { dataResult ->
            settingsManager.setNotificationBadgeIconVisibility(false)
            // On Success, the content fetch's own Single becomes this method's result.
            when(dataResult) {
                is DataResult.Success -> notificationSettingsProviderUseCase.fetchNotificationSettingsContent()
                is DataResult.Error -> Single.just(DataResult.Error(dataResult.exception))
                else -> Single.just(DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR)))
            }.getExhaustive
        }
    }

    /**
     * Builds one row per channel that passes the checks below, in the order the screen content
     * lists them. It returns an empty list when the content or its channel list is null, and it
     * also rewrites each kept channel's stored switch.
     */
    override fun fillNotificationChannelList(isReminderToTakeUnsubscribe: Boolean): List<NotificationChannelModel> {
        val notificationList = mutableListOf<NotificationChannelModel>()
        val content = notificationSettingsProviderUseCase.getNotificationScreenContent() ?: return notificationList
        val channelInfoItems = content.channelInfoList ?: return notificationList

        channelInfoItems.forEach { channelInfo ->
            when {
                notificationSettingsProviderUseCase.getPreferencesForAChannel(channelInfo.channelName).isEmpty() -> Unit
                channelInfo.channelName.isPushChannelBlocked() -> Unit
                channelInfo.channelName.isSecureMessageWithoutTitle(content) -> Unit
                channelInfo.channelName.isPushChannel() || !isLoggedInUserATeen() || isAppointmentNotificationsAvailable() -> {
                    // The switch must be refreshed first, because buildNotificationChannelItem
                    // reads it through isNotificationEnabled to pick the subtitle.
                    updateSubscription(channelInfo.channelName)
                    notificationList.add(buildNotificationChannelItem(content, channelInfo, isReminderToTakeUnsubscribe))
                }
            }
        }
        return notificationList
    }

    /**
     * The channel title serves as both the visible name and its accessibility label, and the
     * chosen subtitle serves as both status and status label.
     */
    private fun buildNotificationChannelItem(
        content: NotificationScreenContent,
        channelInfo: ChannelInfoItem,
        isReminderToTakeUnsubscribe: Boolean
    ): NotificationChannelModel {
        // The enabled subtitle needs the channel switch on and at least one preference not
        // unsubscribed. Example: push switch on but every push preference unsubscribed gives
        // notEnabledSubTitle. Switch on with one subscribed preference gives enabledSubTitle.
        val subTitle = (if (!isNotificationEnabled(channelInfo.channelName)) channelInfo.notEnabledSubTitle else
            if (hasSubscribedPreference(channelInfo.channelName)) channelInfo.enabledSubTitle else
                channelInfo.notEnabledSubTitle)
        // The info flag is always set for push. Other channels get it only when the caller passes
        // isReminderToTakeUnsubscribe as true.
        return NotificationChannelModel(
            channelName = channelInfo.title,
            status = subTitle,
            channelAccessibilityLabel = channelInfo.title,
            statusAccessibilityLabel = subTitle,
            notificationChannelType = channelInfo.channelName,
            errorText = content.errorTitle,
            errorTextAda = content.errorTitleAda,
            errorImageAda = content.errorIconAda,
            isChannelInfoAvailable = isReminderToTakeUnsubscribe || channelInfo.channelName.isPushChannel(),
            notificationIcon = channelInfo.imageUrl,
            notificationIconAda = channelInfo.imageADA,
            analyticsTag = channelInfo.analyticsTag
        )
    }

    /**
     * Unlike isAnyPreferenceSubscribed, this checks the unsubscribe flag. It returns true when any
     * preference in the channel's categories is still subscribed, and false for a channel with no
     * preferences.
     */
    private fun hasSubscribedPreference(notificationChannelType: String): Boolean {
        val preferenceSubTreeList = notificationSettingsProviderUseCase.getPrefCategory(notificationChannelType)

        val preferenceList: ArrayList<PreferencesItem> = arrayListOf()
        preferenceSubTreeList.forEach { preferenceSubTree ->
            preferenceList.addAll(preferenceSubTree.preferences)
        }

        return if (preferenceList.isEmpty()) {
            false
        } else {
            preferenceList.any {
                !it.unsubscribe
            }
        }
    }

    /**
     * Push is blocked when the session user is not the device owner, or when the self-entitlement
     * request failed.
     */
    private fun String.isPushChannelBlocked() = this == PUSH_NOTIFICATION.type && !isDeviceOwnerEntitled()

    private fun String.isPushChannel() = NotificationChannelType.PUSH_NOTIFICATION.type == this

    /**
     * If no Secure message title is available in AEM, then Secure messages option from notification settings must not be displayed.
     */
    private fun String.isSecureMessageWithoutTitle(notificationScreenContentResponse: NotificationScreenContent) =
        this == NotificationChannelType.SECURE_MESSAGE.type && notificationScreenContentResponse.secureMessageNotificationsTitle.isKpBlank()

    /**
     * Push needs both the stored switch and device-level notifications. The other four known types
     * read their own stored switch, and any other type reads the generic per-channel value.
     */
    override fun isNotificationEnabled(notificationChannelType: String): Boolean {
        return when (notificationChannelType) {
            PUSH_NOTIFICATION.type -> isPushNotificationEnabled()
            TEXT_MESSAGE.type -> textNotificationEnabled()
            EMAIL.type -> emailNotificationEnabled()
            NotificationChannelType.SECURE_MESSAGE.type -> secureMessageNotificationEnabled()
            NotificationChannelType.POSTCARD.type -> postcardNotificationEnabled()
            else -> settingsManager.isChannelNotificationEnabled(notificationChannelType)
        }.getExhaustive
    }

    override fun isAutoOptInRequire() = notificationSettingsProviderUseCase.isAutoOptInRequire()
    override fun isSessionTimedOut() = sessionManager.hasSessionTimedout()
    /**
     * True when the new number differs from the profile phone. It is also true for an empty input
     * even when the profile phone is empty, so "" against "" counts as changed.
     */
    override fun isMobileNumberChanged(updatedMobileNumber: String) =
        updatedMobileNumber != profilePhone || updatedMobileNumber.isEmpty()

    /**
     * Push uploads through the provider. Email, text and postcard use their own upload methods,
     * and every other type, secure message included, uses the generic channel upload.
     */
    override fun updateAllRemotePreferences(notificationChannelType: String): Single<DataResult<*>> {
        return when (notificationChannelType) {
            PUSH_NOTIFICATION.type -> updatedRemotePreference()
            EMAIL.type -> updatedEmailRemotePreference()
            TEXT_MESSAGE.type -> updatedTextRemotePreference()
            NotificationChannelType.POSTCARD.type -> updatedPostcardRemotePreference()
            else -> updatedChannelRemotePreference(notificationChannelType)
        }.getExhaustive
    }

    /**
     * fetchProfile uses this teen flag together with isAppointmentNotificationsAvailable to
     * restrict access. fillNotificationChannelList uses the same pair to limit rows to push.
     */
    override fun isLoggedInUserATeen() = notificationSettingsProviderUseCase.isLoggedInUserATeen()
    override fun isAppointmentNotificationsAvailable() = notificationSettingsProviderUseCase.isAppointmentNotificationsAvailable()

    /**
     * The back-press flag is held by the provider. While it is set, the text and postcard cache
     * loaders skip the auto opt-in upload.
     */
    override fun setBackPressed(backPressed: Boolean) = notificationSettingsProviderUseCase.setBackPressed(backPressed)
    override fun isBackPressed() = notificationSettingsProviderUseCase.isBackPressed()

    /**
     * A timed-out session returns an error and an empty schedule at once, without touching
     * preferences. Otherwise the channel's cache loader runs first and may upload pending entries,
     * and only after its result arrives is the pending list rebuilt. Only push can return a
     * non-empty schedule.
     */
    override fun getPreferencesFromCache(notificationChannelType: String): Single<Pair<DataResult<*>, List<RttScheduleUserPreference>>> {
        return if (isSessionTimedOut()) {
            Single.just(Pair(DataResult.Error(IllegalStateException("Session timed out")), emptyList()))
        } else {
            when (notificationChannelType) {
                // The initialise call sits inside map, so it runs once the cache load or upload
                // has emitted, not when this method is called.
                EMAIL.type -> getEmailNotificationPreferencesFromCache()
                    .map {
                        initialiseEmailPreferenceList()
                        Pair(it, emptyList())
                    }
                // flatMap chains the push result with the schedule Single, so both reach the
                // caller as one pair.
                PUSH_NOTIFICATION.type -> getPushNotificationPreferencesFromCache()
                    .flatMap { res ->
                        initialisePushPreferenceList().map { Pair(res, it) }
                    }
                TEXT_MESSAGE.type -> getTextNotificationPreferencesFromCache()
                    .map {
                        initialiseTextPreferenceList()
                        Pair(it, emptyList())
                    }
                NotificationChannelType.POSTCARD.type -> getPostcardNotificationPreferencesFromCache()
                    .map {
                        initialisePostcardPreferenceList()
                        Pair(it, emptyList())
                    }
                else -> getChannelPreferencesFromCache(notificationChannelType)
                    .map {
                        // Any type without a dedicated branch, secure message included, uses the
                        // generic cache loader and pending-list path.
                        initialiseSecureMessagePreferenceList(notificationChannelType)
                        Pair(it, emptyList())
                    }
            }.getExhaustive
        }
    }

    /**
     * Results pass through processPreferencesResult, so callers only see Success(Unit) or an
     * Error, and the fetched payload is not passed on.
     */
    override fun fetchPreferences(isFromSmartNotification: Boolean): Single<DataResult<*>> {
        kaiserDeviceLog.d(LOG_TAG, "Fetching device profile preferences")
        return notificationSettingsProviderUseCase.fetchPreferences(isFromSmartNotification).map { processPreferencesResult(it) }
    }

    /**
     * A teen without appointment notifications gets VIEW_RESTRICTED with no network call.
     * Otherwise the badge is hidden on both success and failure, and a thrown error becomes an
     * Error result instead of failing the Single.
     */
    override fun fetchProfile(): Single<DataResult<*>> {
        kaiserDeviceLog.d(LOG_TAG, "Fetching profile data")
        return if (isLoggedInUserATeen() && !isAppointmentNotificationsAvailable()) {
            // Teens without appointment notifications are not allowed to view the profile
            Single.just(DataResult.Error(RemoteApiException(RemoteApiError.VIEW_RESTRICTED)))
        } else {
            notificationSettingsProviderUseCase.fetchProfile(true)
                .map {
                    settingsManager.setNotificationBadgeIconVisibility(false)
                    processProfileResult(it)
                }.onErrorReturn {
                    settingsManager.setNotificationBadgeIconVisibility(false)
                    DataResult.Error(it)
                }
        }
    }

    override fun shouldNavigateToEmailUpdate() = notificationSettingsProviderUseCase.shouldNavigateToEmailUpdate()

    /**
     * Only a changed email is sent, together with the cached profile response. On success the
     * profile is reloaded through fetchProfile, so the teen restriction also applies to that
     * reload. An unchanged email returns an Error with an explanatory message and makes no call.
     */
    override fun updateProfileEmail(emailAddress: String): Single<DataResult<*>> =
        if (profileEmail != emailAddress) {
            notificationRemoteRepository.updateEmailAddressInProfile(
                emailAddress,
                notificationSettingsProviderUseCase.getCachedProfileResponse()
            ).flatMap<DataResult<*>> { fetchProfile() }.onErrorReturn { DataResult.Error(it) }
        } else {
            Single.just<DataResult<*>>(DataResult.Error(Throwable("Profile Email unavailable hence no action required")))
        }

    /**
     * True when no phone is on file, or when some text preference has a non-blank group id.
     */
    override fun shouldCallUpdatePhoneAPI(): Boolean {
        return !isPhoneNumberAvailable() || isAnyPreferenceSubscribed(TEXT_MESSAGE.type)
    }

    /**
     * Dashes are stripped before sending, so "12-345" goes out as "12345". The comparison with the
     * stored, formatted profile phone uses the raw input, dashes included. An unchanged number
     * returns an Error with no call.
     */
    override fun updateProfilePhone(phoneNumber: String): Single<DataResult<*>> =
        if (profilePhone != phoneNumber) {
            notificationRemoteRepository.updatePhoneNumberInProfile(
                (phoneNumber.replace("-", "")),
                notificationSettingsProviderUseCase.getCachedProfileResponse()
            )
                .flatMap<DataResult<*>> { fetchProfile() }.onErrorReturn { DataResult.Error(it) }
        } else {
            Single.just<DataResult<*>>(DataResult.Error(Throwable("Profile Phone unavailable hence no action required")))
        }

    /**
     * Email adds a " disabled" suffix when the profile email is blank, text when the phone is
     * blank, and push when device-level notifications are off, so "Appointments" becomes
     * "Appointments disabled". Other channels keep the label unchanged.
     */
    override fun getCategoryContentDiscription(category: String, notificationChannelType: String) =
        when (notificationChannelType) {
            EMAIL.type -> appendEmailDisabledSuffix(category)
            TEXT_MESSAGE.type -> appendTextDisabledSuffix(category)
            PUSH_NOTIFICATION.type -> appendPushDisabledSuffix(category)
            else -> category
        }.getExhaustive

    /**
     * Read live from the provider on each access. updateProfileEmail and isEmailAddressUpdated
     * compare against it.
     */
    override val profileEmail: String
        get() = notificationSettingsProviderUseCase.getProfileEmail()
    /**
     * The setter formats the number through the provider before storing it, so a value read back
     * can differ from the one assigned.
     */
    override var profilePhone: String
        get() = notificationSettingsProviderUseCase.getProfilePhone()
        set(phoneNumber) {
            notificationSettingsProviderUseCase.setProfilePhone(formatPhoneNumber(phoneNumber))
        }

    override fun isPhoneNumberAvailable() = !notificationSettingsProviderUseCase.getProfilePhone().isBlank()

    /**
     * Only GRANTED counts as enabled; any other access level reads as off.
     */
    override fun isCCPFeatureEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.CCP_NOTIFICATIONS) == FeatureAccessLevel.GRANTED
    }

    override fun updatePreferenceList(communicationCode: String, isSubscribeCase: Boolean, notificationChannelType: String, communicationTypeId: String, unitSelected: Boolean) {
        notificationSettingsProviderUseCase.updatePreferenceList(communicationCode, isSubscribeCase, notificationChannelType, communicationTypeId, unitSelected)
    }

    /**
     * The device profile is sent only when shouldUpdateFcmToken allows it. Otherwise the method
     * emits an Error with no exception rather than a failed Single.
     */
    override fun updateFCMToken(): Single<DataResult<*>> {
        val shouldUpdate = shouldUpdateFcmToken()
        return if (shouldUpdate) {
            updateDeviceProfile()
        } else
            Single.just(DataResult.Error())
    }

    /**
     * This and the email, text, postcard and secure message readers return the stored switches
     * that the update...Subscription methods write.
     */
    override fun emailNotificationEnabled(): Boolean = settingsManager.emailNotificationEnabled()
    override fun textNotificationEnabled(): Boolean = settingsManager.textNotificationEnabled()
    override fun isPushNotificationEnabled(): Boolean = settingsManager.isPushNotificationEnabled() && isDeviceLevelNotificationEnabled()
    override fun postcardNotificationEnabled(): Boolean = settingsManager.postcardNotificationEnabled()
    override fun shouldShowBillingPaymentPreference(): Boolean = entitlementsManager.hasEntitlementForSelf(Entitlement.KP_SINGLE_BILLING_OFFICE)
    /**
     * Shown only when the kill switch flag is on and the user holds the reminder-to-take
     * entitlement.
     */
    override fun shouldShowReminderToTakePreference(): Boolean = killSwitch.getFeatureEnabled("KS_RTT") && isReminderToTakeEntitled()
    override fun secureMessageNotificationEnabled() = settingsManager.secureMessageNotificationEnabled()

    /**
     * True when the reminder feature is shown but no grouped reminder-to-take push preference is
     * subscribed.
     */
    override fun isReminderToTakeEligibleButPreferenceUnsubscribe(): Boolean {
        return shouldShowReminderToTakePreference() && !hasSubscribedReminderToTake()
    }

    /**
     * With an empty pending list nothing is uploaded, and the cached email categories come back as
     * Success. Otherwise the list is uploaded with the clinical entitlement flag. On success the
     * refill reminder banner is marked dismissed and email data is re-fetched. An Error keeps its
     * exception, and any other result becomes an Error with no exception.
     */
    override fun updatedEmailRemotePreference(): Single<DataResult<*>> {
        return if (notificationSettingsProviderUseCase.getPrefList().isNotEmpty()) {
            notificationRemoteRepository.uploadDevicePreferenceContent(
                notificationSettingsProviderUseCase.getPrefList(), hasClinicalPreferenceEntitlement().convertToString()
            ).flatMap<DataResult<*>> { dataResult: DataResult<Any> ->
                when (dataResult) {
                    is DataResult.Success -> {
                        notificationSettingsProviderUseCase.setRefillReminderBannerDismissed()
                        notificationSettingsProviderUseCase.fetchPreferencesData(NotificationChannelType.EMAIL.type)
                    }
                    is DataResult.Error -> {
                        Single.just(DataResult.Error(dataResult.exception))
                    }
                    else -> {
                        Single.just(DataResult.Error())
                    }
                }.getExhaustive
            }
        } else Single.just<DataResult<*>>(DataResult.Success(notificationSettingsProviderUseCase.getPrefCategory(NotificationChannelType.EMAIL.type)))
    }

    /**
     * Same flow as the email upload, except that a successful upload re-fetches text data.
     */
    override fun updatedTextRemotePreference(): Single<DataResult<*>> {
        return if (notificationSettingsProviderUseCase.getPrefList().isNotEmpty()) {
            notificationRemoteRepository.uploadDevicePreferenceContent(
                notificationSettingsProviderUseCase.getPrefList(), hasClinicalPreferenceEntitlement().convertToString()
            ).flatMap<DataResult<*>> {
                when (it) {
                    is DataResult.Success -> {
                        notificationSettingsProviderUseCase.setRefillReminderBannerDismissed()
                        notificationSettingsProviderUseCase.fetchPreferencesData(
                            TEXT_MESSAGE.type
                        )
                    }
                    is DataResult.Error -> {
                        Single.just(DataResult.Error(it.exception))
                    }
                    else -> {
                        Single.just(DataResult.Error())
                    }
                }.getExhaustive
            }
        } else Single.just<DataResult<*>>(DataResult.Success(notificationSettingsProviderUseCase.getPrefCategory(NotificationChannelType.TEXT_MESSAGE.type)))
    }

    /**
     * Compares the guid stored when push was registered with the current session's guid.
     */
    override fun isCurrentUserPushNotificationOwner() = settingsManager.registeredOwnerGuid == sessionManager.guId

    /**
     * An empty input counts as updated, as it does in isMobileNumberChanged.
     */
    override fun isEmailAddressUpdated(emailAddress: String) = emailAddress.isEmpty() || emailAddress != profileEmail
    /**
     * Each failed condition logs its reason and returns false. Only the innermost branch returns
     * true.
     */
    private fun shouldUpdateFcmToken(): Boolean {
        // Push Notification token is updated only if user is logged in and
        return if (sessionManager.isLoggedIn) {
            // The user setting up Push Notification is the current logged in user
            if (isCurrentUserPushNotificationOwner()) {
                // The user has set up before and token is saved in settings and has not been updated in KMPS
                if (settingsManager.hasSeenPushNotificationConfirmDialog() && !settingsManager.registeredOwnerGuid.isBlank() && settingsManager.shouldUpdatePushNotificationToken()) {
                    kaiserDeviceLog.d(LOG_TAG, "Updating FCM token - found both new and old token")
                    true
                } else {
                    kaiserDeviceLog.d(LOG_TAG, "FCM token cannot be updated - no old token or user has never setup push notifications before")
                    false
                }
            } else {
                kaiserDeviceLog.d(LOG_TAG, "FCM token cannot be updated - Current Push Notification owner is not the currently logged in user")
                false
            }
        } else {
            kaiserDeviceLog.d(LOG_TAG, "FCM token cannot be updated - No user logged in")
            false
        }
    }

    /**
     * Reduces a preferences result to Success(Unit) or Error. Only a result that is neither
     * Success nor Error resets push registration with the provider, and a plain Error is passed on
     * with its own exception.
     */
    private fun processPreferencesResult(dataResult: DataResult<*>): DataResult<*> = when (dataResult) {
        is DataResult.Success -> {
            kaiserDeviceLog.d(LOG_TAG, "Device profile preferences received")
            DataResult.Success(Unit)
        }
        is DataResult.Error -> DataResult.Error(dataResult.exception)
        else -> {
            notificationSettingsProviderUseCase.resetPushNotifications()
            kaiserDeviceLog.d(LOG_TAG, "Preferences task failed, resetting push notification registration")
            DataResult.Error(Throwable("Error while fetching preferences"))
        }
    }.getExhaustive

    /**
     * Any non-success result, Error included, becomes a new Error with a fixed message, so the
     * original exception is not passed on.
     */
    private fun processProfileResult(dataResult: DataResult<*>): DataResult<*> = when (dataResult) {
        is DataResult.Success -> {
            kaiserDeviceLog.d(LOG_TAG, "Profile details received")
            DataResult.Success(Unit)
        }
        else -> {
            kaiserDeviceLog.d(LOG_TAG, "Profile task failed")
            DataResult.Error(Throwable("Error while fetching profile"))
        }
    }.getExhaustive

    override fun setPushNotificationConfirmDialogSeen(pushNotificationConfirmDialogSeen: Boolean) {
        settingsManager.setPushNotificationConfirmDialogSeen(pushNotificationConfirmDialogSeen)
    }

    override fun hasSeenPushNotificationConfirmDialog(): Boolean = settingsManager.hasSeenPushNotificationConfirmDialog()

    /**
     * Ownership is checked against the session and the settings store, and a failed
     * self-entitlement request also counts as not entitled.
     */
    private fun isDeviceOwnerEntitled() = isUserDeviceOwner(sessionManager, settingsManager) && !sessionManager.isEntitlementForSelfRequestFailed

    override fun isDeviceIdAvailable() = settingsManager.pushNotificationDeviceId.isNotBlank()
    /**
     * Converted with convertToString and sent with every preference upload in this class.
     */
    override fun hasClinicalPreferenceEntitlement(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.CLINICAL_COMMUNICATION_PREFERENCES)
    }

    /**
     * True when any preference across the channel's categories has a non-blank group id, whatever
     * its unsubscribe flag says, and false for a channel with no preferences. Example: items with
     * group ids null and "g1" give true even if both are unsubscribed. The cache loaders use this
     * to decide whether to auto opt in.
     */
    override fun isAnyPreferenceSubscribed(channelName: String): Boolean {
        val preferenceSubTreeList = notificationSettingsProviderUseCase.getPrefCategory(channelName)

        val preferenceList: ArrayList<PreferencesItem> = arrayListOf()
        preferenceSubTreeList.forEach { preferenceSubTree ->
            preferenceList.addAll(preferenceSubTree.preferences)
        }

        return if (preferenceList.isNullOrEmpty()) {
            return false
        } else {
            preferenceList.any { !it.groupId.isNullOrBlank() }
        }
    }


    private fun getReminderToTakeSchedule(): Single<List<RttScheduleUserPreference>> {
        return reminderToTakeProviderUseCase.getRTTForSchedule()
    }

    // True when a grouped reminder to take preference is subscribed on the push channel
    private fun hasSubscribedReminderToTake(): Boolean {
        return notificationSettingsProviderUseCase.getPrefCategory(PUSH_NOTIFICATION.type)
            .flatMap { it.preferences }.any {
                // The code comparison is case-sensitive because ignoreCase is false. The item must
                // also be grouped and not unsubscribed.
                !it.groupId.isNullOrEmpty() && it.communicationCode.equals(REMINDER_TO_TAKE.communicationCode, false) && !it.unsubscribe
            }
    }

    override fun isReminderToTakeEntitled(): Boolean = entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_REMINDERS_TO_TAKE_MEDICATION)

    // Sends the stored device id and push registration id to update the device profile
    private fun updateDeviceProfile(): Single<DataResult<*>> {
        return notificationRemoteRepository.updateDeviceProfile(
            settingsManager.pushNotificationDeviceId,
            settingsManager.pushRegistrationId
        ).map<DataResult<*>> {
            // The provider turns the raw response into the DataResult that updateFCMToken returns.
            notificationSettingsProviderUseCase.processDeviceAppProfileResponse(it)
        }
    }

    override fun createDeviceAppProfile() =
        notificationSettingsProviderUseCase.createDeviceAppProfile()

    private fun appendEmailDisabledSuffix(category: String) = if (emailIsNotBlank()) category else "$category disabled"

    /**
     * The push suffix depends only on device-level notifications, not on the stored push switch.
     */
    private fun appendPushDisabledSuffix(category: String) =
        if (!isDeviceLevelNotificationEnabled()) "$category disabled" else category

    private fun appendTextDisabledSuffix(category: String) =
        if (mobileNumberIsNotBlank()) category else "$category disabled"

    private fun formatPhoneNumber(phoneNumber: String): String =
        notificationSettingsProviderUseCase.getFormattedPhoneNumber(phoneNumber)

    /**
     * When no preference in the channel has a group id, pending entries are added and uploaded.
     * Otherwise the cached categories are returned with no network call.
     */
    override fun getChannelPreferencesFromCache(notificationChannelType: String): Single<DataResult<*>> {
        return if (!isAnyPreferenceSubscribed(notificationChannelType)) {

            // This must run before the upload, because the upload sends nothing and returns the
            // cache when the pending list is empty.
            populatePreferenceList(notificationChannelType)

            updatedChannelRemotePreference(notificationChannelType)
        } else
            Single.just(
                DataResult.Success(
                    notificationSettingsProviderUseCase.getPrefCategory(
                        notificationChannelType
                    )
                )
            )
    }

    /**
     * Generic counterpart of the email upload. On success it rebuilds the channel's pending
     * entries before re-fetching, and unlike the email, text and postcard uploads it does not mark
     * the refill banner dismissed.
     */
    override fun updatedChannelRemotePreference(notificationChannelType: String): Single<DataResult<*>> {
        return if (notificationSettingsProviderUseCase.getPrefList().isNotEmpty()) {
            notificationRemoteRepository.uploadDevicePreferenceContent(
                notificationSettingsProviderUseCase.getPrefList(),
                hasClinicalPreferenceEntitlement().convertToString()
            ).flatMap<DataResult<*>> {
                when(it) {
                    is DataResult.Success<*> -> {
                        initialiseSecureMessagePreferenceList(notificationChannelType)
                        notificationSettingsProviderUseCase.fetchPreferencesData(notificationChannelType)
                    }
                    is DataResult.Error -> Single.just(DataResult.Error(it.exception))
                    else -> Single.just(DataResult.Error())
                }.getExhaustive
            }
        } else Single.just<DataResult<*>>(
            DataResult.Success(
                notificationSettingsProviderUseCase.getPrefCategory(
                    notificationChannelType
                )
            )
        )
    }

    /**
     * Same decision as the generic loader, applied to email through the email upload.
     */
    override fun getEmailNotificationPreferencesFromCache(): Single<DataResult<*>> {
        return if (!isAnyPreferenceSubscribed(EMAIL.type)) {

            populatePreferenceList(EMAIL.type)

            updatedEmailRemotePreference()
        } else
            Single.just(
                DataResult.Success(
                    notificationSettingsProviderUseCase.getPrefCategory(
                        EMAIL.type
                    )
                )
            )
    }

    /**
     * True when any preference in the channel has unsubscribe false, and false for a channel with
     * no preferences. updatePostcardNotificationSubscription uses this instead of the group id
     * check.
     */
    override fun isAnyPreferenceSubscribedPostcard(channelName: String): Boolean {
        val preferenceSubTreeList = notificationSettingsProviderUseCase.getPrefCategory(channelName)

        val preferenceList: ArrayList<PreferencesItem> = arrayListOf()
        preferenceSubTreeList.forEach { preferenceSubTree ->
            preferenceList.addAll(preferenceSubTree.preferences)
        }

        return if (preferenceList.isNullOrEmpty()) {
            return false
        } else {
            preferenceList.any { !it.unsubscribe }
        }
    }

    override fun getPostcardNotificationPreferencesFromCache(): Single<DataResult<*>> {
        // Both conditions must hold, so returning through a back press never triggers a postcard
        // auto opt-in upload. The group id check decides here, while the postcard switch uses the
        // unsubscribe check.
        return if (!isAnyPreferenceSubscribed(NotificationChannelType.POSTCARD.type) && !isBackPressed()) {
            populatePreferenceList(NotificationChannelType.POSTCARD.type)
            updatedPostcardRemotePreference()
        } else
            Single.just(
                DataResult.Success(
                    notificationSettingsProviderUseCase.getPrefCategory(
                        NotificationChannelType.POSTCARD.type
                    )
                )
            )
    }

    /**
     * Same flow as the email upload, except that a successful upload re-fetches postcard data.
     */
    override fun updatedPostcardRemotePreference(): Single<DataResult<*>> {
        return if (notificationSettingsProviderUseCase.getPrefList().isNotEmpty()) {
            notificationRemoteRepository.uploadDevicePreferenceContent(
                notificationSettingsProviderUseCase.getPrefList(),
                hasClinicalPreferenceEntitlement().convertToString()
            ).flatMap<DataResult<*>> { dataResult: DataResult<Any> ->
                when (dataResult) {
                    is DataResult.Success -> {
                        notificationSettingsProviderUseCase.setRefillReminderBannerDismissed()
                        notificationSettingsProviderUseCase.fetchPreferencesData(NotificationChannelType.POSTCARD.type)
                    }
                    is DataResult.Error -> {
                        Single.just(DataResult.Error(dataResult.exception))
                    }
                    else -> {
                        Single.just(DataResult.Error())
                    }
                }.getExhaustive
            }
        } else Single.just<DataResult<*>>(DataResult.Success(notificationSettingsProviderUseCase.getPrefCategory(NotificationChannelType.POSTCARD.type)))
    }

    override fun getTextNotificationPreferencesFromCache(): Single<DataResult<*>> {
        // As with postcard, a set back-press flag returns the cached text categories without
        // adding or uploading entries.
        return if (!isAnyPreferenceSubscribed(TEXT_MESSAGE.type) && !isBackPressed()) {

            populatePreferenceList(TEXT_MESSAGE.type)

            updatedTextRemotePreference()
        } else
            Single.just(
                DataResult.Success(
                    notificationSettingsProviderUseCase.getPrefCategory(
                        TEXT_MESSAGE.type
                    )
                )
            )
    }

    override fun getPushNotificationPreferencesFromCache(): Single<DataResult<*>> {
        // Push has no back-press check, and its upload goes through the provider rather than the
        // remote data source.
        return if (!isAnyPreferenceSubscribed(PUSH_NOTIFICATION.type)) {
            populatePreferenceList(PUSH_NOTIFICATION.type)
            updatedRemotePreference()
        } else
            Single.just(
                DataResult.Success(
                    notificationSettingsProviderUseCase.getPrefCategory(
                        PUSH_NOTIFICATION.type
                    )
                )
            )
    }

    override val notificationScreenContent: NotificationScreenContent?
        get() = notificationSettingsProviderUseCase.getNotificationScreenContent()

    /**
     * This getter and the ones after it read nested nullable content, returning null when the
     * response or its smart notifications part is missing.
     */
    override val emailNotificationAemContent
        get() = notificationSettingsProviderUseCase.getPreferencesContentResponse()?.smartNotifications?.emailPreferenceScreenContent

    override val updateEmailNotificationAemContent
        get() = notificationSettingsProviderUseCase.getPreferencesContentResponse()?.smartNotifications?.updateEmailAemResponse

    override val textNotificationAemContent
        get() = notificationSettingsProviderUseCase.getPreferencesContentResponse()?.smartNotifications?.textMessageAemResponse

    override val pushNotificationAemContent
        get() = notificationSettingsProviderUseCase.getPreferencesContentResponse()?.smartNotifications?.pushNotificationAemScreen

    /**
     * Uses the confirm screen content when no phone is on file, and the update screen content
     * otherwise.
     */
    override val confirmMobileAemContent: MobileNumberAemResponse?
        get() = if (profilePhone.isBlank())
            notificationSettingsProviderUseCase.getConfirmMobileNumberScreenContent()
         else
            notificationSettingsProviderUseCase.getUpdateMobileNumberScreenContent()

    /**
     * Builds secure-message-shaped content for any channel from that channel's entry in the screen
     * content. It returns null if the content, its channel list or a matching channel name is
     * missing. The title, receive-about title and header title each fill two slots, and three
     * slots are left empty.
     */
    override fun getChannelNotificationAemContent(notificationChannelType: String): SecureMessagePreferenceAemResponse? {
        val channelNotificationContent = notificationSettingsProviderUseCase.getPreferencesContentResponse()?.smartNotifications?.notificationScreenContent

        val channelInfoItems = channelNotificationContent?.channelInfoList ?: return null

        // find returns the first match, so duplicate channel names resolve to the earliest entry.
        val channel = channelInfoItems.find { item -> item.channelName == notificationChannelType }
            ?: return null

        return SecureMessagePreferenceAemResponse(
            channel.title,
            channel.title,
            channel.headerNoteTitle,
            channel.headerNoteTitleAda,
            channel.receiveAboutTitle,
            channel.receiveAboutTitle,
            "",
            "",
            "",
            channel.headerTitle,
            channel.headerTitle
        )
    }

    override val permissionAlertContent: PermissionAlertContent?
        get() = notificationSettingsProviderUseCase.getPermissionAlertContent()

    override val myChartNotificationAemResponse: MyChartNotificationAemResponse?
        get() = notificationSettingsProviderUseCase.getMyChartNotificationAemResponse()

    /**
     * Same null-propagating lookup as the getters above, here for the postcard screen.
     */
    override fun getPostcardNotificationAemContent(): PostcardNotificationAemResponse? {
        return notificationSettingsProviderUseCase.getPreferencesContentResponse()?.smartNotifications?.postcardNotificationAemResponse
    }
}
