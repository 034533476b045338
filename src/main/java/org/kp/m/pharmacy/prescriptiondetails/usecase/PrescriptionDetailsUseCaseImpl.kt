/*
 * Backs the prescription details screen by merging local caches, the notification and reminder use
 * cases, auto-refill status and transfer history into PrescriptionRefillReminderData and
 * RxDetailModel. The main load starts at getPrescriptionRefillReminderAndReminderToTakeData, which
 * waits for the auto-refill enrollment fetch. It then zips eight Singles in
 * fetchAllPrescriptionData and folds them through handleRefillReminderOptedResult,
 * buildRefillReminderData and applyRefillReminderStatus. Shared state lives in the injected
 * shoppingCart list, which the cart methods mutate in place, and in pharmacyLocalRepository, which
 * holds initial auto-refill statuses, cached transfer history and its empty flag. Several methods
 * mutate the PrescriptionDetails they receive instead of returning copies.
 */
package org.kp.m.pharmacy.prescriptiondetails.usecase

import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.medicationName
import org.kp.m.domain.removeLastCharacter
import org.kp.m.domain.isNotKpBlank
import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import java.util.regex.Pattern
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.LocationHelper
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.locationsprovider.locator.business.LocatorPresenter
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.pharmacy.PharmacyModule
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.data.model.aem.DayFrequencyReminderScreen
import org.kp.m.pharmacy.data.model.doesShoppingCartContainsNonRARPrescription
import org.kp.m.pharmacy.data.model.isPrescriptionPickupOnly
import org.kp.m.pharmacy.data.model.isPrescriptionPickupOnlyNPMOO
import org.kp.m.pharmacy.landingscreen.repository.remote.PharmacyLandingRemoteRepository
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.RxListItem
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.RxTransferHistoryResponse
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.pharmacy.medicationlist.usecase.isEntitledForNPMOOAndAFCCostNPMOO
import org.kp.m.pharmacy.medicationlist.usecase.isRARCheckForAutoRefillBadge
import org.kp.m.pharmacy.medicationlist.usecase.isRARCheckRequired
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionRefillReminderData
import org.kp.m.pharmacy.prescriptiondetails.usecase.models.RxDetailModel
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays
import org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource as RxRefillReminderLocalDataSource
import org.kp.m.pharmacy.refillreminder.repository.local.model.AutoRefillState
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder
import org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.local.RefillReminderLocalDataSource
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.usecase.shouldDisplayCopayAmount
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.PharmacyFieldValidator
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.m.remindertotakeprovider.repository.local.model.FrequencyDay
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private and every dependency is a val, so the class keeps no mutable state of
 * its own. Instances come from Factory.create, and all changing data sits in shoppingCart and the
 * repositories.
 */
class PrescriptionDetailsUseCaseImpl private constructor(
    private val sessionManager: SessionManager,
    private val settingManager: AppSettingsStore,
    private val shoppingCart: ShoppingCartState,
    private val buildConfiguration: BuildConfiguration,
    private val pharmacyLocalRepository: PharmacyCache,
    private val refillReminderLocalRepository: RefillReminderLocalDataSource,
    private val pharmacyNotificationPreferencesUseCase: PharmacyNotificationUseCase,
    private val pharmacyDetailLocalRepository: AutoRefillLocalDataSource,
    private val remindersToTakeProviderLocalRepository: ReminderToTakeDao,
    private val setReminderUseCase: SetReminderUseCase,
    private val rxRefillReminderLocalRepository: RxRefillReminderLocalDataSource,
    private val killSwitch: KillSwitch,
    private val context: Context,
    private val pharmacyUseCase: PharmacyUseCases,
    private val landingScreenRemoteRepository: PharmacyLandingRemoteRepository,
    private val entitlementsManager: EntitlementRepository,
    private val featureAccessManager: AccessLevelProvider,
    private val pharmacyRefreshEventPublisher: PharmacyApiStatusObservables,
    private val logger: KaiserDeviceLog,
    private val appFlow: AppFlow
) : PrescriptionDetailsUseCase {

    override fun checkRTTChannelIsOptedIn() = setReminderUseCase.isRTTPushNotificationOpted()

    override fun setRTTBannerStatus() = setReminderUseCase.setBannerStatus()

    override fun isReminderToTakeNotificationEnabled(): Boolean {
        return pharmacyNotificationPreferencesUseCase.isReminderToTakeNotificationEnabled()
    }

    /**
     * Reads locally stored schedules under the fixed id "self". Only when none are stored and this
     * device is the owner does it ask setReminderUseCase to fetch them.
     */
    override fun fetchRTTSchedules(): Single<DataResult<*>> =
        remindersToTakeProviderLocalRepository.fetchScheduleList("self").flatMap { listOfSchedule ->
            if (listOfSchedule.isEmpty() && isDeviceOwner()) {
                setReminderUseCase.fetchRTTSchedules()
            } else {
                pharmacyRefreshEventPublisher.sendPreferenceAndRTTApiStatusObservable(PrescriptionApiStatus.FAILED)
                Single.just(DataResult.Error(RemoteApiException(RemoteApiError.NOT_FOUND)))
            }
        }

    /**
     * Entitlement and device ownership are both required. After that, a non-empty list of
     * preference categories is the only test.
     */
    override fun isRemindersToTakeEnabled(): Boolean =
        if (pharmacyNotificationPreferencesUseCase.isRemindersToTakeEntitled() && isDeviceOwner()) {
            pharmacyNotificationPreferencesUseCase.getNotificationPreferenceCategoriesList().isNotEmpty()
        } else false

    /**
     * API order
     * 1. fetchRemindersToTake - API result is ignored, but store the user preference
     *      1.1 fetchRemindersToTakeData- To check schedule available
     *          1.1.1 fetchReminderToTakeNotificationText - To check System Level opted or not
     *              1.1.1.1fetchReminderStatusForRx - Check prescription level reminder enabled or not
     *                  1.1.1.1.1 fetchReminderSchedules - proceed to text and icon display
     * 2. fetchRefillReminderNotificationText
     * 3. fetchAutoRefillNotificationText
     */

    override fun getPrescriptionRefillReminderAndReminderToTakeData(
        prescriptionDetails: PrescriptionDetails,
        relation: String?
    ): Single<DataResult<PrescriptionRefillReminderData>> {
        // For the user's own prescriptions the session guId is the relationship key; otherwise the
        // prescription's relID is used, which may be null.
        val relationshipId =
            if (prescriptionDetails.isSelf) sessionManager.guId else prescriptionDetails.relID
        val content = ContentValuesUtil.getDayFrequencyReminderScreenResponse()
        // Returns early when the day-frequency content or the relationship id is missing, or the
        // rxNumber is blank. It returns a Partial with NO_CONTENT that still carries the untouched
        // prescription, so the caller has data to render.
        return if (content == null || relationshipId == null || !prescriptionDetails.rxNumber.isNotKpBlank()) {
            Single.just(DataResult.Partial(PrescriptionRefillReminderData(prescriptionDetails = prescriptionDetails), RemoteApiException(RemoteApiError.NO_CONTENT)))
        } else {
            appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Api: Fetch AutoRefill Enrollment Status -> Started")
            // The enrollment result is ignored. This flatMap only makes the detail load start
            // after that fetch succeeds. An error from the fetch fails the whole Single.
            pharmacyUseCase.fetchAutoRefillEnrollmentStatus().flatMap { enrollmentStatusResult ->
                fetchAllPrescriptionData(prescriptionDetails, content, relationshipId, relation)
            }
        }
    }

    /**
     * Builds eight sources and zips them, so each is subscribed and the combiner runs once all
     * have emitted. An error in any source fails the result, and no partial merge happens at this
     * level.
     */
    private fun fetchAllPrescriptionData(
        prescriptionDetails: PrescriptionDetails,
        content: DayFrequencyReminderScreen,
        relationshipId: String,
        relation: String?
    ): Single<DataResult<PrescriptionRefillReminderData>> {
        appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Refill Reminder Status Opted -> Started")
        appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Fetch Refill Reminder Notification Data -> Started")

        // The Completable that stores day frequencies is turned into a Single of Unit so it can
        // take part in zip. Its value is dropped in the combiner.
        val storeDayFrequency = saveDayFrequency(content.daysArray).toSingleDefault(Unit)
        val reminderToTakeDataSingle: Single<DataResult<PrescriptionRefillReminderData>> =
            fetchSchedulesForPrescription(prescriptionDetails)
        val rxPrescriptionProfileData = pharmacyNotificationPreferencesUseCase.fetchUserProfileData()
        val fetchRxRefillReminderResponseStatus =
            Single.just(rxRefillReminderLocalRepository.retrieveRxRefillReminderResponseStatus(relationshipId))

        // Emits a DataResult whose Success data handleRefillReminderOptedResult casts to Boolean.
        val isRefillReminderOpted =
            refillReminderLocalRepository.getPrescriptionRefillReminderStatus(
                relationshipId,
                prescriptionDetails.rxNumber
            )
        val fetchRefillReminderNotification =
            fetchRefillReminderNotificationText(prescriptionDetails, relation, relationshipId)
        val fetchAutoRefillNotification =
            fetchAutoRefillNotificationText(prescriptionDetails)
        // Reads the local enrollment flag, which applyRefillReminderStatus writes onto the
        // prescription and into the initial-status cache.
        val autoRefillEnrollmentStatus = getAutoRefillStatus(prescriptionDetails.rxNumber)
        // The combiner's parameters are positional and must keep the order of the sources above.
        // Swapping two sources of the same type would silently swap their meaning. The profile
        // data and the day-frequency Unit are ignored, and the stored response status arrives as
        // isChecked.
        val finalValue = Single.zip(
            storeDayFrequency,
            reminderToTakeDataSingle,
            rxPrescriptionProfileData,
            fetchRxRefillReminderResponseStatus,
            isRefillReminderOpted,
            fetchRefillReminderNotification,
            fetchAutoRefillNotification,
            autoRefillEnrollmentStatus,
            { _,
                reminderToTakeData,
                _,
                isChecked,
                isRefillReminderOpted,
                refillReminderNotificationData,
                autoRefillNotificationData,
                autoRefillEnrollmentStatus
                ->
                handleRefillReminderOptedResult(
                    isChecked,
                    isRefillReminderOpted,
                    refillReminderNotificationData,
                    autoRefillNotificationData,
                    reminderToTakeData,
                    autoRefillEnrollmentStatus
                )
            }
        )
        return finalValue
    }

    /**
     * Only a Success refill-reminder status leads to a built result. An Error passes its exception
     * on, and any other variant, such as Partial, becomes an Error with no exception.
     */
    private fun handleRefillReminderOptedResult(
        isChecked: Boolean,
        isRefillReminderOptedResult: DataResult<*>,
        refillReminderNotificationResult: DataResult<*>,
        autoRefillNotificationResult: DataResult<*>,
        remindersToTakeData: DataResult<*>,
        autoRefillEnrollmentStatus: Boolean
    ): DataResult<PrescriptionRefillReminderData> {
        val result: DataResult<PrescriptionRefillReminderData> = when (isRefillReminderOptedResult) {
            is DataResult.Success -> {
                appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Api: Fetch AutoRefill Enrollment Status -> Success")
                appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Refill Reminder Status Opted -> Success")
                // The Success data is expected to be a Boolean; any other type throws
                // ClassCastException inside the zip combiner and fails the Single.
                buildRefillReminderData(
                    isRefillReminderOptedResult.data as Boolean,
                    isChecked,
                    refillReminderNotificationResult,
                    autoRefillNotificationResult,
                    remindersToTakeData,
                    autoRefillEnrollmentStatus
                )
            }
            is DataResult.Error -> {
                appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Api: Fetch AutoRefill Enrollment Status -> ERROR")
                appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Refill Reminder Status Opted -> ERROR")
                // The auto-refill log entries are recorded here too, so their SUCCESS or ERROR
                // follows the refill-reminder status, not the enrollment call itself.
                DataResult.Error(isRefillReminderOptedResult.exception)
            }
            else -> DataResult.Error()
        }
        return result.exhaustive
    }

    /**
     * Mutates each PrescriptionDetails in place and returns the same list instance. An empty
     * rxList leaves every prescription unchanged.
     */
    override fun fillRecentRxTransferData(
        prescriptions: List<PrescriptionDetails>,
        rxTransferHistoryResponse: RxTransferHistoryResponse
    ): List<PrescriptionDetails> {
        for (details in prescriptions) {
            applyRxTransferInfo(details, rxTransferHistoryResponse.rxList)
        }
        return prescriptions
    }

    private fun applyRxTransferInfo(details: PrescriptionDetails, rxTransferItems: List<RxListItem>) {
        val matchingRxTransfer = findMatchingRxTransfer(details, rxTransferItems)
        // A matching transfer is applied only to prescriptions that are both a first fill and new.
        // Other prescriptions keep their existing transfer flags.
        if (matchingRxTransfer != null && details.isFirstFill && details.isNewPrescription) {
            details.setRecentlyTransferred(true)
            details.setRxMessageID(matchingRxTransfer.messageID)
        }
    }

    /**
     * Creates a new LocatorPresenter on each call, so no search state carries between calls. It
     * searches pharmacy departments in the user's region and returns the first whose pharmacyId
     * matches, ignoring case, or null when none does.
     */
    override fun findDepartment(pharmacyId: String?): FacilityDetails? {
        val searchManager = LocatorPresenter(logger)
        // The current location is set only when LocationHelper reports it available. Otherwise the
        // presenter searches without one.
        if (LocationHelper.getInstance(logger).isLocationAvailable) {
            searchManager.currentLocation = LocationHelper.getInstance(logger).currentLocation
        }
        val departments = searchManager.findDepartments(
            context,
            DepartmentType.Pharmacies.name,
            sessionManager.user.region,
            true
        )
        // firstOrNull returns the first match in the order findDepartments produced, so duplicate
        // pharmacyIds resolve to the earliest entry.
        return departments.firstOrNull {
                facilities -> facilities.pharmacyId.equals(pharmacyId, true)
   }
    }

    /**
     * Builds a fresh map per call. linkInfo_tap is always "1" and &&events is always "cartAdd".
     * The two remaining keys come from the helpers below.
     */
    override fun getAddToCartButtonClickAnalyticsData(
        linkInfoNameValue: String,
        prescriptionDetails: PrescriptionDetails,
        quantityKeyNamePrefix: String
    ): HashMap<String, String> {
        val linkMap = HashMap<String, String>()
        linkMap["linkInfo_name"] = linkInfoNameValue
        linkMap["linkInfo_tap"] = "1"
        linkMap["&&events"] = "cartAdd"
        // For example, a first-fill prescription gives ";rx first fill;" whatever its RAR status.
        linkMap["&&products"] = getProductsAnalyticsValue(prescriptionDetails)
        linkMap["selectQuantities"] = getSelectedQuantityAnalytics(prescriptionDetails, quantityKeyNamePrefix)
        return linkMap
    }

    /**
     * First fill is tested before the RAR check, so a first fill that also needs RAR is still
     * reported as a first fill.
     */
    private fun getProductsAnalyticsValue(prescriptionDetails: PrescriptionDetails): String =
        when {
            prescriptionDetails.isFirstFill -> ";rx first fill;"
            prescriptionDetails.isRARCheckRequired() -> ";rx rar refill;"
            else -> ";rx non-rar refill;"
        }.exhaustive

    /**
     * Only the exact delivery type "M" selects the mailable days supply. Any other value,
     * including null, selects pickup. For example, prefix "qty" with mail days 90 gives "qty90".
     */
    private fun getSelectedQuantityAnalytics(
        prescriptionDetails: PrescriptionDetails,
        quantityKeyNamePrefix: String
    ): String = quantityKeyNamePrefix + if (prescriptionDetails.selectedDeliveryType == "M") {
        prescriptionDetails.selectedDaysSupplyForMailable
    } else {
        prescriptionDetails.selectedDaysSupplyForPickup
    }

    override fun getAutoRefillStatusList(): Single<List<AutoRefillLocalModel>> =
        pharmacyDetailLocalRepository.getAutoRefillEnrollmentStatusList()

    /**
     * Matches rxNumber ignoring case, while addToCart and removeDuplicateRxFromCart compare with
     * exact equality.
     */
    override fun getCartStatusForSelectedRxNumber(prescriptionDetails: PrescriptionDetails) =
        shoppingCart.shoppingCartList.any {
            it.rxNumber.equals(prescriptionDetails.rxNumber, true)
        }

    override fun clearInitialAutoRefillStatus() {
        pharmacyLocalRepository.clearInitialAutoRefillStatus()
    }

    /**
     * Counts as subscribed only when the feature is enabled and at least one preference has a
     * non-empty groupId, a communicationCode equal to the REMINDER_TO_TAKE code with case checked,
     * and unsubscribe false.
     */
    fun isRemindersToTakeSubscribed(): Boolean =
        if (isRemindersToTakeEnabled()) {
            getNotificationPreferences().any { pref ->
                !pref.groupId.isNullOrEmpty() && pref.communicationCode.equals(
                    NotificationPreferenceType.REMINDER_TO_TAKE.communicationCode,
                    false
                ) && !pref.unsubscribe
            }
        } else false

    /**
     * When the badge or banner is off, no enrollment update is sent and isChecked is ignored. The
     * method only refreshes isAutoRefillEnrolled from the local store and returns Success with
     * that flag.
     */
    override fun updateRefillReminderEnrollment(
        prescriptionDetails: PrescriptionDetails,
        isChecked: Boolean
    ): Single<DataResult<*>> = if (!pharmacyNotificationPreferencesUseCase.shouldShowRefillReminderBadgeOrBanner())
        getAutoRefillStatus(prescriptionDetails.rxNumber).map { autoRefillEnrolled ->
            prescriptionDetails.isAutoRefillEnrolled = autoRefillEnrolled
            DataResult.Success(autoRefillEnrolled)
        }
    else updateRefillReminderList(prescriptionDetails, isChecked)

    /**
     * After a successful enrollment update, the auto-refill flag is reloaded onto the prescription
     * before the original result is passed on.
     */
    private fun updateRefillReminderList(
        prescriptionDetails: PrescriptionDetails,
        isChecked: Boolean
    ): Single<DataResult<*>> =
        prepareRefillReminderList(
            prescriptionDetails.relID,
            prescriptionDetails.isSelf,
            prescriptionDetails.rxNumber,
            isChecked
        ).flatMap { result ->
            when (result) {
                is DataResult.Success -> getAutoRefillStatus(prescriptionDetails.rxNumber).flatMap { autoRefillEnrolled ->
                    prescriptionDetails.isAutoRefillEnrolled = autoRefillEnrolled
                    // The typed just keeps the Success typed as DataResult<*> so all three
                    // branches share one type.
                    Single.just<DataResult<*>>(result)
                }
                is DataResult.Error -> Single.just(DataResult.Error(result.exception))
                else -> Single.just(DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR)))
            }
        }

    /**
     * Sends the whole stored reminder list for the relationship, with only the target rxNumber
     * switched to isChecked. Other entries keep their stored opt-in values.
     */
    fun prepareRefillReminderList(
        relId: String?,
        isSelf: Boolean,
        rxNumber: String,
        isChecked: Boolean
    ): Single<DataResult<*>> {
        // Same relationship rule as elsewhere: self uses the session guId, otherwise relId, which
        // may be null.
        val relationshipId = if (isSelf) sessionManager.guId else relId
        appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Get Refill Reminder Data -> Started")
        return refillReminderLocalRepository.getRefillReminderData(relationshipId).flatMap { presResult ->
            when (presResult) {
                is DataResult.Success -> {
                    appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Get Refill Reminder Data -> Success")
                    val prescriptions = presResult.data
                    if (prescriptions.isNotEmpty()) {
                        // For example, stored entries A(opted) and B(not opted) with rxNumber B
                        // and isChecked true produce [A true, B true].
                        val refillReminderList = prescriptions.map {
                            PrescriptionRefillReminder(it.rxNumber, it.rxName, it.isRefillReminderOpted)
                        }.toMutableList()
                        // rxNumber is expected to be in the stored list. If it is not, index is -1
                        // and the indexed set throws, and flatMap delivers that exception as the
                        // Single's error.
                        val index = refillReminderList.indexOfFirst { it.rxNumber == rxNumber }
                        refillReminderList[index] = refillReminderList[index].copy(enrollmentStatus = isChecked)
                        pharmacyNotificationPreferencesUseCase.updateRefillReminderEnrollment(
                            relationshipId,
                            isSelf,
                            refillReminderList
                        )
                    } else {
                        // An empty stored list is reported as an error and no update is sent.
                        Single.just(
                            DataResult.Error(IllegalStateException("Prescription list is empty.Failed to update refill reminder status"))
                        )
                    }
                }
                is DataResult.Error -> {
                    appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Get Refill Reminder Data -> ERROR")
                    Single.just(DataResult.Error(presResult.exception))
                }
                else -> {
                    appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Get Refill Reminder Data -> ERROR")
                    Single.just(DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR)))
                }
            }
        }
    }

    /**
     * Needs a stored Reminder. Its selected days are loaded, turned into frequency preferences and
     * sent with an empty list as the third argument.
     */
    override fun updateReminderToTakeRxLevelStatus(
        prescriptionDetails: PrescriptionDetails,
        isRxLevelReminderToTakeStatus: Boolean,
        remindersLocalModel: Reminder?
    ): Single<DataResult<*>> {
        if (remindersLocalModel != null) {
            return fetchRemindersToTakeDays(remindersLocalModel).map { days ->
                buildReminderPreferences(remindersLocalModel, days)
            }
                .flatMap { reminderPreferences ->
                    setReminderUseCase
                        .updateRTTSchedules(
                            prescriptionDetails,
                            isRxLevelReminderToTakeStatus,
                            emptyList(),
                            reminderPreferences
                        )
                }
        }

        // A null reminder ends here with an Error and no call to setReminderUseCase.
        return Single.just(DataResult.Error(IllegalStateException("Device App update RTT  API failed")))
    }

    fun hasRefillsEntitlementForPharmacy(): Boolean =
        pharmacyNotificationPreferencesUseCase.hasRefillsEntitlementForPharmacy()

    /**
     * Produces only Success or Partial results, which applyRefillReminderStatus relies on when it
     * casts.
     */
    private fun fetchRemindersToTakeData(prescriptionDetails: PrescriptionDetails): Single<DataResult<PrescriptionRefillReminderData>> {
        // Uses the literal "self" for the user's own prescriptions, not the session guId used by
        // the refill-reminder paths.
        val relationshipId = if (prescriptionDetails.isSelf) "self" else prescriptionDetails.relID
        appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Fetch Reminder To Take data -> Started")
        return remindersToTakeProviderLocalRepository.fetchScheduleList(relationshipId).flatMap { schedules ->
            if (schedules.isNotEmpty() && isReminderToTakeNotificationEnabled()) {
                appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Fetch Reminder To Take data -> Success")
                fetchReminderToTakeNotificationText(
                    PrescriptionRefillReminderData(
                        prescriptionDetails = prescriptionDetails,
                        isGetScheduleSuccess = true
                    )
                )
            } else {
                appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Fetch Reminder To Take data -> ERROR")
                // Despite the ERROR log, this branch returns Success. isGetScheduleSuccess still
                // records whether schedules exist, so it is true when only the notification
                // setting is off.
                Single.just(
                    DataResult.Success(
                        PrescriptionRefillReminderData(
                            prescriptionDetails = prescriptionDetails,
                            isGetScheduleSuccess = schedules.isNotEmpty()
                        )
                    )
                )
            }
        }
    }

    /**
     * Stores a one-item list and wraps whatever insertAutoRefill emits in Success. A failed insert
     * becomes an error of the Single.
     */
    override fun updateAutoRefillEnrollmentStatusInLocalDb(
        rxNumber: String,
        enrollmentStatus: Boolean
    ): Single<DataResult<*>> {
        return pharmacyDetailLocalRepository.insertAutoRefill(
            listOf(
                AutoRefillLocalModel(
                    rxNumber,
                    enrollmentStatus
                )
            )
        ).map { DataResult.Success(it) }
    }

    /**
     * Loads the prescription for the selected proxy's relationship. It then runs the
     * transfer-history lookup for its side effects, copies the proxy fields onto it, and applies
     * the auto-refill exclusion.
     */
    override fun getPrescriptionDetails(rxNumber: String): Single<PrescriptionDetails> {
        // With no selected proxy the method fails at once, without touching the local store.
        val selectedProxy = pharmacyLocalRepository.selectedProxy
            ?: return Single.error(IllegalStateException("Invalid proxy selected"))
        val relationshipId = selectedProxy.relationshipId
        return pharmacyDetailLocalRepository.getPrescriptionDetails(rxNumber, relationshipId)
            .flatMap { prescriptionDetails ->
                getRxTransferHistoryData(listOf(prescriptionDetails)).map {
                    applyProxyToDetails(prescriptionDetails, selectedProxy)
                    prescriptionDetails
                }
            }.flatMap { fetchRxDetailsWithExclusion(it) }
    }

    /**
     * The entitlement check runs first, so without it nothing in the cart changes. When
     * isAddedToCart is true the item is removed and ADD_TO_CART is returned. When it is false, a
     * full cart returns SHOPPING_CART_FULL, and otherwise the item is added and REMOVE_FROM_CART
     * is returned.
     */
    override fun manageCart(
        isAddedToCart: Boolean,
        prescriptionDetails: PrescriptionDetails
    ): PrescriptionDialogEvent =
        when {
            !hasRefillsEntitlementForPharmacy() -> {
                PrescriptionDialogEvent.ACCESS_DENIED
            }
            isAddedToCart -> {
                removeDuplicateRxFromCart(prescriptionDetails)
                PrescriptionDialogEvent.ADD_TO_CART
            }
            isShoppingCartItemsFull() -> PrescriptionDialogEvent.SHOPPING_CART_FULL
            else -> {
                addToCart(prescriptionDetails)
                PrescriptionDialogEvent.REMOVE_FROM_CART
            }
        }.exhaustive

    /**
     * The factory's parameter order differs from the constructor's (logger comes before
     * featureAccessManager). Named arguments keep each value on the right property.
     */
    companion object Factory {
        fun create(
            sessionManager: SessionManager,
            settingManager: AppSettingsStore,
            shoppingCart: ShoppingCartState,
            buildConfiguration: BuildConfiguration,
            pharmacyLocalRepository: PharmacyCache,
            refillReminderLocalRepository: RefillReminderLocalDataSource,
            pharmacyNotificationPreferencesUseCase: PharmacyNotificationUseCase,
            pharmacyDetailLocalRepository: AutoRefillLocalDataSource,
            remindersToTakeProviderLocalRepository: ReminderToTakeDao,
            setReminderUseCase: SetReminderUseCase,
            rxRefillReminderLocalRepository: RxRefillReminderLocalDataSource,
            killSwitch: KillSwitch,
            context: Context,
            pharmacyUseCase: PharmacyUseCases,
            landingScreenRemoteRepository: PharmacyLandingRemoteRepository,
            entitlementsManager: EntitlementRepository,
            pharmacyRefreshEventPublisher: PharmacyApiStatusObservables,
            logger: KaiserDeviceLog,
            featureAccessManager: AccessLevelProvider,
            appFlow: AppFlow
        ): PrescriptionDetailsUseCase =
            PrescriptionDetailsUseCaseImpl(
                sessionManager = sessionManager,
                settingManager = settingManager,
                shoppingCart = shoppingCart,
                buildConfiguration = buildConfiguration,
                pharmacyLocalRepository = pharmacyLocalRepository,
                refillReminderLocalRepository = refillReminderLocalRepository,
                pharmacyNotificationPreferencesUseCase = pharmacyNotificationPreferencesUseCase,
                pharmacyDetailLocalRepository = pharmacyDetailLocalRepository,
                remindersToTakeProviderLocalRepository = remindersToTakeProviderLocalRepository,
                setReminderUseCase = setReminderUseCase,
                rxRefillReminderLocalRepository = rxRefillReminderLocalRepository,
                killSwitch = killSwitch,
                context = context,
                pharmacyUseCase = pharmacyUseCase,
                landingScreenRemoteRepository = landingScreenRemoteRepository,
                entitlementsManager = entitlementsManager,
                featureAccessManager = featureAccessManager,
                pharmacyRefreshEventPublisher = pharmacyRefreshEventPublisher,
                logger = logger,
                appFlow = appFlow
            )
    }

    override fun startTrailClaimsInitCallIfRequired(): Single<DataResult<*>> =
        pharmacyUseCase.startTrailClaimsInitCallIfRequired().map { it }
    private fun saveDayFrequency(dayFrequency: List<FrequencyDay>): Completable {
        return remindersToTakeProviderLocalRepository.insertDayFrequency(dayFrequency)
    }

    /**
     * Entitlement to NPMOO with AFC cost chooses which pickup-only rule applies.
     */
    override fun isPickupOnlyBadgeVisible(prescriptionDetails: PrescriptionDetails): Boolean {
        return if (isEntitledForNPMOOAndAFCCostNPMOO(entitlementsManager, featureAccessManager)) {
            prescriptionDetails.isPrescriptionPickupOnlyNPMOO()
        } else {
            prescriptionDetails.isPrescriptionPickupOnly()
        }
    }

    /**
     * Compares the requested status with the cached initial status for this rxNumber. Only a real
     * change reaches the remote call.
     */
    override fun setAutoRefillEnrollmentStatus(
        prescriptionDetails: PrescriptionDetails,
        enrollmentStatus: Boolean
    ): Single<DataResult<*>> {
        val rxNumber = prescriptionDetails.rxNumber
        val initialAutoRefillStatus = getInitialAutoRefillStatus(rxNumber)
        // Requests that match the initial status succeed at once with Success(Unit).
        return if (enrollmentStatus == initialAutoRefillStatus)
            Single.create { it.onSuccess(DataResult.Success(Unit)) }
        else {
            // The previous initial status goes with the request. After a Success, the new status
            // becomes the cached initial one, so repeating the same request is then skipped.
            pharmacyUseCase.setAutoRefillEnrollmentStatus(
                listOf(prescriptionDetails),
                enrollmentStatus,
                initialAutoRefillStatus
            ).doOnSuccess {
                if (it is DataResult.Success) {
                    pharmacyLocalRepository.setInitialAutoRefillStatus(rxNumber, enrollmentStatus, true)
                }
            }.map<DataResult<*>> { it }.onErrorReturn {
                // Thrown errors are turned into a DataResult.Error, so subscribers see a value
                // instead of an onError.
                DataResult.Error(it)
            }
        }
    }

    /**
     * Returns Error("No access") without data when the user lacks the transfer entitlement, when a
     * non-self proxy is selected, or when an earlier fetch marked the history as empty.
     */
    override fun getRxTransferHistoryData(prescriptions: List<PrescriptionDetails>): Single<DataResult<RxTransferHistoryResponse>> {
        if (!hasRxTransferEntitlement()) return Single.just(DataResult.Error(IllegalStateException("No access")))
        val selectedProxy = pharmacyLocalRepository.selectedProxy
        // Because && binds tighter than ||, this reads as (proxy present and not self) or history
        // empty. A null proxy alone does not block the lookup.
        if (selectedProxy != null && !selectedProxy.isSelf || pharmacyLocalRepository.isRxTransferHistoryEmpty) {
            return Single.just(DataResult.Error(IllegalStateException("No access")))
        }
        val tempRxTransferHistoryLocalData = pharmacyLocalRepository.rxTransferHistoryResponse
        appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Get RX Transfer History -> Started")
        // On a cache hit, the prescriptions are filled now, at call time, before the returned
        // Single is subscribed.
        return if (tempRxTransferHistoryLocalData != null) {
            appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Get RX Transfer History -> Success")
            val rxTransferHistoryResponseDataResult =
                DataResult.Success(tempRxTransferHistoryLocalData)
            fillRecentRxTransferData(prescriptions, tempRxTransferHistoryLocalData)
            Single.create{it.onSuccess(rxTransferHistoryResponseDataResult)}
        } else {
            appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Get RX Transfer History -> ERROR")
            // The ERROR log on a cache miss is recorded before the remote fetch starts, whatever
            // the fetch returns.
            landingScreenRemoteRepository.fetchRxTransferHistory()
                .doOnSuccess { rxTransferHistoryDataResult ->
                    if (rxTransferHistoryDataResult is DataResult.Error) {
                        val throwable = rxTransferHistoryDataResult.exception
                        if (throwable is RemoteApiException) {
                            val remoteApiException =
                                rxTransferHistoryDataResult.exception as RemoteApiException
                            if (remoteApiException.remoteApiError == RemoteApiError.NO_CONTENT) {
                                pharmacyLocalRepository.isRxTransferHistoryEmpty = true
                            }
                        }
                    }
                    if (rxTransferHistoryDataResult is DataResult.Success<*>) {
                        fillRecentRxTransferData(prescriptions, rxTransferHistoryDataResult.data as RxTransferHistoryResponse)
                    }
                    // Only a Success is cached. Errors leave the cached response unchanged, so the
                    // next call fetches again unless the empty flag was set.
                    saveRxTransferHistory(rxTransferHistoryDataResult)
                }
        }
    }

    /**
     * The prescription must be eligible, not already enrolled, orderable by mail with valid
     * refills and not excluded, and it must not need the RAR check used for the auto-refill badge.
     */
    override fun isPrescriptionEligibleForAutoRefill(prescriptionDetails: PrescriptionDetails): Boolean =
        isAutoRefillEligible(prescriptionDetails) &&
            !prescriptionDetails.isAutoRefillEnrolled &&
            isOrderableForAutoRefill(prescriptionDetails) && !prescriptionDetails.isRARCheckForAutoRefillBadge()

    /**
     * Enrolls or unenrolls several prescriptions in one remote call, keeping the local store in
     * step with the outcome.
     */
    override fun setAutoRefillEnrollmentStatusOfMultipleRx(
        rxList: List<PrescriptionDetails>,
        enrollmentStatus: Boolean
    ): Single<DataResult<*>> {
        // all is true for an empty list, so an empty rxList succeeds with Success(Unit) and makes
        // no call.
        val tempInitialAutoRefillStatus = rxList.all {
            prescription ->
            isAutoRefillStatusUnchanged(enrollmentStatus, prescription.rxNumber)
        }
        return if (tempInitialAutoRefillStatus)
            Single.create { it.onSuccess(DataResult.Success(Unit)) }
        else {
            val rxNumberList = toRxNumbers(rxList)
            // Unlike the single-prescription path, the initial status is always sent as false.
            pharmacyUseCase.setAutoRefillEnrollmentStatus(
                rxList,
                enrollmentStatus,
                false
            ).doOnSuccess {
                if (it is DataResult.Success) {
                    // The local update is started with a fire-and-forget subscribe, so the
                    // returned Success does not wait for it and its errors are not reported.
                    pharmacyLocalRepository.setInitialAutoRefillStatusOfMultipleRx(
                        rxNumberList,
                        enrollmentStatus,
                        true
                    ).subscribe()
                }
            }.map<DataResult<*>> { it }.onErrorReturn {
                // On a thrown error, every prescription in rxList is written locally as not
                // enrolled before the Error is returned. That write is also fire-and-forget.
                pharmacyDetailLocalRepository.insertAutoRefill(toAutoRefillLocalModels(rxList))
                    .subscribe()
                DataResult.Error(it)
            }
        }
    }

    /**
     * Adds only when no cart item has the same rxNumber (exact match), so repeated calls do not
     * create duplicates.
     */
    fun addToCart(prescriptionDetails: PrescriptionDetails) {
        val itemInCart =
                shoppingCart.shoppingCartList.
                        firstOrNull {
                           prescriptionDetails.rxNumber == it.rxNumber
                        }
        // After adding, the reminder data for this prescription is refreshed and the delivery-info
        // status is recomputed from whether the cart now holds a non-RAR prescription.
        if (itemInCart == null) {
            addPrescriptionToCart(prescriptionDetails)
            refillReminderLocalRepository.updatePrescriptionData(prescriptionDetails)
            pharmacyLocalRepository.updateDeliveryInfoStatus(
                shoppingCart.shoppingCartList.doesShoppingCartContainsNonRARPrescription()
            )
        }
    }

    /**
     * Removes the first cart item with the same rxNumber. The reminder data and delivery-info
     * status are then updated as addToCart does. If nothing matches, nothing changes.
     */
    fun removeDuplicateRxFromCart(prescriptionDetails: PrescriptionDetails) {
        val itemInCart =
            shoppingCart
                .shoppingCartList.
                    firstOrNull { item ->
                           prescriptionDetails.rxNumber == item.rxNumber
                       }
        if (itemInCart != null &&
            shoppingCart.shoppingCartList.isNotEmpty()
        ) {
            shoppingCart
                .shoppingCartList
                .removeAt(shoppingCart.shoppingCartList.indexOf(itemInCart))
            refillReminderLocalRepository.updatePrescriptionData(prescriptionDetails)
            pharmacyLocalRepository.updateDeliveryInfoStatus(
                shoppingCart.shoppingCartList.doesShoppingCartContainsNonRARPrescription()
            )
        }
    }

    override fun getShoppingCartList(): List<PrescriptionItem> {
        return shoppingCart.shoppingCartList
    }

    /**
     * Returns null when the content text is missing. Otherwise it returns the text split on
     * "<trl>" with each part trimmed.
     */
    private fun getOrderTrackingTextParts(prescriptionDetails: PrescriptionDetails): List<String>? {
        val contentText: String? = if (prescriptionDetails.lastSoldDate.isNotKpBlank()) {
            var text: String? = ContentValuesUtil.getOrdertrackingText()
            if (text != null && text.contains("{lastSoldDate}")) {
                // The template placeholder is replaced only when present. The formatted date has
                // every "Z" removed.
                val formattedLastSoldDate =
                    StringUtils2.formatStringDate(prescriptionDetails.lastSoldDate, logger).replace("Z", "")
                text =
                    text.replace("{lastSoldDate}", formattedLastSoldDate)
            }
            text
        } else {
            ContentValuesUtil.getOrderTrackingTextWithoutDate()
        }
        // For example, "Shipped\n<trl>Track</trl>" splits into ["Shipped", "Track</trl>"] after
        // trimming.
        return contentText?.split("<trl>")?.map { it.trim() }
    }

    /**
     * Copies the prescription's cart-relevant fields into a new PrescriptionItem, appends it to
     * the shared cart list, and marks the source prescription checked.
     */
    private fun addPrescriptionToCart(prescriptionDetails: PrescriptionDetails) {
        val cartItem = PrescriptionItem()
        cartItem.setCoPayAmount(prescriptionDetails.getCoPayAmount())
        cartItem.setLastSoldDate(prescriptionDetails.getLastSoldDate())
        cartItem.setLastRefillDate(prescriptionDetails.getAvailableDate())
        cartItem.setProxyName(prescriptionDetails.proxyName)
        cartItem.setMedicineName(
            when {
                // rxName is preferred. medicineName is used only when rxName is null or empty.
                !prescriptionDetails.rxName.isNullOrEmpty() -> prescriptionDetails.rxName
                else -> prescriptionDetails.medicineName
            }
        )
        cartItem.setQuantity(prescriptionDetails.quantity)
        cartItem.setMailable(prescriptionDetails.isMailable())
        cartItem.setRxNumber(prescriptionDetails.rxNumber)
        cartItem.setIsChecked(prescriptionDetails.isChecked())
        cartItem.setProxyName(prescriptionDetails.proxyName)
        cartItem.setIsSelf(prescriptionDetails.isSelf())
        cartItem.setRelID(prescriptionDetails.relID)
        cartItem.setMrnValue(prescriptionDetails.mrnValue)
        cartItem.setNhinId(prescriptionDetails.nhinId)
        cartItem.setConsumerResponseCodeTypeForCart(
                prescriptionDetails.consumerResponseCodeTypeForCart
        )
        cartItem.setConsumerResponseCodeType(prescriptionDetails.consumerResponseCodeType)
        cartItem.setConsumerResponseCodeOne(prescriptionDetails.consumerResponseCodeOne)
        cartItem.setConsumerResponseCodeTwoType(prescriptionDetails.consumerResponseCodeTwoType)
        cartItem.setConsumerResponseCodeTwo(prescriptionDetails.consumerResponseCodeTwo)
        cartItem.setRxDetailResponseCode(prescriptionDetails.rxDetailResponseCode)
        cartItem.setDispenseLocationCode(prescriptionDetails.dispenseLocationCode)
        cartItem.setEligibleForCoPay(
            shouldDisplayCopayAmount(
                prescriptionDetails.getCoPayAmount(), prescriptionDetails.getLastSoldDate()
            )
        )
        cartItem.setFillOptions(prescriptionDetails.fillOptions)
        cartItem.setAfcCostEnabled(prescriptionDetails.isAfcCostEnabled)
        cartItem.setRarStatus(prescriptionDetails.isRarStatus)
        cartItem.setDaysSupplyThreshold(prescriptionDetails.daysSupplyThreshold)
        cartItem.setDispensedDaysOfSupply(prescriptionDetails.dispensedDaysSupply)
        cartItem.setUseLastCopay(prescriptionDetails.isUseLastCopay)
        cartItem.setLegacyTrailClaims(prescriptionDetails.isLegacyTrailClaims)
        cartItem.setCostSavings(prescriptionDetails.isCostSavings)
        cartItem.setCostSavingAmount(prescriptionDetails.costSavingsAmount)
        cartItem.setCostNextFillDate(prescriptionDetails.costNextFillDate)
        cartItem.setRefillsRemaining(prescriptionDetails.refillsRemaining)
        cartItem.setExcludedForAR(prescriptionDetails.isExcludedForAR)
        cartItem.setNextFillDate(prescriptionDetails.nextFillDate)
        cartItem.setChangeQtyEnabled(prescriptionDetails.isChangeQtyEnable)
        cartItem.setSelectedDaysOfSupplyForMailable(
            prescriptionDetails.selectedDaysSupplyForMailable
        )
        cartItem.setSelectedDaysOfSupplyForPickUp(
            prescriptionDetails.selectedDaysSupplyForPickup
        )
        cartItem.setActualMrnValue(prescriptionDetails.actualMrnValue)
        cartItem.setOCValue(prescriptionDetails.getOCValue())
        shoppingCart.shoppingCartList.add(cartItem)
        // Mutates the caller's prescription so its checked state reflects cart membership.
        prescriptionDetails.setIsChecked(true)
    }

    /**
     * Collects up to three status strings, joins them with StringUtils2.formStringFromSet, then
     * appends the tracking status when it is not blank.
     */
    private fun buildPrescriptionStatusString(
        orderTrackingText: String,
        prescriptionDetails: PrescriptionDetails
    ): String {
        val prescriptionStatusList = ArrayList<String>()
        if (prescriptionDetails.consumerResponseCodeOne.isNotKpBlank()) {
            prescriptionStatusList.add(prescriptionDetails.consumerResponseCodeType)
        }
        if (prescriptionDetails.consumerResponseCodeTwo.isNotKpBlank()) {
            prescriptionStatusList.add(prescriptionDetails.consumerResponseCodeTwo)
        }
        if (prescriptionDetails.getConsumerResponseCodeTypeForCart().isNotKpBlank()) {
            prescriptionStatusList.add(prescriptionDetails.getConsumerResponseCodeTypeForCart())
        }
        // The helper returns a mutable StringBuffer, which the append below extends.
        val prescriptionStatusStringBuffer: StringBuffer =
            StringUtils2.formStringFromSet(prescriptionStatusList)
        if (orderTrackingText.isNotKpBlank()) {
            prescriptionStatusStringBuffer.append(orderTrackingText)
        }
        return prescriptionStatusStringBuffer.toString()
    }

    /**
     * The first element of the returned Pair is the tracking link text and the second is the
     * combined status string. Without a tracking number, both tracking parts stay empty and only
     * the consumer codes build the status.
     */
    override fun getTrackingInformationForPrescription(prescriptionDetails: PrescriptionDetails): Pair<String, String> {
        var orderTrackingStatus = ""
        var orderTrackingText = ""
        if (prescriptionDetails.orderTrackingNumber.isNotKpBlank()) {
            val orderTrackingTextList = getOrderTrackingTextParts(prescriptionDetails)
            // Any split that does not give exactly two parts is ignored, so malformed content
            // gives no tracking text.
            if ((orderTrackingTextList?.size ?: 0) == 2) {
                orderTrackingText = orderTrackingTextList?.get(1)?.replace("</trl>", "") ?: ""
                orderTrackingStatus = orderTrackingTextList?.get(0)?.replace("\n", "") ?: ""
            }
        }
        // For example, ["Shipped", "Track</trl>"] gives text "Track" and status "Shipped" appended
        // after the consumer code strings.
        return Pair(orderTrackingText, buildPrescriptionStatusString(orderTrackingStatus, prescriptionDetails))
    }

    /**
     * Gathers all flags synchronously from the current caches and use cases. RxDetailModel is
     * built positionally, so the argument order must match its constructor.
     */
    override fun getRxDetailModel(prescriptionDetails: PrescriptionDetails): RxDetailModel {
        val cartStatus = getCartStatusForSelectedRxNumber(prescriptionDetails)
        val isReminderEnabled = isRefillReminderNotificationEnabled()
        val trackingText =
            getTrackingInformationForPrescription(prescriptionDetails)
        val checkRefillReminderOpted =
            checkRefillReminderOpted(prescriptionDetails)
        val isAutoRefillOpted = prescriptionDetails.isAutoRefillEnrolled
        val showReminderToTake = canShowRemindersToTake(prescriptionDetails)
        val remindersToTakeSubscribed = isRemindersToTakeSubscribed()
        val isDeviceLevelNotificationEnabled = pharmacyNotificationPreferencesUseCase.isDeviceLevelNotificationEnabled()
        val isAutoRefillEntitled: Boolean = isAutoRefillEligible(prescriptionDetails)
        // The stored response status is always looked up by the session guId, even for a proxy's
        // prescription. Auto-refill is shown only when the profile API succeeded and the
        // prescription is mailable.
        val showAutoRefill: Boolean = rxRefillReminderLocalRepository.retrieveAutoRefillResponseStatus(sessionManager.guId) &&
            pharmacyNotificationPreferencesUseCase.isGetProfileAPISuccess &&
            prescriptionDetails.isMailable
        val isGetPreferenceAPISuccess: Boolean = pharmacyNotificationPreferencesUseCase.isGetPreferenceAPISuccess
        val isGetProfileAPISuccess: Boolean = pharmacyNotificationPreferencesUseCase.isGetProfileAPISuccess
        val isAutoRefillSetUpEntitled = isSetUpAutoRefillFeatureEnabled()
        return RxDetailModel(cartStatus, isReminderEnabled, trackingText, checkRefillReminderOpted, isAutoRefillOpted, showReminderToTake, remindersToTakeSubscribed, isDeviceLevelNotificationEnabled, isAutoRefillEntitled, showAutoRefill, isGetPreferenceAPISuccess, isGetProfileAPISuccess, isAutoRefillSetUpEntitled)
    }

    /**
     * Shown only for the user's own prescriptions with an rxNumber, when the kill switch allows
     * it, the feature is enabled, and the logged-in user is not a teen.
     */
    private fun canShowRemindersToTake(prescriptionDetails: PrescriptionDetails) =
        isReminderToTakeFeatureEnabled() && isRemindersToTakeEnabled() &&
            prescriptionDetails.rxNumber.isNotKpBlank() &&
            prescriptionDetails.isSelf && !isLoggedInUserATeen()

    /**
     * The kill-switch key is the literal "KS_RTT".
     */
    private fun isReminderToTakeFeatureEnabled() = killSwitch.getFeatureEnabled("KS_RTT")

    /**
     * Only GRANTED counts as enabled. Any other access level turns the feature off.
     */
    fun isSetUpAutoRefillFeatureEnabled(): Boolean =
        featureAccessManager.getAccessLevel(Feature.SHOW_SETUP_AUTO_REFILL) == FeatureAccessLevel.GRANTED

    fun getAutoRefillStatus(rxNumber: String) =
        pharmacyDetailLocalRepository.getAutoRefillEnrollmentStatus(rxNumber)

    override fun getInitialAutoRefillStatus(rxNumber: String) =
        pharmacyLocalRepository.getInitialAutoRefillStatus(rxNumber)

    /**
     * All three must hold: the prescription is opted in, it is eligible, and refill-reminder
     * notifications are enabled.
     */
    fun checkRefillReminderOpted(prescriptionDetails: PrescriptionDetails) =
        prescriptionDetails.isRefillReminderOpted &&
            prescriptionDetails.isRefillReminderEligible &&
            isRefillReminderNotificationEnabled()

    fun isRefillReminderNotificationEnabled() =
        pharmacyNotificationPreferencesUseCase.isRefillReminderNotificationEnabled()

    /**
     * Read from settings on each call, so it is not cached here.
     */
    fun isDeviceOwner(): Boolean = settingManager.isDeviceOwner

    /**
     * The limit check itself lives in PharmacyFieldValidator. Only the current cart size is
     * passed.
     */
    fun isShoppingCartItemsFull(): Boolean =
        PharmacyFieldValidator.isShoppingCartFull(shoppingCart.shoppingCartList.size)

    override fun getPhoneNumber(): String = pharmacyNotificationPreferencesUseCase.getProfilePhone()

    private fun toRxNumbers(rxList: List<PrescriptionDetails>) = rxList.map { it.rxNumber }

    /**
     * Every entry is marked not enrolled. This is used to reset local state after a failed
     * multi-prescription update.
     */
    private fun toAutoRefillLocalModels(rxList: List<PrescriptionDetails>) = rxList.map {
        AutoRefillLocalModel(it.rxNumber, false)
    }

    private fun isAutoRefillStatusUnchanged(enrollmentStatus: Boolean, rxNumber: String) =
        enrollmentStatus == getInitialAutoRefillStatus(rxNumber)

    /**
     * Needs auto-refill entitlement, a logged-in user who is not a teen, and a prescription that
     * is the user's own, not a first fill, and refill-reminder eligible.
     */
    private fun isAutoRefillEligible(prescription: PrescriptionDetails) =
        pharmacyUseCase.isEntitledForAutoRefill() && !isLoggedInUserATeen() &&
            !prescription.isFirstFill &&
            prescription.isSelf&&
            prescription.isRefillReminderEligible

    fun isLoggedInUserATeen() = pharmacyNotificationPreferencesUseCase.isLoggedInUserATeen()

    /**
     * The result of fetchRTTSchedules is discarded. It only orders the calls so the local schedule
     * read follows any remote fetch, and an error from it fails the chain.
     */
    private fun fetchSchedulesForPrescription(prescriptionDetails: PrescriptionDetails):
        Single<DataResult<PrescriptionRefillReminderData>> =
        fetchRTTSchedules().flatMap { fetchRemindersToTakeData(prescriptionDetails) }

    private fun getNotificationPreferences(): List<PreferencesItem> =
        pharmacyNotificationPreferencesUseCase.getNotificationPreferenceCategoriesList()
                .flatMap { it.preferences }

    /**
     * Numeric strings count when greater than zero, and "PRN" or "P" count in any case. For
     * example, "3" is true, "0" is false, "prn" is true and "N/A" is false.
     */
    private fun isValidRefillsRemaining(refillsRemaining: String) = when {
        // A numeric string longer than Int can hold makes toInt throw NumberFormatException.
        StringUtils2.containsOnlyNumbers(refillsRemaining) -> refillsRemaining.toInt() > 0
        refillsRemaining.equals("PRN", true) || refillsRemaining.equals("P", true) -> true
        else -> false
    }

    /**
     * Requires mail delivery, valid remaining refills and no auto-refill exclusion.
     */
    private fun isOrderableForAutoRefill(prescription: PrescriptionDetails) =
        prescription.isMailable && isValidRefillsRemaining(prescription.refillsRemaining) &&
            !prescription.isExcludedForAR

    /**
     * Applies the cached auto-refill exclusion list to the prescription and returns it in a Single
     * without any I/O.
     */
    private fun fetchRxDetailsWithExclusion(
        rxDetails: PrescriptionDetails
    ): Single<PrescriptionDetails> {
        val arExclusionResponse = pharmacyLocalRepository.autoRefillExclusionResponse

        // With no cached exclusion response, isExcludedForAR keeps whatever value it already had.
        arExclusionResponse?.let {
            val excluded = arExclusionResponse.ndcList.find {
                it.ndcId == rxDetails.lastDispensedNDC
            }
            // When the response exists but has no matching NDC, the prescription is marked not
            // excluded.
            rxDetails.isExcludedForAR = excluded?.isExcluded ?: false
        }
        return Single.just(rxDetails)
    }

    /**
     * Copies name, self flag and teen flag from the proxy onto the prescription in place.
     */
    private fun applyProxyToDetails(
        details: PrescriptionDetails,
        proxy: Proxy
    ) {
        details.proxyName = proxy.name
        details.setIsSelf(proxy.isSelf)
        details.isTeen = proxy.isTeen
    }

    /**
     * ControlledByProxy allows reminders only when isPreferred is false, ControlledBySubscriber
     * always allows them, and any other state blocks them.
     */
    private fun isProxyRefillReminderAllowed(
        prescriptionDetails: PrescriptionDetails,
        relation: String?,
        relationshipId: String?
    ): Boolean {
        val autoRefillState = pharmacyNotificationPreferencesUseCase.getProxyRefillReminderStatus(
            relationshipId,
            relation,
            NotificationPreferenceType.REFILL_REMINDER_PREFERENCE
        )
        val proxyRefillReminderEnabled: Boolean = when (autoRefillState) {
            is AutoRefillState.ControlledByProxy -> !autoRefillState.isPreferred
            else -> autoRefillState is AutoRefillState.ControlledBySubscriber
        }
        // Teen users and teen prescriptions are always blocked. Otherwise the user's own
        // prescriptions pass, and others need the proxy rule above.
        return !isLoggedInUserATeen() && !prescriptionDetails.isTeen &&
            (prescriptionDetails.isSelf || proxyRefillReminderEnabled)
    }

    /**
     * Merges the reminder-to-take data with the refill-reminder and auto-refill notification
     * texts. The variant of the refill-reminder text result decides whether the outcome is
     * Success, Partial or Error.
     */
    private fun buildRefillReminderData(
        isRefillReminderOpted: Boolean,
        isChecked: Boolean,
        refillReminderNotificationResult: DataResult<*>,
        autoRefillNotificationResult: DataResult<*>,
        remindersToTakeData: DataResult<*>,
        autoRefillEnrollmentStatus: Boolean
    ): DataResult<PrescriptionRefillReminderData> {
        val refillReminderData = applyRefillReminderStatus(
            remindersToTakeData,
            isRefillReminderOpted,
            isChecked,
            autoRefillEnrollmentStatus
        )

        // Success copies the refill-reminder texts and adds auto-refill texts when they exist.
        // Partial keeps the data without refill texts but with auto-refill texts and its
        // exception. Error becomes Partial only when auto-refill texts succeeded. Any other
        // variant does the same with a null exception.
        val autoRefillEnrollmentStatusResult: DataResult<PrescriptionRefillReminderData> =
            when (refillReminderNotificationResult) {
                is DataResult.Success -> {
                    appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Fetch Refill Reminder Notification Data -> Success")
                    // The pair's first element is the display text and its second the ADA text.
                    // Both are cast to String.
                    val notificationData = refillReminderNotificationResult.data as Pair<*, *>
                    DataResult.Success(
                        applyAutoRefillNotificationText(
                            autoRefillNotificationResult,
                            refillReminderData.copy(
                                notificationUpdatesText = notificationData.first as String,
                                notificationUpdatesTextAda = notificationData.second as String
                            )
                        )
                    )
                }

                is DataResult.Partial -> {
                    appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Fetch Refill Reminder Notification Data -> Partial")
                    // In this branch the refill-reminder texts are not copied, but auto-refill
                    // texts still are.
                    DataResult.Partial(
                        applyAutoRefillNotificationText(
                            autoRefillNotificationResult,
                            refillReminderData
                        ),
                        refillReminderNotificationResult.exception
                    )
                }

                is DataResult.Error -> {
                    appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Fetch Refill Reminder Notification Data -> ERROR")
                    // Only when both texts fail does the whole result become an Error, which drops
                    // the reminder data built above.
                    if (autoRefillNotificationResult !is DataResult.Success) {
                        DataResult.Error(refillReminderNotificationResult.exception)
                    } else {
                        val autoRefillNotificationData = autoRefillNotificationResult.data as Pair<*,*>
                        DataResult.Partial(
                            refillReminderData.copy(
                                autoRefillNotificationUpdatesText = autoRefillNotificationData.first as String,
                                autoRefillNotificationUpdatesTextAda = autoRefillNotificationData.second as String
                            ),
                            refillReminderNotificationResult.exception
                        )
                    }
                }

                else -> {
                    // Reached for variants such as AccessDenied. Without auto-refill text the
                    // result is an Error with no exception.
                    if (autoRefillNotificationResult is DataResult.Success) {
                        val autoRefillNotificationData = autoRefillNotificationResult.data as Pair<*,*>
                        DataResult.Partial(
                            refillReminderData.copy(
                                autoRefillNotificationUpdatesText = autoRefillNotificationData.first as String,
                                autoRefillNotificationUpdatesTextAda = autoRefillNotificationData.second as String
                            ),
                            null
                        )
                    } else {
                        DataResult.Error()
                    }
                }
            }
        return autoRefillEnrollmentStatusResult.exhaustive
    }

    /**
     * Adds the auto-refill texts from a Success pair. Any other result returns the data unchanged.
     */
    private fun applyAutoRefillNotificationText(
        autoRefillNotificationResult: DataResult<*>,
        refillReminderData: PrescriptionRefillReminderData
    ): PrescriptionRefillReminderData =
        if (autoRefillNotificationResult is DataResult.Success) {
            val autoRefillNotificationData = autoRefillNotificationResult.data as Pair<*, *>
            refillReminderData.copy(
                autoRefillNotificationUpdatesText = autoRefillNotificationData.first as String,
                autoRefillNotificationUpdatesTextAda = autoRefillNotificationData.second as String
            )
        } else {
            refillReminderData
        }

    /**
     * The reminder-to-take chain in this class yields only Success or Partial, and an Error here
     * would throw ClassCastException at the cast. The method also stores the enrollment as the
     * cached initial status that setAutoRefillEnrollmentStatus later compares against.
     */
    private fun applyRefillReminderStatus(
        remindersToTakeData: DataResult<*>,
        isRefillReminderOpted: Boolean,
        isChecked: Boolean,
        autoRefillEnrollmentStatus: Boolean
    ): PrescriptionRefillReminderData {
        // The reminder-to-take result is read as a Success or Partial carrying
        // PrescriptionRefillReminderData. Its prescriptionDetails object is mutated in place
        // before the copy, so callers holding that instance see the new flags.
        val reminderData = (
            if (remindersToTakeData is DataResult.Partial<*>) remindersToTakeData.data
            else (remindersToTakeData as DataResult.Success<*>).data
            ) as PrescriptionRefillReminderData
        val prescriptionDetails = reminderData.prescriptionDetails
        prescriptionDetails.isRefillReminderOpted = isRefillReminderOpted
        prescriptionDetails.isAutoRefillEnrolled = autoRefillEnrollmentStatus
        // This overwrites the cached initial status on every detail load, so it always reflects
        // the latest local enrollment.
        pharmacyLocalRepository.setInitialAutoRefillStatus(
            prescriptionDetails.rxNumber,
            autoRefillEnrollmentStatus
        )
        val refillReminderFinalData = reminderData.copy(
            prescriptionDetails = prescriptionDetails,
            rxRefillReminderResponseStatus = isChecked
        )
        return refillReminderFinalData
    }

    private fun isRefillReminderEntitled() = pharmacyNotificationPreferencesUseCase.isRefillReminderNotificationEntitled()

    /**
     * When refill reminders cannot be shown, returns a Partial with empty texts and
     * VIEW_RESTRICTED instead of fetching.
     */
    private fun fetchRefillReminderNotificationText(
        prescriptionDetails: PrescriptionDetails,
        relation: String?,
        relationshipId: String
    ): Single<DataResult<Pair<String, String>>> =
        if (canShowRefillReminder(prescriptionDetails, relation, relationshipId)) {
            fetchRefillReminderChannelText()
        } else Single.just(
            DataResult.Partial(
                Pair("", ""),
                RemoteApiException(RemoteApiError.VIEW_RESTRICTED)
            )
        )

    /**
     * The auto-refill channel text is fetched only for prescriptions eligible for auto-refill.
     * Otherwise it returns the same empty Partial with VIEW_RESTRICTED.
     */
    private fun fetchAutoRefillNotificationText(prescription: PrescriptionDetails):
        Single<DataResult<Pair<String, String>>> =
        if (isAutoRefillEligible(prescription))
            pharmacyNotificationPreferencesUseCase.fetchManageNotificationChannelText(
                NotificationPreferenceType.AUTO_REFILL_PREFERENCE
            )
        else Single.just(
            DataResult.Partial(
                Pair("", ""),
                RemoteApiException(RemoteApiError.VIEW_RESTRICTED)
            )
        )

    /**
     * The banner setting gives a second gate. When it is off, the empty Partial carries
     * PARTIAL_VIEW_RESTRICTED, which lets callers tell this case from the eligibility one.
     */
    private fun fetchRefillReminderChannelText(): Single<DataResult<Pair<String, String>>> =
        if (pharmacyNotificationPreferencesUseCase.shouldShowRefillReminderBadgeOrBanner())
            pharmacyNotificationPreferencesUseCase.fetchManageNotificationChannelText(
                NotificationPreferenceType.REFILL_REMINDER_PREFERENCE
            )
        else Single.just(
            DataResult.Partial(
                Pair("", ""),
                RemoteApiException(RemoteApiError.PARTIAL_VIEW_RESTRICTED)
            )
        )

    /**
     * final boolean condition for refill reminder
     * - entitlement for Refill Reminder
     * - logged in user is teen
     * - prescription is eligible for refill reminder
     * - Notification preferences categories list
     */

    private fun canShowRefillReminder(
        prescriptionDetails: PrescriptionDetails,
        relation: String?,
        relationshipId: String?
    ) = isProxyRefillReminderAllowed(
        prescriptionDetails,
        relation,
        relationshipId
    ) &&
        prescriptionDetails.isRefillReminderEligible && isRefillReminderEntitled() &&
        pharmacyNotificationPreferencesUseCase.getNotificationPreferenceCategoriesList().isNotEmpty()

    /**
     * Fetches the reminder-to-take channel text. A Success continues to the per-prescription
     * status check, while any failure keeps the data so far as a Partial.
     */
    private fun fetchReminderToTakeNotificationText(
        refillReminderData: PrescriptionRefillReminderData
    ): Single<DataResult<PrescriptionRefillReminderData>> {
        return pharmacyNotificationPreferencesUseCase.fetchManageNotificationChannelText(
            NotificationPreferenceType.REMINDER_TO_TAKE
        ).flatMap { result ->
            when (result) {
                is DataResult.Success -> {
                    // The Pair is destructured as display text, then ADA text.
                    val (reminderNotificationUpdatesText, reminderNotificationUpdatesTextAda) = result.data
                    refillReminderData.copy(
                        reminderNotificationUpdatesText = reminderNotificationUpdatesText,
                        reminderNotificationUpdatesTextAda = reminderNotificationUpdatesTextAda
                    ).let {
                        fetchReminderStatusForRx(it)
                    }
                }

                is DataResult.Error -> {
                    // Errors are downgraded to Partial so the detail load continues without
                    // reminder text.
                    Single.just(DataResult.Partial(refillReminderData, result.exception))
                }

                else -> Single.just(
                    DataResult.Partial(
                        refillReminderData,
                        RemoteApiException(RemoteApiError.NO_CONTENT)
                    )
                )
            }.exhaustive
        }
    }

    /**
     * Looks up reminders stored for this rxNumber. With none, it returns the data as Success
     * without schedule details.
     */
    private fun fetchReminderStatusForRx(
        refillReminderData: PrescriptionRefillReminderData
    ): Single<DataResult<PrescriptionRefillReminderData>> {
        appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Get Reminder Status For RX -> Started")
        return remindersToTakeProviderLocalRepository.getReminderStatusForRx(refillReminderData.prescriptionDetails.rxNumber)
            .flatMap { notEmptyRxReminderList ->
                if (notEmptyRxReminderList.isNotEmpty()) {
                    appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Get Reminder Status For RX -> Success")
                    fetchReminderSchedules(refillReminderData, notEmptyRxReminderList)
                } else {
                    appFlow.recordFlow("PrescriptionDetail", "PrescriptionDetail", "Task: Get Reminder Status For RX -> ERROR")
                    // An empty reminder list is still a Success. Only the schedule fields stay
                    // unset.
                    Single.just(DataResult.Success(refillReminderData))
                }
            }
    }

    /**
     * Loads schedule times for every schedule id of this rxNumber, but takes the stored reminder
     * and selected days from the first reminder only.
     */
    private fun fetchReminderSchedules(
        refillReminderData: PrescriptionRefillReminderData,
        notEmptySchedule: List<Reminder>
    ): Single<DataResult<PrescriptionRefillReminderData>> {
        return remindersToTakeProviderLocalRepository.getAllScheduleIdsForSingleRx(refillReminderData.prescriptionDetails.rxNumber)
            .flatMap { scheduleIds ->
                remindersToTakeProviderLocalRepository.getScheduleTime(scheduleIds).flatMap { scheduleTime ->
                    fetchRemindersToTakeDays(notEmptySchedule.first()).map { frequencyDays ->
                        DataResult.Success(
                            refillReminderData.copy(
                                remindersLocalModel = notEmptySchedule.first(),
                                selectedDays = frequencyDays,
                                scheduleTimeList = scheduleTime
                            )
                        )
                    }
                }
            }
    }

    /**
     * Turns the stored day selection into FrequencyDays, with every returned day marked selected.
     */
    private fun fetchRemindersToTakeDays(remindersItem: Reminder): Single<List<FrequencyDays>> {
        // For example, "[1, 2, 3]" loses its last character and leading "[" to become "1, 2, 3",
        // which splits on ", " into ["1", "2", "3"].
        val frequency = remindersItem.frequencySelected.removeLastCharacter().removePrefix("[")
        val scheduleIds = frequency.split(", ")
        // Days are looked up by id, so ids with no stored day are simply absent from the result.
        return remindersToTakeProviderLocalRepository.getDayById(scheduleIds).map { days -> days.map { FrequencyDays(it.id, it.day, true) } }
    }

    /**
     * A null prescription gives null. With the drug-image entitlement the URL comes from
     * drugEncyclopediaLink through buildAEMUrl, and otherwise from medicineCode.
     */
    override fun getDrugEncyclopediaUrl(prescriptionDetails: PrescriptionDetails?): String? {
        return prescriptionDetails?.let {
            if (PharmacyModule.getInstance().hasBFFEntitlementForPharmacyDrugImage()) {
                buildConfiguration.environmentConfiguration.buildAEMUrl(prescriptionDetails.drugEncyclopediaLink)
            } else {
                buildConfiguration.environmentConfiguration.getDrugEncyclopediaUrl(prescriptionDetails.medicineCode)
            }
        }
    }

    /**
     * Returns the first transfer item that passes both tests, so list order decides between
     * several matches.
     */
    private fun findMatchingRxTransfer(prescription: PrescriptionDetails, rxTransferItems: List<RxListItem>): RxListItem? {
        val rxName = prescription.medicationName()
        for (rxTransferItem in rxTransferItems) {
            // Only the first space-separated word of the transfer name must appear in the
            // medication name, ignoring case. An empty transfer name gives an empty word, which
            // every name contains.
            if (!rxName.contains(rxTransferItem.rxName.split(" ")[0], true)) continue
            // A name match alone is not enough. At least one strength token must be shared, so
            // without a strength regex nothing ever matches.
            val matchedStrengths: Set<String> =
                extractRxStrengths(rxName).intersect(extractRxStrengths(rxTransferItem.strength))
            if (matchedStrengths.isNotEmpty()) {
                return rxTransferItem
            }
        }
        return null
    }

    /**
     * Caches only Success data. The cast lets a null payload clear the cached response.
     */
    private fun saveRxTransferHistory(rxTransferHistoryDataResult: DataResult<*>) {
        if (rxTransferHistoryDataResult is DataResult.Success) {
            pharmacyLocalRepository.rxTransferHistoryResponse =
                rxTransferHistoryDataResult.data as RxTransferHistoryResponse?
        }
    }

    /**
     * Returns an empty set when the pharmacy configuration or its strength regex is missing, which
     * makes findMatchingRxTransfer return null for every item.
     */
    private fun extractRxStrengths(rxString: String): Set<String> {
        val pharmacyConfigurationResponse =
            PharmacyFieldValidator.pharmacyConfigurationResponse()
                ?: return emptySet()

        val strengthRegex = pharmacyConfigurationResponse.rxStrengthRegex ?: return emptySet()

        // The pattern is compiled again on every call, because the regex is read from
        // configuration each time.
        val regex = Pattern.compile(strengthRegex)
        val matcher = regex.matcher(rxString)

        val matchedStrengths = mutableSetOf<String>()
        while (matcher.find()) {
            // Commas are stripped so differently formatted strengths compare equal, for example
            // "1,000 MG" becomes "1000 MG".
            val matchedText = matcher.group().replace(",", "")
            matchedStrengths.add(matchedText)
        }

        return matchedStrengths
    }

    override fun isEntitledForAFCCostNPMOO() = pharmacyUseCase.isEntitledForAFCCostNPMOO()

    private fun hasRxTransferEntitlement() =
        entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_RX_TRANSFER)

    /**
     * A null reminder gives default preferences and ignores days. Otherwise the reminder's dates
     * and frequency are combined with the given days.
     */
    private fun buildReminderPreferences(
        remindersItem: Reminder?,
        days: List<FrequencyDays>
    ): ReminderFrequencyUserPreferences =
        remindersItem?.let {
            ReminderFrequencyUserPreferences(
                remindersItem.startDate,
                remindersItem.endDate,
                remindersItem.frequencyType,
                remindersItem.frequency,
                days
            )
        } ?: ReminderFrequencyUserPreferences()

}
