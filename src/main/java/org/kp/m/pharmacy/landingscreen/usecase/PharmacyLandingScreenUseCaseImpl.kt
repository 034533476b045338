package org.kp.m.pharmacy.landingscreen.usecase

import org.kp.m.domain.isNotKpBlank
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.checkIfGivenDaysPassed
import org.kp.mobile.core.checkIfGivenDaysPassedWithDate
import org.kp.m.core.config.DeveloperConfig
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.app.navigation.NavigationDestination
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.data.model.PharmacyContentJsonResponse
import org.kp.m.pharmacy.data.model.aem.PharmacyContentResponse
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.landingscreen.repository.remote.PharmacyLandingRemoteRepository
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.PharmacyConfiguration
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListDataType
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.view.OrderStatus
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.getDateFromMillis
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.utils.PharmacyFieldValidator
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Every constructor property is a val, so mutable state lives only in the injected caches and use
 * cases. This includes the selected proxy, the content and configuration caches, the order-status
 * cache and the dismissal settings.
 */
class PharmacyLandingScreenUseCaseImpl(
    private val landingScreenRemoteRepository: PharmacyLandingRemoteRepository,
    private val pharmacyContent: PharmacyContentCache,
    private val pharmacyContentJsonResponse: PharmacyContentJsonResponse,
    private val pharmacyLocalRepository: PharmacyCache,
    private val medicationListUseCase: MedicationListUseCase,
    private val orderStatusUseCase: PharmacyOrderFacade,
    private val setReminderUseCase: SetReminderUseCase,
    private val entitlementsManager: EntitlementRepository,
    private val notificationPreferencesUseCase: PharmacyNotificationUseCase,
    private val kpSessionManager: SessionManager,
    private val killSwitch: KillSwitch,
    private val pharmacyUseCase: PharmacyUseCases,
    private val memberServiceDataChangeNotifier: MemberChatProvider,
    private val pharmacyRefreshEventPublisher: PharmacyApiStatusObservables,
    private val remindersToTakeProviderLocalRepository: ReminderToTakeDao,
    private val buildConfiguration: BuildConfiguration,
    private val settingsManager: AppSettingsStore,
    private val developerConfig: DeveloperConfig,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val userAddress: PharmacyCartState,
    private val logger: KaiserDeviceLog,
    private val gson: Gson,
) : LandingScreenRepository {

    companion object {
        /**
         * Once takeOverScreenClosedCount reaches this value, launchTakeOverScreen returns false
         * whatever the dates are. For example, a count of 3 with a display date long past still
         * gives false.
         */
        private const val MAX_TAKE_OVER_DISMISSAL_COUNT = 3
        /**
         * Kill-switch key that isRemindersToTakeFeatureEnabled checks.
         */
        private const val KS_RTT = "KS_RTT"
        /**
         * Owner key passed to fetchScheduleList, so reminder schedules are always read for the
         * logged-in member and never for a proxy.
         */
        private const val SELF = "self"
    }

    // Keeps orders with a MOCA error or an issue, ready-for-pickup or shipped status.
    private fun filterActiveOrders(orderStatusListInDays: List<OrderDetail>): List<OrderDetail> {
        // filterNot with a negated condition keeps an order when it has a MOCA error, whatever its
        // status. Otherwise it keeps the order only for the three listed statuses. For example, a
        // SHIPPED order is kept, while an order with any other status and no MOCA error is
        // dropped.
        return orderStatusListInDays.filterNot { orderDetail ->
            !orderDetail.isMocaError && (
                orderDetail.digitalOrderStatus != OrderStatus.ISSUEWITHORDER.status &&
                    orderDetail.digitalOrderStatus != OrderStatus.READYFORPICKUP.status &&
                    orderDetail.digitalOrderStatus != OrderStatus.SHIPPED.status
                )
        }
    }

    /**
     * Reads all order statuses for the selected proxy, using its self flag and relationship id,
     * and keeps only the active ones.
     */
    private fun getOrderStatuses(proxy: Proxy) = filterActiveOrders(
        orderStatusUseCase.getAllOrderStatusForSelectedProxy(
            proxy.isSelf,
            proxy.relationshipId
        )
    )

    /**
     * The delegate takes relationshipId first and the self flag second, the reverse of
     * getAllOrderStatusForSelectedProxy, so keep the argument order when editing.
     */
    private fun getSubtitleMapping(proxy: Proxy): Map<String, String?> {
        return orderStatusUseCase.getSubtitleFormattedMapping(proxy.relationshipId,
            (proxy.isSelf))
    }

    /**
     * For the logged-in member, the medication list is read only after the prescription API
     * publishes SUCCESS or FAILED. firstOrError takes the first such status, and the Single errors
     * if the observable completes without one. For a proxy, the list is read at once. Either way,
     * a drug-image fetch runs as a side effect after a result arrives.
     */
    private fun fetchMedicationsData(): Single<DataResult<*>> =
        if (getSelectedProxyUser().isSelf) {
            // LOADING and any other non-final statuses are filtered out, so this Single stays
            // pending until a final status is published.
            pharmacyRefreshEventPublisher.getPrescriptionApiStatusObservable()
                .filter { medicationApiStatus ->
                    medicationApiStatus == PrescriptionApiStatus.SUCCESS || medicationApiStatus == PrescriptionApiStatus.FAILED
                }
                .flatMapSingle {
                    // fromOverview is passed as true.
                    getPrescriptionDetailsList(true).flatMap<DataResult<*>> { medicationsListData ->
                        // The auto-refill enrollment status is refreshed; the medication list result is passed on either way.
                        if (medicationsListData is DataResult.Success) {
                            pharmacyUseCase.fetchAutoRefillEnrollmentStatus()
                                .map { medicationsListData }
                                .onErrorReturn { medicationsListData }
                        } else {
                            Single.just(medicationsListData)
                        }
                    }
                }.firstOrError()
        } else {
            // Proxy path: no wait on the status observable, and no auto-refill enrollment refresh.
            getPrescriptionDetailsList(true)
        }.doOnSuccess { result ->
            val lastDispenseRxList = if (result is DataResult.Success &&
                result.data is MedicationListDataType.MedicationsListData
            ) (result.data as MedicationListDataType.MedicationsListData)
                .lastDispensedRxInfoList else emptyList()
            // The last-dispensed list holds the codes sent to fetchDrugImages. It is empty for
            // errors, partial results or other data types, which fall back to the cached codes.
            if (lastDispenseRxList.isNotEmpty()) {
                // The image fetch runs detached and never changes the medication result passed
                // downstream.
                fetchDrugImages(lastDispenseRxList)
            } else {
                // The fallback fetches images only for the member's own account and only when
                // cached codes exist.
                getDrugImageForSubscriber()
            }
        }

    private fun fetchOrderDetailsData(): Single<DataResult<*>> {
        // The proxy is read when this method is called, not when the Single is subscribed, so a
        // later proxy switch does not affect this Single.
        val proxy = medicationListUseCase.selectedProxyUser
        val isOrderStatusCacheEmpty: Boolean = pharmacyLocalRepository.orderStatus == null

        // On a cache hit the statuses and mapping are computed right away, at call time, and
        // wrapped in an already-completed Single.
        return if (!isOrderStatusCacheEmpty) {
            val subtitleMapping = getSubtitleMapping(proxy)
            Single.just<DataResult<*>>(
                DataResult.Success(
                    Pair(
                        getOrderStatuses(proxy),
                        subtitleMapping
                    )
                )
            )
        } else {
            // The success payload is not used directly. Statuses and subtitles are read again
            // through getOrderStatuses and getSubtitleMapping. Errors, unknown result types and
            // stream errors all become DataResult.Error, so this Single never fails.
            orderStatusUseCase.fetchOrderDetails(
                orderStatusUseCase
                    .isEntitlementForOrderStatusNewEndPoints()
            ).map<DataResult<*>> { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Built for the proxy captured above, not for whichever proxy is selected
                        // when the response arrives.
                        val subtitleMapping = getSubtitleMapping(proxy)
                        DataResult.Success(
                            Pair(
                                getOrderStatuses(proxy),
                                subtitleMapping
                            )
                        )
                    }
                    is DataResult.Error -> DataResult.Error(result.exception)
                    else -> DataResult.Error(IllegalStateException("Error getting order details"))
                }
            }.onErrorReturn { DataResult.Error(IllegalStateException("Error getting order details")) }
        }
    }
    private fun fetchAemContentData(): Single<DataResult<*>> {
        // The cache counts as empty only when no parsed response object has been stored.
        val isContentCacheEmpty = pharmacyContent.pharmacyContentJsonResponse == null

        // If content is not in memory, fetch the content from remote.
        return if (isContentCacheEmpty) {
            landingScreenRemoteRepository.fetchPharmacyAemContent(AEMContentType.PHARMACY_CONTENT)
                .map { result ->
                    when (result) {
                        is DataResult.Success -> {
                            // The shared pharmacyContentJsonResponse instance is parsed in place
                            // and then stored, so later calls return it from the cache without a
                            // network call.
                            pharmacyContentJsonResponse.parseJSON(
                                result.data.jsonContent
                            )
                            pharmacyContent.setContentData(pharmacyContentJsonResponse)
                            DataResult.Success(pharmacyContentJsonResponse.pharmacyContentResponse)
                        }
                        is DataResult.Error -> DataResult.Error(result.exception)
                        else -> DataResult.Error(IllegalStateException("Error getting aem content"))
                    }
                } as Single<DataResult<*>>
        } else Single.just(DataResult.Success(pharmacyContent.pharmacyContentJsonResponse.pharmacyContentResponse))
    }

    /**
     * Same cache-then-remote pattern as the AEM content, but the remote JSON is converted to
     * PharmacyConfiguration with Gson.
     */
    private fun fetchPharmacyConfigData(): Single<DataResult<*>> {
        val pharmacyConfigurationResponse = pharmacyLocalRepository.pharmacyConfigurationResponse
        return if (pharmacyConfigurationResponse != null) {
            Single.just(DataResult.Success(pharmacyConfigurationResponse))
        } else {
            landingScreenRemoteRepository.fetchPharmacyAemContent(AEMContentType.PHARMACY_CONFIGURATION)
                .map { result ->
                    when (result) {
                        is DataResult.Success -> {
                            val response = gson.fromJson(
                                result.data.jsonContent.toString(),
                                PharmacyConfiguration::class.java
                            )
                            // Storing the parsed configuration makes later calls skip the remote
                            // fetch.
                            pharmacyLocalRepository.pharmacyConfigurationResponse = response
                            DataResult.Success(response)
                        }
                        is DataResult.Error -> DataResult.Error(result.exception)
                        else -> DataResult.Error(IllegalStateException("Error getting config content"))
                    }
                } as Single<DataResult<*>>
        }
    }

    private fun getReadyForPickupDepartments(): List<FacilityDetails> {
        // Departments are listed only when the user lacks the order-status entitlement, has
        // seamless payment, and the selected proxy is not a teen. In every other case the list is
        // empty.
        return if (!isEntitledForOrderStatus() &&
            orderStatusUseCase.isSeamLessPaymentEntitled() &&
            !getSelectedProxyUser().isTeen
        ) {
            // Blank codes are removed first. Codes with no matching department are then dropped by
            // mapNotNull, so the result can be shorter than the list of codes.
            medicationListUseCase.getReadyForPickupLocationCodes()
                .filter { departmentCode -> departmentCode.isNotKpBlank() }
                .mapNotNull { departmentCode -> medicationListUseCase.getDepartment(departmentCode) }
        } else emptyList()
    }

    private fun getRefillReminderBadgeData(): Single<Pair<Boolean, Boolean>> {
        // The pair is consumed in getMedicationsAndOrderDetails: first is a map of badge flags,
        // second is the notifications-banner flag.
        return medicationListUseCase.getRefillReminderBadgeAndBannerVisibilityData()
    }

    /**
     * hasScheduleData is true when at least one reminder schedule exists, whether or not any Rx is
     * linked to it.
     */
    private fun buildLandingState(
        orderStatusData: Any?,
        landingData: LandingScreenContent.LandingScreenData,
        prescriptionApiStatus: PrescriptionApiStatus,
        rttSchedulesData: Pair<List<RxScheduleLink>, List<ScheduleLocal>>
    ): DataResult<*> {
        // An order-status Error, or any other value that is not Success, keeps the landing data
        // and only sets orderStatusApiFailed.
        return when (orderStatusData) {
            is DataResult.Success<*> -> DataResult.Success(
                landingData.copy(
                    orderStatusData = orderStatusData.data as Pair<List<*>, Map<*, *>>,
                    orderStatusApiFailed = false,
                    hasScheduleData = rttSchedulesData.second.isNotEmpty(),
                    prescriptionApiStatus = prescriptionApiStatus
                )
            )
            else -> DataResult.Success(
                landingData.copy(
                    orderStatusApiFailed = true,
                    hasScheduleData = rttSchedulesData.second.isNotEmpty(),
                    prescriptionApiStatus = prescriptionApiStatus
                )
            )
        }
    }

    override fun getPharmacyAemContentData(): Single<DataResult<*>> {
        // Without the native pharmacy entitlement, an AccessDenied result carrying empty content
        // is returned and neither fetch is created.
        if (!pharmacyUseCase.entitledToPharmacyNativeFeature()) {
            return Single.just(
                DataResult.AccessDenied(
                    LandingScreenContent.LandingScreenAemContent()
                )
            )
        }
        // Both Singles are built here and run together when zip subscribes. The cache checks
        // inside them run now, at call time.
        val aemContentData = fetchAemContentData()
        val configData = fetchPharmacyConfigData()

        // An AEM content failure takes priority over the configuration result. A configuration
        // failure is reported only when the content succeeded.
        return Single.zip(aemContentData, configData) { aemContent, configContent ->
            if (aemContent is DataResult.Success) {
                buildAemContentResult(configContent, aemContent)
            } else {
                DataResult.Error((aemContent as DataResult.Error).exception)
            }
        }
    }

    private fun buildAemContentResult(
        configContent: DataResult<*>,
        aemContent: DataResult.Success<*>
    ): DataResult<*> {
        // The configuration is fetched only to confirm it loads and to fill its cache. None of its
        // data goes into the returned content.
        return if (configContent is DataResult.Success) {
            val pharmacyContentResponse = aemContent.data as PharmacyContentResponse
            DataResult.Success(
                LandingScreenContent.LandingScreenAemContent(
                    pharmacyAemContent = pharmacyContentResponse.pharmacyLandingScreen,
                    orderStatusContent = pharmacyContentResponse.orderStatusAemContent,
                    pharmacyNotificationsBanner = pharmacyContentResponse.pharmacyNotificationsBanner
                )
            )
        } else {
            DataResult.Error((configContent as DataResult.Error).exception)
        }
    }

    override fun getMemberServiceChatNavigation(): NavigationDestination {
        // Delegated to the notification use case.
        return notificationPreferencesUseCase.getMemberServiceChatNavigation()
    }

    override fun getPharmacyLandingScreenVisitCounter(): Int {
        // The counter is persisted in the pharmacy cache, so it is shared with any other reader of
        // that cache.
        return pharmacyLocalRepository.pharmacyLandingScreenVisitCounter
    }

    override fun setPharmacyLandingScreenVisitCounter(count: Int) {
        pharmacyLocalRepository.pharmacyLandingScreenVisitCounter = count
    }

    // region Data Sources
    override fun getPrescriptionDetailsList(fromOverview: Boolean?): Single<DataResult<*>> =
        medicationListUseCase.getMedicationList(false, fromOverview)
            .onErrorReturn { DataResult.Error(IllegalStateException("Error getting medication data")) }

    /**
     * The switcher needs at least two proxy users. A list holding only the member gives size 1 and
     * false.
     */
    override fun shouldShowProxySwitcher(): Boolean = medicationListUseCase.proxyUsersList.size > 1

    override fun getSelectedProxyUser(): Proxy = medicationListUseCase.selectedProxyUser

    /**
     * Persists the chosen relationship id as the selected proxy in the medication-list use case.
     */
    override fun saveSelectedProxy(relId: String) = medicationListUseCase.setSelectedProxyID(relId)

    /**
     * Delegated to the notification use case.
     */
    override fun hasActiveProxy(): Boolean = notificationPreferencesUseCase.hasActiveProxy()

    /**
     * Delegated to the order facade.
     */
    override fun isMocaEnabled(): Boolean = orderStatusUseCase.isMocaEnabled()
    override fun resetProxyAndMedListFlow() {
        // The medication-list flow is ended first, and then the cached selected proxy is cleared.
        medicationListUseCase.endMedListFlow()
        pharmacyLocalRepository.selectedProxy = null
    }

    // endregion

    // region Pharmacy Notification Banner
    override fun isBannerDismissedThirtyDaysBack(): Boolean {
        // The pair holds the dismissed flag first and the dismissal time in milliseconds, stored
        // as a string, second.
        val bannerDismissedStatusAndDate = getBannerDismissedStatusAndDate()
        val dismissedDateString = bannerDismissedStatusAndDate.second
        // A non-numeric string gives null to getDateFromMillis, with the current time passed as
        // its other argument.
        val dismissedDate = getDateFromMillis(dismissedDateString.toLongOrNull(), Calendar.getInstance().time)
        var isBannerDismissedBack = false
        // A blank stored date returns false and leaves the landing flag alone.
        if (dismissedDateString.isNotKpBlank()) {
            val isDismissalExpired = dismissedDate.checkIfGivenDaysPassed()
            // Once the dismissal has expired, the dismissed flag for landing is reset
            if (isDismissalExpired) setReminderToTakeBannerDismissedForLanding(false)
            // Returns true only when the dismissal has expired, the banner was dismissed, and the
            // member is viewing their own account. An expired dismissal for a proxy still resets
            // the landing flag but returns false.
            if (isDismissalExpired &&
                bannerDismissedStatusAndDate.first &&
                getSelectedProxyUser().isSelf
            ) {
                isBannerDismissedBack = true
            }
        }
        return isBannerDismissedBack
    }

    override fun setPharmacyBannerDismissedDateAndCount() =
        notificationPreferencesUseCase.setPharmacyReminderDismissedDateAndCount()

    // endregion

    override fun getQualtricsProperties(): List<Pair<String, String>> {
        // Two fixed key/value pairs: a revisit event name and the member GUID from the session.
        return listOf(
            Pair("REQUEST_EVENT", "Pharmacy L1 revisit"),
            Pair("memberGUID", kpSessionManager.guId)
        )
    }

    // region Chat
    override fun isChatWithKpEnabled(): Boolean = killSwitch.getFeatureEnabled("MS_CHAT")

    override fun isEntitledForChatWithPharmacy(): Boolean {
        // Checked against the member's own entitlements, regardless of the selected proxy.
        return entitlementsManager.hasEntitlementForSelf(Entitlement.CHAT_WITH_PHARMACY)
    }

    override fun getChatWithPharmacySessionActiveObservable(): Observable<Boolean> {
        // Both chat observables come from the member chat provider, so their emission timing is
        // set there.
        return memberServiceDataChangeNotifier.getChatWithPharmacySessionActiveObservable()
    }

    override fun getPharmacyUnReadMessageCountObservable(): Observable<Int> {
        return memberServiceDataChangeNotifier.getPharmacyChatUnreadMessagesCountObservable()
    }
    // endregion

    // region Entitlements
    override fun isEntitledForMedicationList(): Boolean {
        // Checked against the member's own entitlements, regardless of the selected proxy.
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_MEDICATION_LIST)
    }

    /**
     * Delegated to the order facade.
     */
    override fun isEntitledForOrderStatus(): Boolean = orderStatusUseCase.isEntitledForOrderStatusFeature()
    // endregion

    override fun isBirthControlEntryPointVisible(): Boolean {
        // With no cached configuration, regions is null and the method returns false.
        val regions = PharmacyFieldValidator.pharmacyConfigurationResponse()?.rxtransferSupportedRegionForBirthControlPrescriptions
        val kpRegionCode = kpSessionManager.loggedInUserRegion.kpRegionCode
        // True only when the logged-in user's region code is in the configured list.
        return regions?.contains(kpRegionCode) ?: false
    }

    /**
     * Delegated to the pharmacy use case.
     */
    override fun isEntitledForTempusWebview() = pharmacyUseCase.isEntitledForTempusWebview()

    /**
     * Delegated to the medication-list use case.
     */
    override fun isEntitledForPharmacyRefills(): Boolean = medicationListUseCase.hasEntitlementForPharmacyRefills()

    /**
     * Delegated to the notification use case.
     */
    override fun isEntitledForTransferRx() = notificationPreferencesUseCase.isEligibleForTransferRx()

    override fun launchTakeOverScreen(): Boolean {
        // A positive developer takeover date replaces today's date, but only in debug builds, so
        // the interval can be tested against a chosen date.
        val takeOverDate: Long = developerConfig.takeOverDate
        val takeOverScreenLastDisplayedTime: Long = settingsManager.notificationTakeOverScreenDate
        val currentDate = if (buildConfiguration.isAppInDebugMode &&
            takeOverDate > 0L
        )
            Date(takeOverDate)
        else
            Date()

        // False when the screen has been closed 3 or more times, or has never been shown (stored
        // time 0 or less). Otherwise the check is whether the configured number of days has passed
        // since it was last shown.
        val isDismissIntervalPassed =
            if (settingsManager.takeOverScreenClosedCount >= MAX_TAKE_OVER_DISMISSAL_COUNT ||
                takeOverScreenLastDisplayedTime <= 0L
            ) {
                false
            } else {
                // Measured from the last display time to currentDate, which may be the debug
                // override above.
                Date(takeOverScreenLastDisplayedTime).checkIfGivenDaysPassedWithDate(
                    PharmacyFieldValidator.getNotificationDismissTimeInterval().toLong(),
                    currentDate
                )
            }.exhaustive

        // All five conditions must hold. The takeover setting must be off, the interval must have
        // passed, this must be the owner's device, pharmacy push/SMS notifications must be off,
        // and push must be eligible. && short-circuits, so later checks run only if earlier ones
        // pass.
        return isTakeOverNotificationOff() && isDismissIntervalPassed
                && isUserDeviceOwner()
                && !notificationPreferencesUseCase.pharmacyNotificationsEnabledForPushOrSms()
                && isPushNotificationEligible()
    }

    override fun shouldShowRefillReminderSection(): Boolean {
        // Delegated to the notification use case.
        return notificationPreferencesUseCase.shouldRefillReminderModuleVisible()
    }

    /**
     * Delegated to the reminders-to-take visibility chain below.
     */
    override fun shouldShowRemindersToTakeSection(): Boolean = shouldRemindersToTakeModuleVisible()

    @VisibleForTesting
    fun checkDeviceIdAvailableAndPreferenceListNotEmpty(): Boolean {
        // Combines the device-owner check with the notification use case's reminders-to-take
        // eligibility and non-empty preference list check.
        return isUserDeviceOwner() &&
            notificationPreferencesUseCase.checkRTTEligibilityAndPreferenceListIsNotEmpty()
    }

    @VisibleForTesting
    fun checkLoginUserIsSelfNotTeen(): Boolean {
        // Uses the logged-in user's teen flag together with the selected proxy, so a non-teen
        // member viewing a proxy still fails.
        return !isLoggedInUserTeen() && getSelectedProxyUser().isSelf
    }

    @VisibleForTesting
    fun checkRemindersToTakeFeatureEnableAndEntitled(): Boolean {
        // Requires both the KS_RTT kill switch and the reminders-to-take entitlement.
        return isRemindersToTakeFeatureEnabled() && hasRemindersToTakeEntitlement()
    }

    @VisibleForTesting
    fun shouldRemindersToTakeModuleVisible(): Boolean {
        // Short-circuit order means device and preference checks run only after the feature,
        // entitlement and self/teen checks pass.
        return checkRemindersToTakeFeatureEnableAndEntitled() &&
            checkLoginUserIsSelfNotTeen() &&
            checkDeviceIdAvailableAndPreferenceListNotEmpty()
    }

    // region PharmacyListFlow
    override fun fetchUserAddress(): Single<Any> {
        // A missing configuration gives an empty region list, and the call resolves to Unit
        // without touching payment status.
        val rxTransferSupportedRegions = PharmacyFieldValidator.pharmacyConfigurationResponse()
            ?.rxtransferSupportedRegionsForSimplifiedForm ?: emptyList()
        // The address flow runs only for regions supporting the simplified transfer form and only
        // with the payment BFF entitlement.
        return if (rxTransferSupportedRegions.contains(kpSessionManager.loggedInUserRegion.kpRegionCode)
            && pharmacyUseCase.isPharmacyPaymentEntitledForBff()) {
            // With cached addresses, SUCCESS is published right away, when this method is called,
            // before anyone subscribes.
            val addressList = userAddress.userAddressesList
            if (addressList.isNotEmpty()) {
                pharmacyRefreshEventPublisher.sendPaymentApiStatusUpdate(PrescriptionApiStatus.SUCCESS)
                Single.just(Unit) as Single<Any>
            } else {
                // map {} turns the member details into Unit. LOADING is published on subscribe,
                // and SUCCESS is published when the call finishes, whether it succeeds or fails.
                pharmacyUseCase.fetchMemberDetails(false)
                    .map {}
                    .doOnSubscribe {
                        pharmacyRefreshEventPublisher.sendPaymentApiStatusUpdate(PrescriptionApiStatus.LOADING)
                    }
                    .doOnEvent { _, _ ->
                        pharmacyRefreshEventPublisher.sendPaymentApiStatusUpdate(PrescriptionApiStatus.SUCCESS)
                    } as Single<Any>
            }
        } else {
            // Unsupported region or no entitlement: resolves to Unit without any status update.
            Single.just(Unit) as Single<Any>
        }.exhaustive
    }

    override fun checkForDefaultAddressState(): Single<DataResult<*>> {
        // The eligibility call runs only when the status result is Success and its data is true,
        // using the current default state. Any other result yields an Error with no exception.
        return pharmacyUseCase.getDefaultStateStatus()
            .flatMap { result ->
                if (result is DataResult.Success<*> && result.data as Boolean) {
                    medicationListUseCase.callRxMailableEligibilityCall(pharmacyUseCase.getDefaultState())
                } else {
                    logger.d("Core:BitmapUtil", "State not changed, Don't trigger eligibility api")
                    (Single.just(DataResult.Error()))
                }
            }
    }

    override fun getOrderDetailsByOrderNumber(orderId: String): Single<*> {
        // The proxy is captured at call time, but the lookup runs on each subscription. A missing
        // order is emitted as an Error result, never as a stream error.
        val proxy = medicationListUseCase.selectedProxyUser
        return Single.create { emitter ->
            val orderDetail = orderStatusUseCase.getOrderDetailsForOrderNumber(orderId, proxy.isSelf, proxy.relationshipId)
            if (orderDetail != null) {
                emitter.onSuccess(DataResult.Success(orderDetail))
            } else {
                emitter.onSuccess(DataResult.Error(IllegalStateException("Order details not found for order number")))
            }
        }
    }

    override fun turnOnPharmacyNotifications(): Single<DataResult<*>> {
        // The "Pharmacy L1" label is passed as the source. On success, preferences are re-fetched
        // and the original result is re-emitted, so a failed re-fetch fails the Single.
        // Non-success results pass through unchanged.
        return notificationPreferencesUseCase.turnOnPharmacyNotifications("Pharmacy L1")
            .flatMap { result ->
                when (result) {
                    is DataResult.Success<*> -> {
                        notificationSettingsProviderUseCase.fetchPreferences()
                            .map { result }
                    }
                    else -> Single.create { it.onSuccess(result) }
                }
            }
    }

    override fun getRecentlyTransferredMessageIds(): String {
        // Delegated to the medication-list use case.
        return medicationListUseCase.getRecentlyTransferredMessageIds()
    }

    /**
     * True when the stored takeover-notification setting is off.
     */
    private fun isTakeOverNotificationOff() = !settingsManager.isTakeOverNotificationTurnedOn

    /**
     * Delegated to the notification use case.
     */
    private fun isUserDeviceOwner() = notificationPreferencesUseCase.isUserDeviceOwnerCheck()

    override fun getReadyForPickupQrCodeUrl(nhinId: String): String {
        // The URL comes from the current environment configuration for the given nhinId.
        return buildConfiguration.getEnvironmentConfiguration()
            .getPrescriptionQRCodeUrl(nhinId)
    }

    override fun showRecentRxTransfers(): Boolean {
        // Delegated to the medication-list use case.
        return medicationListUseCase.showRecentRxTransfers()
    }

    override fun getRxActiveStatusWithMappingData(): Single<Pair<List<RxScheduleLink>, List<ScheduleLocal>>> {
        // Waits for the first SUCCESS or FAILED preference/RTT status, then loads the member's
        // schedules and the Rx links for their ids. It emits (links, schedules), and with no
        // schedules the link lookup receives an empty id list.
        return pharmacyRefreshEventPublisher.getPreferenceAndRTTApiStatusObservable()
            .filter { preferenceAndRTTApiStatus ->
                preferenceAndRTTApiStatus == PrescriptionApiStatus.SUCCESS || preferenceAndRTTApiStatus == PrescriptionApiStatus.FAILED
            }.flatMapSingle {
                remindersToTakeProviderLocalRepository.fetchScheduleList(SELF).flatMap { scheduleLocalModelList ->
                    remindersToTakeProviderLocalRepository.getRxCountForSchedule(
                        scheduleLocalModelList.map { it.schedule_id }
                    ).map {
                        Pair(it, scheduleLocalModelList)
                    }
                }
            }.firstOrError()
    }

    private fun fetchRttSchedulesAndStatus(): Single<Pair<List<RxScheduleLink>, List<ScheduleLocal>>> {
        // The fetched schedules are ignored. This call only orders the remote fetch before the
        // local read in getRxActiveStatusWithMappingData.
        return medicationListUseCase.fetchRTTSchedules()
            .flatMap {
                getRxActiveStatusWithMappingData()
            }
    }

    /**
     * Delegated to the pharmacy use case.
     */
    override fun makePaymentCall() = pharmacyUseCase.fetchAddressDetails()
    // endregion

    // region RTT
    private fun isRemindersToTakeFeatureEnabled(): Boolean = killSwitch.getFeatureEnabled(KS_RTT)

    private fun hasRemindersToTakeEntitlement(): Boolean {
        // Delegated to the notification use case.
        return notificationPreferencesUseCase.isRemindersToTakeEntitled()
    }

    /**
     * Returns the dismissed flag first and the dismissal time string second, as read by the banner
     * checks.
     */
    fun getBannerDismissedStatusAndDate() = notificationPreferencesUseCase.getBannerDismissedStatusAndDate()

    private fun isDismissalExpired(dateInString: String): Boolean {
        // Same parsing as in isBannerDismissedThirtyDaysBack: a non-numeric string passes null to
        // getDateFromMillis together with the current time.
        return getDateFromMillis(dateInString.toLongOrNull(), Calendar.getInstance().time).checkIfGivenDaysPassed()
    }

    /**
     * The delegate takes the status first and the date second, the reverse of this method's
     * parameters.
     */
    override fun setReminderToTakeBannerDismissedAndDate(currentDayDate: String, dismissStatus: Boolean) =
        notificationPreferencesUseCase
            .setReminderToTakeBannerDismissedStatusAndDate(dismissStatus, currentDayDate)

    /**
     * Delegated to the notification use case.
     */
    private fun isLoggedInUserTeen() = notificationPreferencesUseCase.isLoggedInUserATeen

    private fun isPushNotificationEligible(): Boolean {
        // Requires device-level notifications on, a logged-in user who is not a teen, and the
        // takeover entitlement.
        return notificationPreferencesUseCase.isDeviceLevelNotificationEnabled && !notificationPreferencesUseCase.isLoggedInUserATeen && hasTakeOverEntitlement()
    }

    private fun hasTakeOverEntitlement(): Boolean {
        // Checked against the member's own entitlements, regardless of the selected proxy.
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_TAKE_OVER_SCREEN_ENTITLEMENT)
    }
    // endregion

    fun setReminderToTakeBannerDismissedForLanding(dismissStatus: Boolean) {
        // Writes only the landing-screen dismissed flag; the stored dismissal date is left
        // unchanged.
        notificationPreferencesUseCase.setReminderToTakeBannerDismissedStatusForLanding(dismissStatus)
    }

    // Pair first = Rx links of the schedules, second = schedules
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun checkRemindersToTakeBannerVisibleCondition(
        rttFlowInitiatedState: Boolean,
        rttSchedulesData: Pair<List<RxScheduleLink>, List<ScheduleLocal>>,
        isLoggedInUserSelf: Boolean,
        remindersToTakeBannerDismissedStatus: Boolean,
    ): Boolean {
        // Shown only when the flow was started, schedules exist but none has a linked Rx, the
        // member views their own account, the banner is not dismissed, and this is the owner's
        // device. For example, one schedule with zero links gives true, while any link gives
        // false.
        return rttFlowInitiatedState &&
            rttSchedulesData.first.isEmpty() &&
            rttSchedulesData.second.isNotEmpty() &&
            isLoggedInUserSelf &&
            !remindersToTakeBannerDismissedStatus &&
            isUserDeviceOwner()
    }

    override fun getDrugImageForSubscriber() {
        // NDC codes come from the pharmacy cache and are fetched only for the member's own
        // account, when at least one exists.
        val ndcCodes = pharmacyLocalRepository.ndcCodes
        if (getSelectedProxyUser().isSelf && ndcCodes.isNotEmpty()) {
            fetchDrugImages(ndcCodes)
        }
    }

    private fun fetchDrugImages(ndcCodes: List<String>) {
        // Runs on the io scheduler with empty callbacks. Results and errors are ignored, and the
        // subscription is not kept, so it cannot be cancelled from here.
        medicationListUseCase.getDrugImageInfo(ndcCodes, emptyList())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    private fun fetchRemindersToTakeBannerFlag(): Single<Boolean> {
        // Waits for the first final preference/RTT status, then reads the landing banner flag at
        // that moment.
        return pharmacyRefreshEventPublisher.getPreferenceAndRTTApiStatusObservable()
            .filter { preferenceAndRTTApiStatus ->
                preferenceAndRTTApiStatus == PrescriptionApiStatus.SUCCESS ||
                    preferenceAndRTTApiStatus == PrescriptionApiStatus.FAILED
            }
            .map { notificationPreferencesUseCase.showRemindersToTakeBannerForLanding() }
            .firstOrError()
    }

    override fun getMedicationsAndOrderDetails(): Single<Any> {
        // All six sources are created here. Cache checks, proxy reads and dismissal reads inside
        // them happen at call time, but the network work starts only when zip subscribes.
        val medicationsSingle = fetchMedicationsData()
        val orderDetailsSingle = fetchOrderDetailsData()
        val refillReminderBadgeAndBannerDataSingle = getRefillReminderBadgeData()
        val remindersToTakeSchedulesAndStatus = fetchRttSchedulesAndStatus()
        // Read once, before the possible reset below, and then used inside the zip function.
        var remindersToTakeBannerDismissedDateAndStatus = getBannerDismissedStatusAndDate()
        var remindersToTakeBannerDismissedDate =
            remindersToTakeBannerDismissedDateAndStatus.second
        var isLoggedInUserSelf =
            getSelectedProxyUser().isSelf

        val fetchRecentRxTransfers = medicationListUseCase.getRxTransferHistoryData()

        // An expired dismissal date clears the landing dismissed flag before the banner flag
        // source is created and read.
        if (remindersToTakeBannerDismissedDate.isNotKpBlank() &&
            isDismissalExpired(remindersToTakeBannerDismissedDate)
        ) {
            setReminderToTakeBannerDismissedForLanding(false)
        }

        val remindersToTakeBannerVisibilityStatusApiSingle = fetchRemindersToTakeBannerFlag()

        // Zip waits for all six sources. An error from any one fails the whole Single, and a
        // status observable that never publishes SUCCESS or FAILED keeps it pending.
        return Single.zip(
            medicationsSingle,
            orderDetailsSingle,
            refillReminderBadgeAndBannerDataSingle,
            remindersToTakeBannerVisibilityStatusApiSingle,
            remindersToTakeSchedulesAndStatus,
            fetchRecentRxTransfers
        ) { medicationData: DataResult<*>,
                orderStatuses: Any,
                refillReminderData: Any,
                remindersToTakeVisibilityStatus: Boolean,
                remindersToTakeRxData: Any,
                recentRxTransfers: Any ->
            val refillReminderBadgeDto = refillReminderData as Pair<Map<String, Boolean>, Boolean>
            // The schedules pair is (Rx links, schedules), as in getRxActiveStatusWithMappingData.
            val rttSchedulesAndStatus = remindersToTakeRxData as Pair<List<RxScheduleLink>, List<ScheduleLocal>>
            // This base content is shared by every branch below. The flow-started flag for the
            // banner check is read from notificationPreferencesUseCase when this function runs.
            var landingScreenContent = LandingScreenContent.LandingScreenData(
                showPharmacyNotificationsBanner = refillReminderBadgeDto.second,
                hasScheduleData = rttSchedulesAndStatus.second.isNotEmpty(),
                showRemindersToTakeReminderBanner =
                checkRemindersToTakeBannerVisibleCondition(
                    notificationPreferencesUseCase.showRemindersToTakeBannerForLanding(),
                    rttSchedulesAndStatus,
                    isLoggedInUserSelf,
                    remindersToTakeBannerDismissedDateAndStatus.first
                )
            )

            when (medicationData) {
                is DataResult.Success -> {
                    // Pickup departments are only computed when the medication list succeeded.
                    val readyForPickupDepartments = getReadyForPickupDepartments()
                    buildLandingState(
                        orderStatusData = orderStatuses,
                        landingData = landingScreenContent.copy(
                            medicationListData = medicationData.data as MedicationListDataType,
                            readyForPickupLocationCodes = readyForPickupDepartments
                        ),
                        prescriptionApiStatus = PrescriptionApiStatus.SUCCESS,
                        rttSchedulesData = rttSchedulesAndStatus
                    )
                }
                is DataResult.Partial -> {
                    // A Partial holding InitialState counts as SUCCESS, and any other Partial
                    // counts as FAILED. In both cases no medication list is attached.
                    val status = if (medicationData.data is MedicationListDataType.InitialState)
                                     PrescriptionApiStatus.SUCCESS else PrescriptionApiStatus.FAILED
                    buildLandingState(
                        orderStatusData = orderStatuses,
                        landingData = landingScreenContent,
                        prescriptionApiStatus = status,
                        rttSchedulesData = rttSchedulesAndStatus
                    )
                }
                is DataResult.Error -> {
                    when {
                        // With no internet, the result is a Partial with FAILED status and the
                        // exception, and order statuses are not merged.
                        medicationData.exception is RemoteApiException &&
                            (medicationData.exception as RemoteApiException).remoteApiError == RemoteApiError.NO_INTERNET -> {
                            return@zip DataResult.Partial(landingScreenContent
                                .copy(prescriptionApiStatus = PrescriptionApiStatus.FAILED),
                                medicationData.exception)
                        }
                        // A conversion failure is reported as SUCCESS, with order statuses merged
                        // but no medication list attached. Any other error is reported as FAILED.
                        medicationData.exception is RemoteApiException &&
                            (medicationData.exception as RemoteApiException).remoteApiError == RemoteApiError.EXCEPTION_WHILE_CONVERTING -> {
                            return@zip buildLandingState(
                                orderStatusData = orderStatuses,
                                landingData = landingScreenContent,
                                prescriptionApiStatus = PrescriptionApiStatus.SUCCESS,
                                rttSchedulesData = rttSchedulesAndStatus
                            )
                        } else -> buildLandingState(
                            orderStatusData = orderStatuses,
                            landingData = landingScreenContent,
                            prescriptionApiStatus = PrescriptionApiStatus.FAILED,
                            rttSchedulesData = rttSchedulesAndStatus
                        )
                    }
                }
                else -> buildLandingState(
                    orderStatusData = orderStatuses,
                    landingData = landingScreenContent,
                    prescriptionApiStatus = PrescriptionApiStatus.FAILED,
                    rttSchedulesData = rttSchedulesAndStatus
                )
            }
        }
    }
    // endregion
}
