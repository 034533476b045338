/*
 * Answers whether pharmacy notification banners, badges and reminder modules should show, and
 * fetches or updates the preference and refill reminder data behind them. Most checks combine self
 * entitlements from EntitlementRepository, flags and dates stored in AppSettingsStore, and the
 * preference categories returned by NotificationSettingsProviderUseCase. The reactive methods
 * return Single<DataResult> and turn provider results into Success, Partial or Error values
 * carrying RemoteApiError codes. The refill reminder fetch runs from
 * fetchPrescriptionsForRefillReminder through fetchRefillPrescriptionsOrRestricted and
 * fetchRxRefillPrescriptions to zipRefillPrescriptionData. That last step merges proxy status, a
 * fresh preference fetch and auto-refill enrollment into one filtered result.
 */
package org.kp.m.pharmacy.usecase

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import io.reactivex.Single
import java.util.Date
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.isUserDeviceOwner
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.checkIfGivenDaysPassedWithDate
import org.kp.m.core.config.DeveloperConfig
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.ProxyRelation
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting
import org.kp.app.navigation.NavigationDestination
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.notificationsettingsprovider.usecase.model.NotificationPreferenceTextData
import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource as RxRefillReminderLocalDataSource
import org.kp.m.pharmacy.refillreminder.repository.local.model.AutoRefillState
import org.kp.m.pharmacy.refillreminder.repository.local.model.AutoRefillState.ControlledByProxy
import org.kp.m.pharmacy.refillreminder.repository.local.model.AutoRefillState.ControlledBySubscriber
import org.kp.m.pharmacy.refillreminder.repository.local.model.AutoRefillState.NoDataAvailable
import org.kp.m.pharmacy.refillreminder.repository.remote.RefillReminderRemoteDataSource
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder
import org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource
import org.kp.m.pharmacy.repository.local.RefillReminderLocalDataSource
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.PharmacyFieldValidator
import org.kp.mdk.log.KaiserDeviceLog

/**
 * PharmacyNotificationPreferencesUseCaseImpl
 * Use case implementation for Pharmacy Notification preference related business logic
 *
 */

class PharmacyNotificationPreferencesUseCaseImpl private constructor(
    val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val settingsManager: AppSettingsStore,
    private val sessionManager: SessionManager,
    private val entitlementsManager: EntitlementRepository,
    private val refillReminderLocalRepository: RefillReminderLocalDataSource,
    private val refillReminderRemoteRepository: RefillReminderRemoteDataSource,
    private val rxRefillReminderLocalRepository: RxRefillReminderLocalDataSource,
    private val memberServiceDataChangeNotifier: MemberChatProvider,
    private val application: Application,
    private val buildConfiguration: BuildConfiguration,
    private val developerConfig: DeveloperConfig,
    private val logger: KaiserDeviceLog,
    private val pharmacyDetailLocalRepository: AutoRefillLocalDataSource,
) : PharmacyNotificationUseCase {

    /**
     * The constructor is private, so this factory is the only way to build an instance. It returns
     * the PharmacyNotificationUseCase interface type, so public members that are not overrides,
     * such as isEligibleForPushNotification, are reachable only from inside this class or through
     * a cast.
     */
    companion object {
        fun create(
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            settingsManager: AppSettingsStore,
            sessionManager: SessionManager,
            entitlementsManager: EntitlementRepository,
            refillReminderLocalRepository: RefillReminderLocalDataSource,
            refillReminderRemoteRepository: RefillReminderRemoteDataSource,
            rxRefillReminderLocalRepository: RxRefillReminderLocalDataSource,
            memberServiceDataChangeNotifier: MemberChatProvider,
            application: Application,
            buildConfiguration: BuildConfiguration,
            developerConfig: DeveloperConfig,
            logger: KaiserDeviceLog,
            pharmacyDetailLocalRepository: AutoRefillLocalDataSource,
        ): PharmacyNotificationUseCase =
            PharmacyNotificationPreferencesUseCaseImpl(
                notificationSettingsProviderUseCase,
                settingsManager,
                sessionManager,
                entitlementsManager,
                refillReminderLocalRepository,
                refillReminderRemoteRepository,
                rxRefillReminderLocalRepository,
                memberServiceDataChangeNotifier,
                application,
                buildConfiguration,
                developerConfig,
                logger,
                pharmacyDetailLocalRepository,
            )
    }

    /**
     * If neither email nor text has a subscribed MRXREM preference, the answer rests on the push
     * channel preference plus OS-level notification permission. If either of them is subscribed,
     * the answer comes from isRefillReminderNotificationEnabled, which also needs entitlements, a
     * non-teen user and a subscribed MRXREM entry with a groupId. Example: email subscribed and
     * push off gives the else branch, so the push setting is never consulted.
     */
    override fun shouldShowRefillReminderBadgeOrBanner(): Boolean {
        return if (!isRefillReminderEnabledForChannel(NotificationChannelType.EMAIL) &&
            !isRefillReminderEnabledForChannel(NotificationChannelType.TEXT_MESSAGE)
        ) {
            isRefillReminderEnabledForChannel(NotificationChannelType.PUSH_NOTIFICATION) && isDeviceLevelNotificationEnabled()
        } else {
            isRefillReminderNotificationEnabled()
        }
    }

    /**
     * Scans only categories with id "PHAR" for a refill reminder preference that is not
     * unsubscribed. When one is found, it stores the banner as dismissed. It only ever writes true
     * and never clears the flag. It is called after each successful fetch in
     * fetchPreferencesForRefillReminderBanner.
     */
    private fun markRefillReminderBannerDismissed() {
        notificationSettingsProviderUseCase.getNotificationPreferences().forEach { category ->
            if (category.categoryId == "PHAR") {
                val preferenceItem: PreferencesItem? =
                    category.preferences.find {
                        it.communicationCode == NotificationPreferenceType.REFILL_REMINDER_PREFERENCE.communicationCode && !it.unsubscribe
                    }
                preferenceItem?.let {
                    settingsManager.setRefillReminderBannerDismissed(true)
                }
            }
        }
    }

    @Suppress("CyclomaticComplexMethod", "MagicNumber")
    override fun shouldShowPharmacyNotificationBanner(): Boolean {
        return (
            settingsManager.preferenceApiStatus() && isBannerEligible() && isDeviceLevelNotificationEnabled() &&
                !isTakeOverOrPushNotificationOn() && isDismissalIntervalPassed() && !isLoggedInUserATeen()
        )
    }

    override fun isDeviceLevelNotificationEnabled() = NotificationManagerCompat.from(application).areNotificationsEnabled()

    /**
     * Decides whether the dismissal cooldown allows the banner again. A stored date of 0 counts as
     * never dismissed and returns true. With fewer than three dismissals, it delegates to
     * checkIfGivenDaysPassedWithDate using the interval from PharmacyFieldValidator. From three
     * dismissals on it returns false, whatever the date. Example: count 3 and any date gives
     * false, so the banner stays hidden.
     */
    private fun isDismissalIntervalPassed(): Boolean {
        val dismissCount = pharmacyReminderBannerDismissCount
        val dismissedDate = pharmacyReminderBannerDismissedDate
        // Never dismissed: show; dismissed fewer than three times: show again once the interval has passed
        val exhaustive = when {
            dismissedDate == 0L -> true
            dismissCount < 3 -> {
                // In debug builds, a positive developer takeOverDate replaces the current time as
                // the reference date for the interval check. In release builds, or when the value
                // is zero or negative, the real current Date is used.
                val takeOverDate = developerConfig.takeOverDate
                val currentDate =
                    if (
                        buildConfiguration.isAppInDebugMode() && takeOverDate > 0
                    ) {
                        Date(takeOverDate)
                    } else {
                        Date()
                    }
                Date(dismissedDate).checkIfGivenDaysPassedWithDate(
                    PharmacyFieldValidator.getNotificationDismissTimeInterval().toLong(),
                    currentDate,
                )
            }

            else -> false
        }
        return exhaustive.exhaustive
    }

    /**
     * Eligible only when the user is the device owner, is not a teen, and holds both the push and
     * the pharmacy banner self entitlements.
     */
    private fun isBannerEligible(): Boolean {
        return checkDeviceOwnerAndNotTeenUser() && hasPushAndBannerEntitlement()
    }

    /**
     * Returns true when pharmacy push or SMS notifications are already enabled, or when the
     * take-over notification is stored as on. Either case suppresses the notification banner.
     */
    private fun isTakeOverOrPushNotificationOn() =
        notificationSettingsProviderUseCase.pharmacyNotificationsEnabledForPushOrSms() || settingsManager.isTakeOverNotificationTurnedOn()

    /**
     * Reads the count from AppSettingsStore on every access, with no local copy. A count written
     * elsewhere is seen on the next read.
     */
    val pharmacyReminderBannerDismissCount: Int
        get() = settingsManager.getPharmacyReminderBannerDismissCount()

    val pharmacyReminderBannerDismissedDate: Long
        get() = settingsManager.getPharmacyReminderBannerDismissDate()

    /**
     * The infix and evaluates both entitlement lookups even when the first is false, unlike &&.
     */
    private fun hasPushAndBannerEntitlement() = isEligibleForPushNotification() and hasPharmacyBannerEntitlement()

    private fun hasPharmacyBannerEntitlement() = entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_NOTIFICATION_BANNER)

    fun isEligibleForPushNotification() = entitlementsManager.hasEntitlementForSelf(Entitlement.KP_PUSH_NOTIFICATIONS)

    /**
     * For self (isSelf == true) the remote update is sent with a null relId, and local data is
     * stored under the session guId. For a null or false isSelf the relId is used for both steps.
     * The local update runs whenever the remote Single succeeds, whatever DataResult value it
     * emitted. An error signalled by either Single becomes DataResult.Error.
     */
    override fun updateRefillReminderEnrollment(
        relId: String?,
        isSelf: Boolean?,
        prescriptionRefillReminderList: List<PrescriptionRefillReminder>,
    ): Single<DataResult<Unit>> {
        return refillReminderRemoteRepository.updateRefillReminders(if (isSelf == true) null else relId, prescriptionRefillReminderList)
            .flatMap {
                val id = if (isSelf == true) sessionManager.guId else relId
                updateRefillReminderData(id, prescriptionRefillReminderList)
            }
            .onErrorReturn { throwable -> DataResult.Error(throwable) }
    }

    private fun updateRefillReminderData(id: String?, refillPrescriptionsList: List<PrescriptionRefillReminder>) =
        refillReminderLocalRepository.updateRefillReminderData(id, refillPrescriptionsList)

    /**
     * The isClickedOnBadge flag is passed on as the enabled flag that decides whether
     * prescriptions are loaded or NO_CONTENT is returned.
     */
    override fun fetchPrescriptionsForRefillReminder(
        isClickedOnBadge: Boolean,
        relId: String?,
        relation: String?,
    ): Single<DataResult<*>> {
        return fetchRefillPrescriptionsOrRestricted(isClickedOnBadge, relId, relation)
    }

    /**
     * A null proxy list and an empty list both give false.
     */
    override fun hasActiveProxy() =
        sessionManager.userSession.activeProxyListWithoutSelf?.let {
            it.isNotEmpty()
        } ?: false

    // Checks if the Logged-in user has active Pharmacy Refills(Rx Services) Entitlement.
    override fun hasRefillsEntitlementForPharmacy() =
        entitlementsManager.hasEntitlement(sessionManager.guId, Entitlement.PHARMACY_REFILLS)

    /**
     * Both entitlement checks are evaluated because the infix and does not short-circuit.
     */
    override fun isRefillReminderNotificationEntitled() =
        isEligibleForPushNotification() and isEligibleForRefillReminders()

    /**
     * Flattens the preferences of every category into one list. An empty list gives false.
     * Otherwise it needs an entry with a non-empty groupId, the exact-case code "MRXREM" and
     * unsubscribe false. Because and does not short-circuit, the entitlement and teen checks still
     * run when the preference test would fail.
     */
    override fun isRefillReminderNotificationEnabled(): Boolean =
        isRefillReminderNotificationEntitled() and !isLoggedInUserATeen() and
            (getNotificationPreferenceCategoriesList().toList().flatMap { it.preferences }
                .takeIf {
                    it.isNotEmpty()
                }?.let {
                    it.any { it.groupId?.isNotEmpty() == true && it.communicationCode.equals("MRXREM", ignoreCase = false) && !it.unsubscribe }
                } ?: false)

    /**
     * Looks only at the category for the given channel type. Unlike
     * isRefillReminderNotificationEnabled, it does not require a groupId, so any subscribed MRXREM
     * entry counts.
     */
    fun isRefillReminderEnabledForChannel(channelType: NotificationChannelType): Boolean =
        notificationSettingsProviderUseCase.getPrefCategory(channelType.type).flatMap { it.preferences }
            .takeIf {
                it.isNotEmpty()
            }?.run {
                any { it.communicationCode.equals("MRXREM", ignoreCase = false) && !it.unsubscribe }
            } ?: false

    /**
     * Starts from the Rx transfer self entitlement. When the user's region is in the supported
     * list, the user must also be a new member or a returning new member. Example: an entitled
     * user in a listed region who is neither new nor returning gives false. The same user outside
     * the listed regions gives true.
     */
    override fun isEligibleForTransferRx(): Boolean {
        var isEligible = entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_RX_TRANSFER)
        if (PharmacyFieldValidator.getRxTransferSupportedRegionsForNewOrReturningMember()
                .contains(sessionManager.user.region)
        ) {
            val userAccount = sessionManager.userAccount
            isEligible =
                isEligible && (userAccount.isReturningNewMember || userAccount.isNewMember)
        }
        return isEligible
    }

    override fun isUserDeviceOwnerCheck() =
        isUserDeviceOwner(sessionManager, settingsManager)
    /**
     * True only for a device owner who is not a teen. The banner and reminders-to-take checks
     * build on this.
     */
    override fun checkDeviceOwnerAndNotTeenUser() =
        isUserDeviceOwnerCheck() && !isLoggedInUserATeen()

    override fun updateProfilePhone(phoneNumber: String): Single<DataResult<GetProfileResponse>> {
        return notificationSettingsProviderUseCase.updateProfilePhone(phoneNumber)
    }

    override fun setPharmacyReminderDismissedDateAndCount() {
        notificationSettingsProviderUseCase.setPharmacyReminderDismissedDateAndCount()
    }

    override fun getMemberServiceChatNavigation(): NavigationDestination =
        memberServiceDataChangeNotifier.getNavigationKey(MemberChatRouting.PHARMACY, ChatWithKPEntryTypes.Pharmacy)

    /**
     * Needs both the push and the refill reminder self entitlements, and a user who is not a teen.
     * && stops at the first failure.
     */
    override fun shouldRefillReminderModuleVisible(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.KP_PUSH_NOTIFICATIONS) &&
            entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_REFILL_REMINDERS) &&
            !isLoggedInUserATeen()
    }

    fun isLoggedInUserACAFHUser() = sessionManager.getUser().isCareAwayFromHome()

    /**
     * Calls the provider only if the order confirmation banner has not been dismissed, the user is
     * entitled to push and is not a care-away-from-home user. Otherwise it returns an Error with
     * no exception and makes no network call.
     */
    override fun fetchPreferencesForOrderUpdatesNotification(): Single<DataResult<GetPreferenceResponse>> {
        logger.d("Pharmacy:PharmacyNotificationPreferencesUseCaseImpl", "Fetching notification preferences")
        return if (!settingsManager.isOrderConfirmationBannerDismissed() && isEligibleForPushNotification() && !isLoggedInUserACAFHUser()) {
            notificationSettingsProviderUseCase.fetchPreferences()
        } else {
            Single.just(DataResult.Error())
        }
    }

    /**
     * When the user lacks push or refill reminder entitlement, it returns VIEW_RESTRICTED without
     * a network call. On a successful fetch it first runs markRefillReminderBannerDismissed and
     * only then checks for a teen. The dismissed flag can therefore be stored even when a teen
     * gets VIEW_RESTRICTED. A provider Error keeps its exception, and any other result type maps
     * to SYSTEM_ERROR.
     */
    override fun fetchPreferencesForRefillReminderBanner(): Single<DataResult<*>> {
        logger.d("Pharmacy:PharmacyNotificationPreferencesUseCaseImpl", "Fetching notification preferences")
        return if (isEligibleForPushNotification() && isEligibleForRefillReminders()) {
            notificationSettingsProviderUseCase.fetchPreferences()
                .map { result ->
                    when (result) {
                        is DataResult.Success -> {
                            markRefillReminderBannerDismissed()
                            if (isLoggedInUserATeen()) {
                                DataResult.Error(RemoteApiException(RemoteApiError.VIEW_RESTRICTED))
                            } else {
                                DataResult.Success(result.data)
                            }
                        }

                        is DataResult.Error -> DataResult.Error(result.exception)
                        else -> DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
                    }.exhaustive
                }
        } else Single.just(DataResult.Error(RemoteApiException(RemoteApiError.VIEW_RESTRICTED)))
    }

    /**
     * Success(true), meaning the proxy prefers refill reminders, becomes Success(false), so the
     * badge is hidden. Success(false) falls back to the user's own badge logic. An Error becomes
     * Partial, carrying the fallback value together with the exception. The cast to Boolean relies
     * on resolveProxyRefillStatus putting only Booleans in Success. Non-entitled users get Success
     * with the fallback and no fetch.
     */
    override fun fetchPreferencesForProxy(
        pharmacyProxy: PharmacyProxy,
        notificationPreferenceType: NotificationPreferenceType,
    ): Single<DataResult<*>> {
        return if (isEligibleForPushNotification() && isEligibleForRefillReminders()) {
            fetchProxyNotificationPreferences(pharmacyProxy, notificationPreferenceType).map { dataResult ->
                when (dataResult) {
                    is DataResult.Success -> if (dataResult.data as Boolean) DataResult.Success(false) else DataResult.Success(
                        shouldShowRefillReminderBadgeOrBanner(),
                    )

                    is DataResult.Error -> DataResult.Partial(shouldShowRefillReminderBadgeOrBanner(), dataResult.exception)
                    else -> dataResult
                }.exhaustive
            }
        } else Single.just(DataResult.Success(shouldShowRefillReminderBadgeOrBanner()))
    }

    /**
     * Fetches proxy preferences only for an adult relation. Any other relation gets
     * VIEW_RESTRICTED without a network call.
     */
    private fun fetchProxyNotificationPreferences(
        pharmacyProxy: PharmacyProxy,
        notificationPreferenceType: NotificationPreferenceType,
    ): Single<DataResult<*>> {
        return if (ProxyRelation.ADULT.isRelated(pharmacyProxy.relation)) {
            notificationSettingsProviderUseCase.fetchProxyPreferences(pharmacyProxy.relId).map { result ->
                resolveProxyRefillStatus(result, pharmacyProxy, notificationPreferenceType)
            }
        } else Single.just(DataResult.Error(RemoteApiException(RemoteApiError.VIEW_RESTRICTED)))
    }

    override fun pharmacyNotificationsEnabledForPushOrSms(): Boolean {
        return notificationSettingsProviderUseCase.pharmacyNotificationsEnabledForPushOrSms()
    }

    override fun setReminderToTakeBannerDismissedStatusAndDate(isReminderToTakeBannerDismissed: Boolean, currentDayDate: String) {
        settingsManager.setReminderToTakeBannerDismissedStatusAndDate(isReminderToTakeBannerDismissed, currentDayDate)
    }

    override fun setReminderToTakeBannerDismissedStatusForLanding(isReminderToTakeBannerDismissed: Boolean) {
        settingsManager.setReminderToTakeBannerDismissedStatusForLanding(isReminderToTakeBannerDismissed)
    }

    fun isReminderToTakeBannerDismissedForLanding() =
        settingsManager.isReminderToTakeBannerDismissed()

    /**
     * Returns the landing reminder-to-take dismissed flag paired with its stored date string, both
     * read directly from AppSettingsStore.
     */
    override fun getBannerDismissedStatusAndDate(): Pair<Boolean, String> {
        return Pair(settingsManager.isReminderToTakeBannerDismissed(), settingsManager.rttBannerDate)
    }

    fun isEligibleForWeeklyRemindersToTake(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_APPLICATION_FEATURE_REMINDER_TO_TAKE_WEEKLY_FREQUENCY)
    }

    override fun isLoggedInUserATeen() =
        notificationSettingsProviderUseCase.isLoggedInUserATeen()

    override fun isGetPreferenceAPISuccess() =
        notificationSettingsProviderUseCase.isGetPreferenceAPISuccess()

    override fun isGetProfileAPISuccess() =
        notificationSettingsProviderUseCase.isGetProfileAPISuccess()

    override fun isRemindersToTakeEntitled() = hasRemindersToTakeEntitlement() && isEligibleForPushNotification()

    fun isEligibleForRefillReminders() = entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_REFILL_REMINDERS)

    /**
     * Has the same shape as the refill reminder check but matches the code "RMDTK". It also
     * requires OS-level notifications and checks no entitlement or teen status. An empty
     * preference list gives false before the device check runs.
     */
    override fun isReminderToTakeNotificationEnabled(): Boolean =

        (getNotificationPreferenceCategoriesList().toList().flatMap { it.preferences }
            .takeIf {
                it.isNotEmpty()
            }?.let {
                it.any { it.groupId?.isNotEmpty() == true && it.communicationCode.equals("RMDTK", ignoreCase = false) && !it.unsubscribe }
            } ?: false) && isDeviceLevelNotificationEnabled()

    override fun getNotificationPreferenceCategoriesList() =
        notificationSettingsProviderUseCase.getNotificationPreferences()

    override fun fetchUserProfileData(): Single<DataResult<GetProfileResponse>> =
        notificationSettingsProviderUseCase.fetchProfile(false)

    fun isReminderToTakeBannerDismissedForMedication():Boolean =
        settingsManager.isReminderToTakeBannerDismissedForMedication()
    override fun setReminderToTakeBannerDismissedStatusAndDateForMedication(
        isReminderToTakeBannerDismissed:Boolean,
        timeStamp:Long
    ) {
        settingsManager.setReminderToTakeBannerDismissedStatusAndDateForMedication(isReminderToTakeBannerDismissed, timeStamp.toString())
    }

    override fun setReminderToTakeBannerDismissedStatusForMedication(isReminderToTakeBannerDismissed:Boolean) {
        settingsManager.setReminderToTakeBannerDismissedStatusForMedication(isReminderToTakeBannerDismissed)
    }

    override fun getBannerDismissedStatusAndDateForMedication(): Pair<Boolean, String> {
        return Pair(settingsManager.isReminderToTakeBannerDismissedForMedication(), settingsManager.rttMedicationBannerDate)
    }

    override fun isSessionTimedOut() = sessionManager.hasSessionTimedout()

    private fun isRttKillSwitchEnabled() = notificationSettingsProviderUseCase.isRTTKillSwitchEnabled()

    override fun getProfilePhone(): String = notificationSettingsProviderUseCase.getProfilePhone()

    private fun hasRemindersToTakeEntitlement() = entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_REMINDERS_TO_TAKE_MEDICATION)

    /**
     * Available only with the reminders-to-take entitlement and at least one preference category
     * returned by the provider.
     */
    private fun isRemindersToTakeListAvailable() = hasRemindersToTakeEntitlement() && !getNotificationPreferenceCategoriesList().isEmpty()

    /**
     * The landing banner needs an available list, the provider's kill-switch check returning true,
     * a non-teen device owner and no stored landing dismissal. The medication variant below
     * differs only in which dismissal flag it reads.
     */
    override fun showRemindersToTakeBannerForLanding() = isRemindersToTakeListAvailable() && isRttKillSwitchEnabled() &&
        checkDeviceOwnerAndNotTeenUser() && !isReminderToTakeBannerDismissedForLanding()

    override fun showRemindersToTakeBannerForMedication() = isRemindersToTakeListAvailable() && isRttKillSwitchEnabled() &&
        checkDeviceOwnerAndNotTeenUser() && !isReminderToTakeBannerDismissedForMedication()

    override fun checkRTTEligibilityAndPreferenceListIsNotEmpty() = isEligibleForWeeklyRemindersToTake() && !getNotificationPreferenceCategoriesList().isEmpty()

    /**
     * Auto-refill uses the turned-on and turned-off texts from the prescription details content.
     * Refill reminder, reminder-to-take and order confirmation all share the order confirmation
     * content. Any other type passes a null body to the provider.
     */
    override fun fetchManageNotificationChannelText(notificationPreferenceType: NotificationPreferenceType): Single<DataResult<Pair<String, String>>> {
        val bodyContent = when (notificationPreferenceType) {
            NotificationPreferenceType.AUTO_REFILL_PREFERENCE -> {
                val prescriptionDetailsScreenResponse = ContentValuesUtil.getPrescriptionDetailsScreenResponse()
                with(prescriptionDetailsScreenResponse) {
                    NotificationPreferenceTextData(textWithPhoneNumberTitle = turnedOnAutoRefillMessage, textWithPhoneNumberTitleADA = turnedOnAutoRefillMessageADA, textWithoutPhoneNumberTitle = turnedOffAutoRefillMessage, textWithoutPhoneNumberTitleADA = turnedOffAutoRefillMessageADA)
                }
            }
            NotificationPreferenceType.REFILL_REMINDER_PREFERENCE, NotificationPreferenceType.REMINDER_TO_TAKE, NotificationPreferenceType.ORDER_CONFIRMATION_PREFERENCE -> {
                val orderConfirmationContent = ContentValuesUtil.getOrderConfirmationContent()
                NotificationPreferenceTextData(
                    emailTitle = orderConfirmationContent.emailTitle,
                    emailTitleADA = orderConfirmationContent.emailTitleADA,
                    textWithPhoneNumberTitle = orderConfirmationContent.textAtTitle,
                    textWithPhoneNumberTitleADA = orderConfirmationContent.textAtTitleADA,
                    pushTitle = orderConfirmationContent.pushTitle,
                    pushTitleADA = orderConfirmationContent.pushTitleADA,
                    textWithoutPhoneNumberTitle = orderConfirmationContent.textTitle,
                    textWithoutPhoneNumberTitleADA = orderConfirmationContent.textTitleADA,
                )
            }
            else -> null
        }.exhaustive

        return notificationSettingsProviderUseCase.getNotificationPreferenceText(notificationPreferenceType, bodyContent)
    }

    /**
     * A null relation gives NoDataAvailable. An adult relation gives ControlledByProxy with the
     * provider's stored status for that communication code, or NoDataAvailable when none is
     * stored. Any other relation gives ControlledBySubscriber, built from the logged-in user's own
     * refill reminder state. That branch ignores both relId and notificationPreferenceType.
     */
    override fun getProxyRefillReminderStatus(
        relId: String,
        proxyRelation: String?,
        notificationPreferenceType: NotificationPreferenceType,
    ): AutoRefillState {
        return proxyRelation?.let {
            if (ProxyRelation.ADULT.isRelated(proxyRelation)) {
                notificationSettingsProviderUseCase.getPreferenceStatusForProxy(relId, notificationPreferenceType.communicationCode)
                    ?.let {
                        ControlledByProxy(it)
                    } ?: NoDataAvailable()
            } else {
                ControlledBySubscriber(isRefillReminderNotificationEnabled())
            }
        } ?: NoDataAvailable()
    }

    override fun turnOnPharmacyNotifications(relId: String?): Single<DataResult<Unit>> =
        notificationSettingsProviderUseCase.turnOnPharmacyNotifications(relId)

    /**
     * A null relation and a teen relation both give VIEW_RESTRICTED. For other relations a false
     * flag gives NO_CONTENT, and a true flag loads the prescriptions.
     */
    private fun fetchRefillPrescriptionsOrRestricted(
        isRefillReminderEnabled: Boolean,
        relId: String?,
        relation: String?,
    ): Single<DataResult<*>> {
        return relation?.let {
            when {
                ProxyRelation.TEEN.isRelated(relation) -> Single.just(DataResult.Error(RemoteApiException(RemoteApiError.VIEW_RESTRICTED)))
                isRefillReminderEnabled -> fetchRxRefillPrescriptions(relId, relation)
                else -> Single.just(DataResult.Error(RemoteApiException(RemoteApiError.NO_CONTENT)))
            }
        } ?: Single.just(DataResult.Error(RemoteApiException(RemoteApiError.VIEW_RESTRICTED)))
    }

    /**
     * A null relId, or a stored response status of false for that relId, gives SYSTEM_ERROR
     * without reading local data. A local Error keeps its exception. Any other non-Success result
     * becomes a generic Throwable error.
     */
    private fun fetchRxRefillPrescriptions(relId: String?, relation: String?): Single<DataResult<*>> =
        relId?.let {
            if (rxRefillReminderLocalRepository.retrieveRxRefillReminderResponseStatus(relId)) {
                refillReminderLocalRepository.getRefillReminderData(relId).flatMap<DataResult<*>> {
                    when (it) {
                        is DataResult.Success<*> -> {
                            zipRefillPrescriptionData(relId, relation, it)
                        }
                        is DataResult.Error -> Single.just(DataResult.Error(it.exception))
                        else -> Single.just(DataResult.Error(Throwable("Unable to fetch prescription data")))
                    }
                }
            } else {
                Single.just(DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR)))
            }
        }
            ?: Single.just(DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR)))

    @Suppress("UNCHECKED_CAST")
    private fun zipRefillPrescriptionData(
        relId: String,
        relation: String?,
        prescriptionsData: DataResult.Success<*>,
    ): Single<DataResult<*>> {
        // Single.just evaluates getProxyRefillReminderStatus right away, when this method is
        // called, not at subscription. The status reflects preferences as they were before the
        // fetchPreferences call zipped below.
        val preferenceStatusForProxy = Single.just(
            getProxyRefillReminderStatus(relId, relation, NotificationPreferenceType.REFILL_REMINDER_PREFERENCE),
        )
        // Zip waits for all three sources. If any of them signals an error, the whole Single
        // fails, because no onErrorReturn is applied here. The emitted Triple holds whether the
        // fresh preference fetch succeeded, the proxy refill reminder status and the filtered
        // prescription list.
        return Single.zip(preferenceStatusForProxy, fetchPreferencesResult(), pharmacyDetailLocalRepository.getAutoRefillEnrollmentStatusList()) { proxyRefillReminderStatus, isPreferenceSuccess, autoRefillStatusList ->
            val refillPrescriptionList = (prescriptionsData.data as Collection<PrescriptionDetails>).toMutableList()
            // map is used only for its side effect: each enrolled auto-refill entry removes
            // prescriptions with the same rxNumber. Example: prescriptions 1, 2 and 3, with 2
            // enrolled and 3 present but not enrolled, leave 1 and 3.
            autoRefillStatusList.map {
                refillPrescriptionList.removeIf { details -> details.rxNumber == it.rxNumber && it.isEnrolled }
            }
            DataResult.Success(Triple(isPreferenceSuccess, proxyRefillReminderStatus, refillPrescriptionList.toList()))
        }
    }

    /**
     * Turns the provider fetch into a Boolean that is true only for DataResult.Success. Error and
     * every other result give false.
     */
    private fun fetchPreferencesResult() =
        notificationSettingsProviderUseCase.fetchPreferences().map { it is DataResult.Success }

    /**
     * After a successful proxy fetch, a teen user gets VIEW_RESTRICTED. Otherwise the freshly
     * stored proxy status is read. Since callers pass only adult relations, that status is either
     * ControlledByProxy, which yields Success with its isPreferred value, or NoDataAvailable,
     * which yields NO_CONTENT.
     */
    private fun resolveProxyRefillStatus(
        result: DataResult<*>,
        proxy: PharmacyProxy,
        type: NotificationPreferenceType,
    ): DataResult<*> {
        return when (result) {
            is DataResult.Success -> {
                if (isLoggedInUserATeen()) {
                    DataResult.Error(RemoteApiException(RemoteApiError.VIEW_RESTRICTED))
                } else {
                    val proxyRefillReminderStatus = getProxyRefillReminderStatus(proxy.relId, proxy.relation, type)
                    if (proxyRefillReminderStatus is ControlledByProxy) {
                        DataResult.Success(proxyRefillReminderStatus.isPreferred)
                    } else {
                        DataResult.Error(RemoteApiException(RemoteApiError.NO_CONTENT))
                    }
                }
            }
            is DataResult.Error -> DataResult.Error(result.exception)
            else -> DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
        }.exhaustive
    }
}
