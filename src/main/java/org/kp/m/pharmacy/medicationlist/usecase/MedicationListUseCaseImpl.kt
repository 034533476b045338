/*
 * Builds the pharmacy medication list for the selected proxy user and serves the filtering,
 * sorting, banner, cart and mailability queries around it. It merges a local cache with remote
 * calls for prescriptions, rx details, drug info, order status, auto refill exclusions and mail
 * eligibility, all as RxJava Singles that emit DataResult values. getMedicationList is the main
 * path: entitlement check, cache or remote fetch, optional rx detail merge, exclusion marking,
 * then optional enrichment with banners, reminder badges, drug images, schedule counts, auto
 * refill status and transfer history. Many steps change the PrescriptionDetails objects in place
 * and write shared caches such as ndc codes, default address state, the exclusion response and
 * shopping cart items, so later steps see those changes.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import android.content.ContentValues
import android.content.Context
import androidx.annotation.VisibleForTesting
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper.getAemFormatData
import org.kp.m.commons.util.StringUtil2
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.checkIfThirtyDaysPassed
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.proxy.ProxyRelation
import org.kp.m.domain.models.proxy.ProxyDelegate
import org.kp.m.locationsprovider.locator.business.DepartmentLocator
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.pharmacy.PharmacyModule
import org.kp.m.pharmacy.StateRegionForMailability
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.data.model.aem.MedicationListContent
import org.kp.m.pharmacy.data.model.aem.PharmacyNotificationsBanner
import org.kp.m.pharmacy.data.model.aem.RxStatusMessages
import org.kp.m.pharmacy.data.model.mapShoppingItemWithMailableEligibilityResponse
import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource
import org.kp.m.pharmacy.medicationlist.repository.remote.MedicationListRepository
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.AutoRefillExclusionResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.DrugInfoResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.PrescriptionDetailsResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxDetail
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxDetailsResponse
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListUserPreferences
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent
import org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local.PrescriptionReadyForPickupLocalDataSource
import org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.getDateFromMillis
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel
import org.kp.m.pharmacy.repository.local.model.RxDetailLocalModel
import org.kp.m.pharmacy.repository.remote.requestmodel.MailOrderEligibilityRequestModel
import org.kp.m.pharmacy.repository.remote.resquestmodel.RxRequestModel
import org.kp.m.pharmacy.repository.remote.requestmodel.RxDetailsRequest
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.repository.remote.responsemodel.MailOrderEligibilityResponse
import org.kp.m.pharmacy.repository.remote.responsemodel.MailabilityDetails
import org.kp.m.pharmacy.sortlist.viewmodel.SortType
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.mdk.log.KaiserDeviceLog
import java.util.Calendar

/**
 * Every dependency comes in through the constructor. shoppingCart, pharmacyUseCase, userAddress,
 * pharmacyOrder and appFlow are public properties, and the rest are private. The selected proxy,
 * cached lists and cart are held by the injected stores and not by this class, so two instances
 * sharing those stores see the same state.
 */
class MedicationListUseCaseImpl constructor(
    private val sessionManager: SessionManager,
    private val entitlementsManager: EntitlementRepository,
    private val medicationListLocalRepository: MedicationListLocalDataSource,
    val shoppingCart: ShoppingCartState,
    private val pharmacyLocalRepository: PharmacyCache,
    private val medicationListRemoteRepository: MedicationListRepository,
    private val prescriptionDetailUseCase: PrescriptionDetailsUseCase,
    private val context: Context,
    private val searchManager: DepartmentLocator,
    private val pharmacyContent: PharmacyContentCache,
    private val remindersToTakeProviderLocalRepository: ReminderToTakeDao,
    private val rxRefillReminderLocalRepository: RefillReminderLocalDataSource,
    private val killSwitch: KillSwitch,
    private val pharmacyNotificationPreferencesUseCase: PharmacyNotificationUseCase,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val pharmacyModule: PharmacyModule,
    private val settingsManager: AppSettingsStore,
    private val pharmacyRefreshEventPublisher: PharmacyApiStatusObservables,
    private val prescriptionReadyForPickUpLocalRepository: PrescriptionReadyForPickupLocalDataSource,
    val pharmacyUseCase: PharmacyUseCases,
    private val orderStatusUseCase: PharmacyOrderFacade,
    private val featureAccessManager: AccessLevelProvider,
    private val logger: KaiserDeviceLog,
    val userAddress: PharmacyCartState,
    val pharmacyOrder: PharmacyOrderSession,
    val appFlow: AppFlow
) : MedicationListUseCase {

    companion object {}

    // Prefers the proxy stored in the pharmacy cache. When none is stored, it takes the first self
    // proxy from the session list and stores it, so later reads come from the cache. It throws
    // IllegalStateException when neither exists, so every method that reads this property can
    // throw for a session without a self proxy.
    override val selectedProxyUser: Proxy
        get() {
            var selectedProxyUser = pharmacyLocalRepository.selectedProxy
            if (selectedProxyUser == null) {
                selectedProxyUser = proxyUsersList.firstOrNull { it.isSelf }
                if (selectedProxyUser != null) {
                    pharmacyLocalRepository.selectedProxy = selectedProxyUser
                }
                return selectedProxyUser ?: throw IllegalStateException("Invalid proxy selected")
            }
            return selectedProxyUser
        }

    // Read from the session on each access rather than kept here. Its order decides which self
    // proxy firstOrNull picks in selectedProxyUser.
    override val proxyUsersList: Collection<Proxy>
        get() = sessionManager.userSession.sortedProxyList

    // Stores the proxy whose relationshipId equals relId. An id that matches nothing stores null,
    // so the next selectedProxyUser read falls back to the self proxy and stores that one.
    override fun setSelectedProxyID(relId: String) {
        val proxy = proxyUsersList.firstOrNull { it.relationshipId == relId }
        pharmacyLocalRepository.selectedProxy = proxy
    }

    // Clears the flag that setIsMedListFlow sets in the pharmacy cache; the pair only toggles that
    // stored boolean.
    override fun endMedListFlow() {
        pharmacyLocalRepository.setIsMedListFlow(false)
    }

    override fun setIsMedListFlow() {
        pharmacyLocalRepository.setIsMedListFlow(true)
    }

    override fun setPharmacyBannerDismissedDateAndCount() {
        pharmacyNotificationPreferencesUseCase.setPharmacyReminderDismissedDateAndCount()
    }

    // Writes the shown flag only while the feature is on and the message has not been marked
    // shown, so repeated calls write it at most once.
    override fun setPharmacyLandingDualChoiceSeen() {
        if (isDualChoiceEnabled && !isPharmacyDualChoiceViewSeen) {
            settingsManager.setPharmacyDualChoiceMsgShown(true)
        }
    }

    override val isPharmacyDualChoiceViewSeen: Boolean
        get() = settingsManager.isPharmacyDualChoiceMsgShown

    override val isDualChoiceEnabled: Boolean
        get() = pharmacyModule.isDualChoiceFeatureEnabled

    // Refills are checked for the logged-in user only, while hasMedicationEntitlementForPharmacy
    // checks the relId it is given.
    override fun hasEntitlementForPharmacyRefills(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_REFILLS)
    }

    override fun hasMedicationEntitlementForPharmacy(relId: String): Boolean {
        return entitlementsManager.hasEntitlementForUser(
            relId,
            Entitlement.PHARMACY_MEDICATIONS
        )
    }

    override fun isNewPharmacyLocatorEntitled(): Boolean {
        return pharmacyUseCase.isEntitledPharmacyLocatorInventory()
    }

    override fun isGetProfileAPISuccess(): Boolean {
        return pharmacyNotificationPreferencesUseCase.isGetProfileAPISuccess()
    }

    override fun shouldShowRefillReminderBanner(): Boolean {
        return pharmacyNotificationPreferencesUseCase.shouldShowPharmacyNotificationBanner()
    }

    override fun getDepartment(orgCode: String): FacilityDetails? {
        return prescriptionDetailUseCase.findDepartment(orgCode)
    }

    override fun isLaunchNewOrderByRxScreen(): Single<DataResult<Boolean>> {
        return pharmacyUseCase.isEntitledAndFeatureEnabledForNewOrderByRx()
    }

    // Matches on rx number alone. An empty cart or an unknown number gives false, and duplicates
    // in the cart still give true.
    override fun isMedicationPresentInShoppingCart(rxNumber: String): Boolean {
        return shoppingCart.shoppingCartList.firstOrNull { rxNumber == it.rxNumber } != null
    }

    override fun getTrackingInfo(prescriptionDetail: PrescriptionDetails): Pair<String, String> {
        return prescriptionDetailUseCase.getTrackingInformationForPrescription(prescriptionDetail)
    }

    override fun updateCart(status: Boolean, prescriptionDetails: PrescriptionDetails): PrescriptionDialogEvent {
        return prescriptionDetailUseCase.manageCart(status, prescriptionDetails)
    }

    // Both content getters read static content through ContentValuesUtil. The medication list
    // content may be null, so callers use safe calls on it.
    override fun getPharmacyNotificationsBannerAemContent(): PharmacyNotificationsBanner {
        return ContentValuesUtil.getPharmacyNotificationBannerContent()
    }

    override fun getMedicationListContent(): MedicationListContent? {
        return ContentValuesUtil.getMedicationListContent()
    }

    // Reads the dual choice content from the locally stored content preferences, not from a
    // network call.
    override fun getDualChoiceContent(): DualChoiceMessageModel {
        return localAemContentPreferenceRepo.getContentFromSharedPreferences().dualChoiceContent.pharmacyLanding
    }

    // Passes the literal "Medication List" to the use case. The identity map only widens the
    // Single's type to DataResult<*>.
    override fun turnOnPharmacyNotifications(): Single<DataResult<*>> {
        return pharmacyNotificationPreferencesUseCase.turnOnPharmacyNotifications("Medication List").map { it }
    }

    // The use case takes its arguments in the opposite order (flag first, then time), so they are
    // swapped here.
    override fun setReminderToTakeBannerDismissedAndDateForMedication(time: Long, isDismissed: Boolean) {
        pharmacyNotificationPreferencesUseCase.setReminderToTakeBannerDismissedStatusAndDateForMedication(
            isDismissed,
            time
        )
    }

    override fun setReminderToTakeBannerDismissedForMedication(isDismissed: Boolean) {
        pharmacyNotificationPreferencesUseCase.setReminderToTakeBannerDismissedStatusForMedication(isDismissed)
    }

    // Returns the pickup location codes saved by saveReadyForPickupData for the currently selected
    // proxy's relId.
    override fun getReadyForPickupLocationCodes(): List<String> {
        val selectedRelId = selectedProxyUser.relationshipId
        return prescriptionReadyForPickUpLocalRepository.retrievePrescriptionReadyForPickUpCodeForSelectedUser(
            selectedRelId
        )
    }

    // With no cached transfer history the mapped list is empty. Otherwise fillRecentRxTransferData
    // merges the cached self prescriptions with the history, and a null result also becomes empty.
    override fun getRecentlyTransferredMessageIds(): String {
        val cachedRxDetails = pharmacyLocalRepository.prescriptionsCache
        val rxTransferHistoryResponse = pharmacyLocalRepository.rxTransferHistoryResponse
        val mappedList = if (rxTransferHistoryResponse == null) {
            emptyList()
        } else {
            prescriptionDetailUseCase.fillRecentRxTransferData(
                cachedRxDetails,
                rxTransferHistoryResponse
            )
        } ?: emptyList()
        // Keeps only positive message ids and uses the list's toString. For example, ids 12, 0 and
        // 7 give "[12, 7]", and no ids give "[]".
        return mappedList.filter { it.rxMessageID > 0 }.map { it.rxMessageID }.toString()
    }

    // The identity map only widens the element type to DataResult<*>.
    override fun getRxTransferHistoryData(prescriptions: List<PrescriptionDetails>): Single<DataResult<*>> {
        return prescriptionDetailUseCase.getRxTransferHistoryData(prescriptions).map { it }
    }

    // Reads the selected proxy once, so the branch test and the proxy passed on refer to the same
    // user. The self proxy uses the refill reminder preference call, and any other proxy uses the
    // proxy preference call.
    override fun getRefillReminderBadgeAndBannerVisibilityData(): Single<Pair<Boolean, Boolean>> {
        val selectedUser = selectedProxyUser

        return if (selectedUser.isSelf) {
            fetchPreferences()
        } else {
            fetchProxyPreferences(selectedUser.toPharmacyProxy())
        }
    }

    override fun getAddToCartButtonClickAnalyticsData(
        linkInfoNameValue: String,
        prescriptionDetails: PrescriptionDetails
    ): HashMap<String, String> {
        // The fixed prefix "medlist:quantities selected:" tags these analytics values as coming
        // from the medication list.
        return prescriptionDetailUseCase.getAddToCartButtonClickAnalyticsData(
            linkInfoNameValue,
            prescriptionDetails,
            "medlist:quantities selected:"
        )
    }

    // Returns the button label, its accessibility label and its visibility. With 3 cart items, "3"
    // is formatted into both content templates and the flag is true. An empty cart gives two empty
    // strings and false.
    override fun getGoToCartButtonData(): Triple<String, String, Boolean> {
        val cartContent = getMedicationListContent()
        val cartSize = shoppingCart.shoppingCartList.size
        return if (cartSize > 0) {
            Triple(
                getAemFormatData(cartContent?.goToCheckoutButton, listOf(cartSize.toString())),
                getAemFormatData(cartContent?.goToCheckoutButtonADA, listOf(cartSize.toString())),
                true
            )
        } else {
            Triple("", "", false)
        }
    }

    override fun getDrugImageInfo(
        lastDispensedRxNumberlist: List<String>, prescriptionDetailsList: List<PrescriptionDetails>
    ): Single<DataResult<*>> {
        appFlow.recordFlow("MedicationList", "MedicationList", "Api: Get Drug Info -> Started")
        // Each emitted result first clears the cached ndc codes, whether or not the call
        // succeeded.
        return medicationListRemoteRepository.getDrugInfo(lastDispensedRxNumberlist)
            .map { result ->
                pharmacyLocalRepository.ndcCodes = emptyList()
                when (result) {
                    is DataResult.Success<*> -> {
                        appFlow.recordFlow("MedicationList", "MedicationList", "Api: Get Drug Info -> Success")
                        val drugInfoResponse = result.data as DrugInfoResponse
                        val drugInfoList = drugInfoResponse.lastDispensedRxs
                        // Publishes the drug info list to subscribers before updateDrugInfo runs.
                        // The error branch clears that trigger instead.
                        pharmacyRefreshEventPublisher.sendDrugImageApiTrigger(drugInfoList)
                        // A successful response with an empty drug list still becomes an Error,
                        // because updateDrugInfo rejects an empty list.
                        updateDrugInfo(drugInfoList, prescriptionDetailsList)
                    }
                    else -> {
                        appFlow.recordFlow("MedicationList", "MedicationList", "Api: Get Drug Info -> ERROR")
                        pharmacyRefreshEventPublisher.clearDrugImageApiTrigger()
                        // The response's own error is not passed on; callers only see this new
                        // exception.
                        DataResult.Error(IllegalStateException("Error fetching response"))
                    }
                }
            }
    }

    // Reads the selected proxy's cached list, filters and sorts it by the preferences, and
    // optionally refreshes rx details. It then enriches the list and marks auto refill exclusions
    // from the cached exclusion response.
    override fun getPrescriptionListWithAppliedFilters(
        preferences: MedicationListUserPreferences?
    ): Single<DataResult<*>> {
        val selectedProxy = selectedProxyUser
        // Captured by the lambdas below and set in map before flatMap reads it.
        // totalPrescriptionsCount therefore reports the unfiltered size: 10 cached items with 4
        // left after filtering emit 4 items and a count of 10.
        var medicationsListWithoutFilters = 0
        return medicationListLocalRepository.getMedicationListFromCache(selectedProxy.relationshipId)
            .map {
                medicationsListWithoutFilters = it.size
                filterPrescriptions(it, preferences)
            }
            .flatMap { prescriptionList ->
                pharmacyUseCase.isEntitledForAFCCostNPMOO().flatMap { afcResult ->
                    if (afcResult is DataResult.Success<*> && afcResult.data as Boolean) {
                        // Passes false, so the remote rx detail call only happens when the rx
                        // detail cache is empty. Whatever getRXDetailsList emits is dropped; only
                        // its changes to the items of prescriptionList carry over, and an error
                        // from it fails the whole chain.
                        getRXDetailsList(selectedProxy.relationshipId, prescriptionList, false).flatMap {
                            getPrescriptionsWithCount(prescriptionList, medicationsListWithoutFilters)
                        }
                    } else {
                        getPrescriptionsWithCount(prescriptionList, medicationsListWithoutFilters)
                    }
                }
            }
            .flatMap { applyAutoRefillExclusionMapping(it) }
    }

    // Self is requested with a null relId, chosen by the selected proxy, not by relId. The remote
    // call runs when a refresh is forced or the rx detail cache is empty. Otherwise the cached rx
    // details are applied to the given list. Order status comes from cache when present.
    override fun getRXDetailsList(
        relId: String,
        prescriptionDetailsList: List<PrescriptionDetails>, needRxRefresh: Boolean
    ): Single<DataResult<*>> {
        val proxyRelId = if (selectedProxyUser.isSelf) null else relId
        // The cost quantity model entitlement chooses the alternate rx detail URL and is also
        // passed to mapWithRxDetails. A failed or false check counts as not entitled.
        return pharmacyUseCase.isEntitledForCostQtyModel().flatMap { result ->
            val isCostQtyModelEntitled = result is DataResult.Success<*> && result.data as Boolean
            appFlow.recordFlow("MedicationList", "MedicationList", "Task: Get RX Detail List from cache-> Started")
            // The rx detail cache is keyed by relId even for the self proxy, while the remote call
            // uses proxyRelId.
            medicationListLocalRepository.getRxDetailsListFromCache(relId).flatMap { cachedRxDetails ->
                if (needRxRefresh || cachedRxDetails.isEmpty()) {
                    // Waits for both the rx detail call and the order status lookup, then runs
                    // processRxDetailsResponse inside the zip function, including its blocking
                    // database write. An error from either source fails the zip.
                    Single.zip(
                        callRxDetails(proxyRelId, isCostQtyModelEntitled),
                        getOrderStatusFromCacheOrApi(),
                        BiFunction<DataResult<*>, DataResult<*>, DataResult<*>> { rxDetailsResult, orderStatusResult ->
                            processRxDetailsResponse(
                                rxDetailsResult,
                                relId,
                                prescriptionDetailsList,
                                orderStatusResult,
                                isCostQtyModelEntitled
                            )
                        }
                    )
                } else {
                    // The cached rx details (fill options, chosen days of supply) go onto the list, as after a remote call.
                    prescriptionDetailsList.mapWithRxDetails(cachedRxDetails.getPrescriptionList(), isCostQtyModelEntitled,
                        shoppingCart.shoppingCartList, userAddress.fulfilmentType, pharmacyOrder.deliveryType)
                    // Emits the same list instance that mapWithRxDetails just updated, wrapped as
                    // medication list data with no last dispensed rx info set.
                    Single.just<DataResult<*>>(
                        DataResult.Success(
                            MedicationListDataType.MedicationsListData(prescriptionDetailsList = prescriptionDetailsList)
                        )
                    )
                }
            }
        }
    }

    override fun getMedicationList(
        additionalDataRequired: Boolean,
        rxDetailDataRequired: Boolean?
    ): Single<DataResult<*>> {
        val selectedUser = selectedProxyUser
        val selectedUserRelId = selectedUser.relationshipId
        // Without the medications entitlement for the selected relId, no cache or network access
        // happens and only an AccessDenied result is emitted.
        return if (!hasMedicationEntitlementForPharmacy(selectedUserRelId)) {
            // TeenAccessDenied is chosen when the logged-in user's age falls in the teen range or
            // the selected proxy's relation is "Adult_Teen", ignoring case. Otherwise
            // NoMedicationEntitlement is used.
            if (!isTeenUser() && !selectedUser.relation.equals("Adult_Teen", ignoreCase = true)) {
                Single.just(DataResult.AccessDenied(MedicationListDataType.NoMedicationEntitlement))
            } else {
                Single.just(DataResult.AccessDenied(MedicationListDataType.TeenAccessDenied))
            }
        } else {
            appFlow.recordFlow("MedicationList", "MedicationList", "Task: Fetch Medication List from cache-> Started")
            // The cache comes first. After the cache or remote fetch, performAfcCostCheck may
            // merge rx details, fetchAutoRefillExclusionIfRequired marks excluded items, and the
            // last step branches on the result type.
            medicationListLocalRepository.getMedicationListFromCache(selectedUserRelId)
                .flatMap { cachedRxDetails ->
                    if (cachedRxDetails.isEmpty()) {
                        appFlow.recordFlow(
                            "MedicationList", "MedicationList",
                            "Task: Fetch Medication List from cache-> Empty"
                        )
                        // Only an empty cache leads to the remote fetch. The AFC check here only
                        // decides whether prescriptions are mapped with AFC data.
                        pharmacyUseCase.isEntitledForAFCCostNPMOO().flatMap { afcResult ->
                            getMedicationListFromService(
                                selectedUserRelId,
                                afcResult is DataResult.Success<*> && afcResult.data as Boolean
                            )
                        }
                    } else {
                        appFlow.recordFlow(
                            "MedicationList", "MedicationList",
                            "Task: Fetch Medication List from cache-> Success"
                        )
                        // Cached items do not set needRxRefresh, so a later rx detail merge reads
                        // rx details from cache unless that cache is empty.
                        Single.just<DataResult<*>>(
                            DataResult.Success(
                                MedicationListDataType.MedicationsListData(prescriptionDetailsList = cachedRxDetails)
                            )
                        )
                    }
                }
                .flatMap { performAfcCostCheck(it, selectedUserRelId, rxDetailDataRequired) }
                .flatMap { fetchAutoRefillExclusionIfRequired(it) }
                .flatMap { result ->
                    appFlow.recordFlow("MedicationList", "MedicationList", "Api: clear Drug Image -> Started")
                    // Clears the drug image trigger before branching on every result type, so
                    // subscribers drop old images before getDrugImageInfo may publish new ones.
                    pharmacyRefreshEventPublisher.clearDrugImageApiTrigger()
                    when (result) {
                        is DataResult.Success<*> -> {
                            appFlow.recordFlow("MedicationList", "MedicationList", "Api: clear Drug Image -> Success")
                            // Success leads to proxy and cart tagging, self caching, expired
                            // reminder cleanup and optional enrichment in
                            // processMedicationListData.
                            processMedicationListData(
                                result.data as MedicationListDataType.MedicationsListData,
                                result,
                                selectedUser,
                                additionalDataRequired
                            )
                        }
                        is DataResult.AccessDenied<*> -> {
                            Single.just<DataResult<*>>(DataResult.AccessDenied(result.data))
                        }
                        is DataResult.Partial<*> -> {
                            appFlow.recordFlow("MedicationList", "MedicationList", "Api: clear Drug Image -> Partial")
                            // Partial results, such as RxDetailsUnavailable from the rx detail
                            // merge, skip enrichment and are emitted unchanged.
                            Single.just<DataResult<*>>(result)
                        }
                        is DataResult.Error -> {
                            appFlow.recordFlow("MedicationList", "MedicationList", "Api: clear Drug Image -> Failed")
                            // With additional data requested, an error still yields an enriched
                            // empty list. Because an exception is passed, that list is emitted as
                            // Partial carrying it, and drug images are not fetched.
                            if (additionalDataRequired) {
                                Single.just(emptyList<PrescriptionDetails>())
                                    .withAdditionalMedicationData(exception = result.exception)
                            } else {
                                Single.just<DataResult<*>>(DataResult.Error(result.exception))
                            }
                        }
                    }
                }
        }
    }

    // Three outcomes: a stored conversion failure for this relId short-circuits, the self proxy
    // fetches with a null relId, and any other proxy fetches with its relId. Both fetches map the
    // response the same way.
    override fun getMedicationListFromService(relId: String, afcEnabled: Boolean): Single<DataResult<*>> {
        val selectedProxy = selectedProxyUser
        // Set by handleMedicationListError after a conversion failure for this relId. Later calls
        // then emit the same conversion error without calling the API.
        return if (pharmacyLocalRepository.isEmptyPrescriptionResponseForUser(relId)) {
            Single.create<DataResult<*>> { emitter ->
                emitter.onSuccess(DataResult.Error(RemoteApiException(RemoteApiError.EXCEPTION_WHILE_CONVERTING)))
            }
        } else if (selectedProxy.isSelf) {
            appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Medication List -> Started")
            // The cost flag sent to the API comes from isAfcCostEntitled (entitlement plus feature
            // access GRANTED). It is separate from afcEnabled, which only controls how the
            // response is mapped.
            medicationListRemoteRepository.fetchMedicationList(null, isAfcCostEntitled())
                .map { result ->
                    processMedicationListResponse(result, relId, hasTeenDelegate(), afcEnabled)
                }
        } else {
            appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Medication List -> Started")
            medicationListRemoteRepository.fetchMedicationList(relId, isAfcCostEntitled())
                .map { result ->
                    processMedicationListResponse(result, relId, hasTeenDelegate(), afcEnabled)
                }
        }.exhaustive
    }

    override fun getBannerDismissedStatusAndDate(): Pair<Boolean, String> {
        return pharmacyNotificationPreferencesUseCase.getBannerDismissedStatusAndDateForMedication()
    }

    // Returns true only when a dismissal date is stored, thirty days have passed since it and the
    // dismissed flag was set. For example, a banner dismissed 40 days ago returns true and resets
    // the stored flag, while a blank date returns false.
    override fun isBannerDismissedThirtyDaysBack(): Boolean {
        val (isBannerDismissed, bannerDismissedDateWithoutFormat) = getBannerDismissedStatusAndDate()
        var resultBannerDismissed = false
        if (bannerDismissedDateWithoutFormat.isNotKpBlank()) {
            // toLongOrNull turns non-numeric text into null, which is passed on to
            // getDateFromMillis as is.
            val bannerDismissedDate = bannerDismissedDateWithoutFormat.toLongOrNull()
            val dateFormatted = getDateFromMillis(bannerDismissedDate, Calendar.getInstance().time)
            val isThirtyDaysPassed = dateFormatted.checkIfThirtyDaysPassed()
            if (isThirtyDaysPassed) {
                setReminderToTakeBannerDismissedForMedication(false)
            }
            // isBannerDismissed was read before the reset above, so the result uses the flag's old
            // value.
            resultBannerDismissed = isThirtyDaysPassed && isBannerDismissed
        }
        return resultBannerDismissed
    }

    // The dismissed flag is read before the thirty day reset. On the call that performs the reset
    // the banner stays hidden, and only the next call sees the cleared flag.
    override fun shouldShowRTTBanner(): Boolean {
        val isBannerVisible =
            pharmacyNotificationPreferencesUseCase.showRemindersToTakeBannerForMedication()
        val (isBannerDismissed, bannerDismissedDateWithoutFormat) = getBannerDismissedStatusAndDate()
        if (bannerDismissedDateWithoutFormat.isNotKpBlank()) {
            val bannerDismissedDate = bannerDismissedDateWithoutFormat.toLongOrNull()
            val dateFormatted = getDateFromMillis(bannerDismissedDate, Calendar.getInstance().time)
            val isThirtyDaysPassed = dateFormatted.checkIfThirtyDaysPassed()
            if (isThirtyDaysPassed) {
                setReminderToTakeBannerDismissedForMedication(false)
            }
        }
        return isBannerVisible && !isBannerDismissed
    }

    override fun isEligibleForAutoRefill(
        prescriptionDetails: PrescriptionDetails,
        autoRefillStatus: List<AutoRefillLocalModel>
    ): Boolean {
        // All five checks must hold: auto refill entitled for a self item of a non-teen user,
        // refill reminder eligible, mailable, not excluded and not failing the RAR badge check. A
        // non-mailable item fails even when every other check passes.
        return isEntitledForAutoRefillDetail(prescriptionDetails)
                && isEligibleForRefillReminder(prescriptionDetails, autoRefillStatus)
                && prescriptionDetails.isMailable
                && !prescriptionDetails.isExcludedForAR
                && !prescriptionDetails.isRARCheckForAutoRefillBadge()
    }

    // The reminder to take banner is only offered for the self proxy and a valid schedule mapping,
    // on top of the preference and dismissal checks.
    private fun isRTTBannerVisible(reminderActiveRxMapping: ReminderActiveRxMapping): Boolean {
        return shouldShowRTTBanner() && reminderActiveRxMapping.isRxMappingValid() && selectedProxyUser.isSelf
    }

    // Also requires a non-empty list and the device owner check, evaluated left to right so later
    // checks are skipped once one fails.
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun checkRemindersToTakeBannerVisibleCondition(
        reminderActiveRxMapping: ReminderActiveRxMapping,
        medicationListData: MedicationListDataType.MedicationsListData
    ) = isRTTBannerVisible(reminderActiveRxMapping) &&
            medicationListData.prescriptionDetailsList.isNotEmpty() &&
            pharmacyNotificationPreferencesUseCase.isUserDeviceOwnerCheck()

    // Sends the fillable cached prescriptions plus cart items whose rx numbers are not in the
    // cache at all.
    override fun callRxMailableEligibilityCall(shipToState: String): Single<DataResult<*>> {
        return medicationListLocalRepository.allRxFromCache.flatMap { rxList ->
            val refillablelist = rxList.filter { it.isFillable }
            // Built from all cached prescriptions, not only fillable ones, so a cart item matching
            // a non-fillable cached rx is left out of both lists.
            val rxNumbers = rxList.map { it.rxNumber }
            val cartItemList =
                shoppingCart.shoppingCartList.filter { it.rxNumber !in rxNumbers }
            return@flatMap buildRxMailability(
                shipToState,
                refillablelist,
                cartItemList
            )
        }
    }

    override fun checkForDefaultAddressState(): Single<DataResult<*>> {
        // The eligibility call only runs when the default state status is a successful true. Any
        // other status emits an Error with no exception and makes no network call.
        return pharmacyUseCase.getDefaultStateStatus().flatMap { status ->
            if (status is DataResult.Success<*> && status.data as Boolean) {
                callRxMailableEligibilityCall(
                    pharmacyUseCase.getDefaultState()
                )
            } else {
                logger.d("Core:BitmapUtil", "State not changed, Don't trigger eligibility api")
                Single.just(DataResult.Error())
            }
        }
    }

    override fun fetchRTTSchedules(): Single<DataResult<*>> {
        return prescriptionDetailUseCase.fetchRTTSchedules()
    }

    // Emits a badge and banner pair. On success both come from the preference use case; on a
    // non-success result or an error the badge is false and the banner uses the local banner
    // check.
    fun fetchPreferences(): Single<Pair<Boolean, Boolean>> {
        appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Preferences -> Started")
        return pharmacyNotificationPreferencesUseCase.fetchPreferencesForRefillReminderBanner()
            .map { result ->
                if (result is DataResult.Success<*>) {
                    appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Preferences -> Success")
                    buildRefillReminderBannerState()
                } else {
                    appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Preferences -> ERROR")
                    Pair(false, shouldShowRefillReminderBanner())
                }
            }
            .onErrorReturn {
                Pair(false, shouldShowRefillReminderBanner())
            }
    }

    override fun showRecentRxTransfers(): Boolean {
        val hasRecentTransfers =
            pharmacyLocalRepository.rxTransferHistoryResponse?.rxList?.isNotEmpty() ?: false
        // Recent transfers are shown only for the self proxy, even when the cache holds a history.
        return hasRecentTransfers && selectedProxyUser.isSelf
    }

    override fun sortPrescriptionList(
        sortType: String,
        list: List<PrescriptionDetails>?
    ): Single<DataResult<*>> {
        // A null list sorts to an empty list, and the result is always Success with filteredData
        // set.
        val sortedList = list?.let { sortPrescriptionsBy(it, sortType) } ?: emptyList()
        return Single.just(
            DataResult.Success(
                MedicationListDataType.MedicationsListData(
                    prescriptionDetailsList = sortedList,
                    filteredData = true
                )
            )
        )
    }

    override fun startTrailClaimsInitCallIfRequired(isRequired: Boolean): Single<DataResult<*>> {
        return if (isRequired) {
            // The identity map only widens the element type to DataResult<*>.
            pharmacyUseCase.startTrailClaimsInitCallIfRequired().map { it }
        } else {
            // When no call is required, emits Success(false) without touching the use case.
            Single.create<DataResult<*>> { emitter ->
                emitter.onSuccess(DataResult.Success(false))
            }
        }
    }

    override fun updateSelectedDaysOfSupply(
        selectedDaysOfSupplyForMailable: String,
        selectedDaysOfSupplyForPickUp: String,
        rxNumber: String
    ): Completable {
        // Cart items are changed right away when this method is called, before the returned
        // Completable is subscribed. Every cart item with that rx number is updated, not just the
        // first.
        shoppingCart.shoppingCartList.forEach { cartItem ->
            if (cartItem.rxNumber == rxNumber) {
                cartItem.selectedDaysOfSupplyForPickUp = selectedDaysOfSupplyForPickUp
                cartItem.selectedDaysOfSupplyForMailable = selectedDaysOfSupplyForMailable
            }
        }
        // The stored values change only when the caller subscribes to this Completable.
        return medicationListLocalRepository.updateSelectedDaysOfSupply(
            selectedDaysOfSupplyForMailable,
            selectedDaysOfSupplyForPickUp,
            rxNumber
        )
    }

    // Reads the "self" schedules, then counts prescriptions across their schedule ids. An error in
    // either read fails the Single.
    private fun fetchActiveScheduleRxCounts(): Single<ReminderActiveRxMapping> {
        return remindersToTakeProviderLocalRepository.fetchScheduleList("self")
            .flatMap { scheduleLocalModelList ->
                remindersToTakeProviderLocalRepository.getRxCountForSchedule(scheduleLocalModelList.map { it.schedule_id })
                    .map { count ->
                        ReminderActiveRxMapping(count, scheduleLocalModelList)
                    }
            }
    }

    // Both banner flags hidden.
    private fun hiddenBannerState() = Pair(false, false)

    // The first value is the badge flag and the second the banner flag, matching the order used by
    // withAdditionalMedicationData.
    private fun buildRefillReminderBannerState(): Pair<Boolean, Boolean> {
        return Pair(
            pharmacyNotificationPreferencesUseCase.shouldShowRefillReminderBadgeOrBanner(),
            shouldShowRefillReminderBanner()
        )
    }

    private fun buildProxyBannerState(showBadge: Boolean): Pair<Boolean, Boolean> {
        return Pair(showBadge, shouldShowRefillReminderBanner())
    }

    private fun buildProxyPartialBannerState(
        pharmacyProxy: PharmacyProxy,
        result: DataResult.Partial<*>
    ): Pair<Boolean, Boolean> {
        val exception = result.exception
        // A view restricted partial result still shows the badge from its boolean data, except for
        // a teen proxy. Every other partial result hides the badge. The banner flag is always the
        // local check.
        if (exception is RemoteApiException && exception.remoteApiError == RemoteApiError.VIEW_RESTRICTED) {
            return Pair(
                result.data as Boolean && !ProxyRelation.TEEN.isRelated(pharmacyProxy.relation),
                shouldShowRefillReminderBanner()
            )
        }
        return Pair(false, shouldShowRefillReminderBanner())
    }

    // Success uses the boolean as the badge, partial goes through buildProxyPartialBannerState,
    // and an error result or a thrown error hides both flags.
    private fun fetchProxyPreferences(pharmacyProxy: PharmacyProxy): Single<Pair<Boolean, Boolean>> {
        appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Preferences For Proxy -> Started")
        return pharmacyNotificationPreferencesUseCase.fetchPreferencesForProxy(
            pharmacyProxy,
            NotificationPreferenceType.REFILL_REMINDER_PREFERENCE
        )
            .map { result ->
                when (result) {
                    is DataResult.Success<*> -> {
                        appFlow.recordFlow(
                            "MedicationList", "MedicationList",
                            "Api: Fetch Preferences For Proxy -> Success"
                        )
                        buildProxyBannerState(result.data as Boolean)
                    }
                    is DataResult.Partial<*> -> {
                        appFlow.recordFlow(
                            "MedicationList", "MedicationList",
                            "Api: Fetch Preferences For Proxy -> PARTIAL"
                        )
                        buildProxyPartialBannerState(pharmacyProxy, result)
                    }
                    else -> {
                        appFlow.recordFlow(
                            "MedicationList", "MedicationList",
                            "Api: Fetch Preferences For Proxy -> ERROR"
                        )
                        hiddenBannerState()
                    }
                }.exhaustive
            }
            .onErrorReturn {
                hiddenBannerState()
            }
    }

    // The age range runs from the content's teen minimum up to 17. For example, a minimum of 13
    // covers ages 13 to 17. Missing content uses 0, so every age under 18 counts.
    private fun isTeenUser() = sessionManager.user.age.toInt() in
            (getMedicationListContent()?.teenMinimumAge?.toInt() ?: 0) until 18

    private fun isAutoRefillExclusionEntitled() =
        entitlementsManager.hasEntitlementForSelf(Entitlement.AUTO_REFILL_EXCLUSION_LIST_API)

    private fun isPharmacyOrderStatusEntitled() =
        entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_ORDER_STATUS)

    // Reads the "KS_RTT" kill switch; false makes shouldSkipScheduleFetch skip reminder schedule
    // work.
    private fun isKsRttEnabled() = killSwitch.getFeatureEnabled("KS_RTT")

    private fun isSelectedProxyTeen() = selectedProxyUser.isTeen

    // Looks up the delegates stored under the self proxy's relId. An empty map, a missing entry or
    // a value that is not a list gives false; otherwise any teen-related delegate gives true.
    private fun hasTeenDelegate(): Boolean {
        val delegatesMap = sessionManager.userSession.delegatesMap
        if (delegatesMap.isEmpty()) return false
        val delegateList = delegatesMap[sessionManager.userSession.selfProxy.relationshipId] as? List<ProxyDelegate>
        return delegateList?.firstOrNull { ProxyRelation.TEEN.isRelated(it.relation) } != null
    }

    // Needs both the entitlement and GRANTED feature access, so a granted feature without the
    // entitlement is false.
    private fun isAfcCostEntitled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.AFC_COST_NPMOO) &&
                featureAccessManager.getAccessLevel(Feature.PHARMACY_AFC_COST_NPMOO) == FeatureAccessLevel.GRANTED
    }

    // Any one condition skips the reminder work: notifications off, kill switch off, non-self
    // proxy, teen proxy or reminders to take off.
    private fun shouldSkipScheduleFetch() =
        !prescriptionDetailUseCase.isReminderToTakeNotificationEnabled() ||
                !isKsRttEnabled() ||
                !selectedProxyUser.isSelf ||
                isSelectedProxyTeen() ||
                !prescriptionDetailUseCase.isRemindersToTakeEnabled()

    // Requires the auto refill entitlement, a logged-in user who is not a teen, and an item marked
    // as self.
    private fun isEntitledForAutoRefillDetail(prescriptionDetails: PrescriptionDetails) =
        pharmacyUseCase.isEntitledForAutoRefill() &&
                !pharmacyNotificationPreferencesUseCase.isLoggedInUserATeen() &&
                prescriptionDetails.isSelf

    private fun Proxy.toPharmacyProxy(): PharmacyProxy {
        return PharmacyProxy(
            this.isSelf,
            this.name,
            this.relationshipId,
            this.proxyId,
            this.relation
        )
    }

    // The NW region value is stored as the OR state value and the MAS region value as the VI state
    // value. Any other value is stored unchanged.
    private fun setDefaultAddressState(defaultState: String) {
        when (defaultState) {
            StateRegionForMailability.REGION_NW.value -> {
                pharmacyLocalRepository.defaultAddressState = StateRegionForMailability.STATE_OR.value
            }
            StateRegionForMailability.REGION_MAS.value -> {
                pharmacyLocalRepository.defaultAddressState = StateRegionForMailability.STATE_VI.value
            }
            else -> {
                pharmacyLocalRepository.defaultAddressState = defaultState
            }
        }
    }

    // Copies the proxy's name, self flag and teen flag onto the item, so every item reflects the
    // proxy it was loaded for.
    private fun applyProxyDetails(
        prescriptionDetails: PrescriptionDetails,
        selectedProxyUser: Proxy
    ) {
        prescriptionDetails.proxyName = selectedProxyUser.name
        prescriptionDetails.setIsSelf(selectedProxyUser.isSelf)
        prescriptionDetails.isTeen = selectedProxyUser.isTeen
    }

    // Reads the selected proxy once for the whole list and marks each item as checked when its rx
    // number is in the shopping cart.
    private fun applyProxyAndCartDetails(prescriptionDetailsList: List<PrescriptionDetails>) {
        val selectedProxy = selectedProxyUser
        prescriptionDetailsList.forEach { prescriptionDetail ->
            applyProxyDetails(prescriptionDetail, selectedProxy)
            prescriptionDetail.setIsChecked(isMedicationPresentInShoppingCart(prescriptionDetail.rxNumber))
        }
    }

    private fun processMedicationListResponse(
        result: DataResult<*>,
        relId: String,
        hasTeenDelegate: Boolean,
        afcEnabled: Boolean
    ): DataResult<*> {
        return when (result) {
            is DataResult.Success<*> -> {
                appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Medication List -> Success")
                val response = result.data as PrescriptionDetailsResponse
                // Maps the raw response into PrescriptionDetails for this relId, with AFC data
                // only when afcEnabled is true.
                val prescriptionDetail = response.prescriptions.getPrescriptionDetail(relId, afcEnabled)
                val pickUpReadyDispenseLocCodes = response.prescriptions.pickUpReadyDispenseLocCodes
                // Finds pharmacy departments for the user's region so fillStatusCodeTypes can
                // resolve department details.
                val departments = searchManager.findDepartments(
                    context, "pharmacies",
                    sessionManager.user.region, true
                )
                prescriptionDetail.fillStatusCodeTypes(pharmacyContent.pharmacyContentJsonResponse, departments, logger)
                // The mapped list is cached under relId before the pickup codes and refill
                // reminder status from the same response are saved.
                medicationListLocalRepository.addPrescriptionsToCache(prescriptionDetail, relId)
                saveReadyForPickupData(pickUpReadyDispenseLocCodes, relId)
                saveRxRefillReminderStatus(response.prescriptions.rxRefillResponse, relId)
                // The ndc codes are stored on success and cleared on both failure branches, so
                // they always reflect the latest fetch.
                pharmacyLocalRepository.ndcCodes = response.prescriptions.lastDispensedNDCs
                // needRxRefresh is true here, so a following rx detail merge calls the remote
                // service instead of reusing cached rx details.
                DataResult.Success(
                    MedicationListDataType.MedicationsListData(
                        lastDispensedRxInfoList = response.prescriptions.lastDispensedNDCs,
                        prescriptionDetailsList = prescriptionDetail,
                        needRxRefresh = true
                    )
                )
            }
            is DataResult.Error -> {
                appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Medication List -> Failed")
                pharmacyLocalRepository.ndcCodes = emptyList()
                handleMedicationListError(result.exception, relId)
            }
            else -> {
                appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Medication List -> Failed")
                pharmacyLocalRepository.ndcCodes = emptyList()
                DataResult.Error(Throwable("Unable to fetch prescription details"))
            }
        }.exhaustive
    }

    private fun handleMedicationListError(exception: Throwable?, relId: String): DataResult<*> {
        // FORBIDDEN becomes AccessDenied, a conversion failure also sets the per-relId empty
        // response flag, other remote errors pass through, and any other throwable becomes a
        // generic IllegalStateException.
        return when {
            exception is RemoteApiException && exception.remoteApiError == RemoteApiError.FORBIDDEN -> {
                DataResult.AccessDenied(MedicationListDataType.MedicationListForbidden)
            }
            exception is RemoteApiException &&
                    exception.remoteApiError == RemoteApiError.EXCEPTION_WHILE_CONVERTING -> {
                pharmacyLocalRepository.setPrescriptionApiEmptyResponse(true, relId)
                DataResult.Error(exception)
            }
            exception is RemoteApiException -> DataResult.Error(exception)
            else -> DataResult.Error(IllegalStateException("Error fetching prescription details"))
        }.exhaustive
    }

    // Tags the items with proxy and cart state, caches the self list, starts reminder cleanup,
    // then either enriches the list or re-emits the original result.
    private fun processMedicationListData(
        medicationListData: MedicationListDataType.MedicationsListData,
        result: DataResult<*>,
        selectedProxy: Proxy,
        additionalDataRequired: Boolean
    ): Single<DataResult<*>> {
        applyProxyAndCartDetails(medicationListData.prescriptionDetailsList)
        // Only the self list is kept in prescriptionsCache, which getRecentlyTransferredMessageIds
        // later reads.
        if (selectedProxy.isSelf) {
            pharmacyLocalRepository.prescriptionsCache = medicationListData.prescriptionDetailsList
        }
        // The first item's self flag was just set from the selected proxy, so cleanup runs only
        // for a non-empty self list.
        if (medicationListData.prescriptionDetailsList.isNotEmpty() &&
            medicationListData.prescriptionDetailsList[0].isSelf
        ) {
            // Subscribed separately, so the list is emitted without waiting for cleanup; a cleanup
            // error is only logged.
            cleanUpExpiredPrescriptions(medicationListData.prescriptionDetailsList).subscribe({}, {
                logger.d("Pharmacy:MedicationListUseCaseImpl", "error while cleaning up expired reminders")
            })
        }
        // The total count here is the full list size, since this path is not filtered.
        return if (additionalDataRequired) {
            Single.just(medicationListData.prescriptionDetailsList).withAdditionalMedicationData(
                medicationListData.lastDispensedRxInfoList,
                medicationListData.prescriptionDetailsList.size
            )
        } else {
            Single.just(result)
        }
    }

    // Adds banner state, reminder badges, auto refill status and transfer history to the list.
    private fun Single<List<PrescriptionDetails>>.withAdditionalMedicationData(
        lastDispensedRxInfoList: List<String> = emptyList(),
        totalCount: Int = 0,
        exception: Throwable? = null
    ): Single<DataResult<*>> {
        // Proxy and cart details are applied again because the error path passes in a fresh empty
        // list. Reminder, drug image and transfer steps fall back to the current data on error,
        // but an error from the schedule count and auto refill zip fails the whole Single.
        return flatMap { prescriptionDetailsList ->
            applyProxyAndCartDetails(prescriptionDetailsList)
            getRefillReminderBadgeAndBannerVisibilityData().map { bannerState ->
                MedicationListDataType.MedicationsListData(
                    lastDispensedRxInfoList = lastDispensedRxInfoList,
                    prescriptionDetailsList = prescriptionDetailsList,
                    showRefillReminderBadge = bannerState.first,
                    showRefillReminderBanner = bannerState.second,
                    totalPrescriptionsCount = totalCount
                )
            }
        }.flatMap { medicationsListData ->
            fetchReminderTakeStatusInternal(medicationsListData.prescriptionDetailsList)
                .onErrorReturn { medicationsListData.prescriptionDetailsList }
                .map { medicationsListData.copy(prescriptionDetailsList = it) }
        }.flatMap { medicationsListData ->
            if (exception == null && medicationsListData.lastDispensedRxInfoList.isNotEmpty()) {
                // Drug images are fetched only when there is no exception and there are last
                // dispensed rx numbers. The call's result is dropped and the same data object is
                // passed on, with any image updates already applied to its items.
                getDrugImageInfo(
                    medicationsListData.lastDispensedRxInfoList,
                    medicationsListData.prescriptionDetailsList
                )
                    .map { medicationsListData }
                    .onErrorReturn { medicationsListData }
            } else {
                Single.just(medicationsListData)
            }
        }.flatMap { medicationListData ->
            Single.zip(
                fetchActiveScheduleRxCounts(),
                prescriptionDetailUseCase.getAutoRefillStatusList(),
                BiFunction { reminderActiveRxMapping: ReminderActiveRxMapping,
                             autoRefillStatus: List<AutoRefillLocalModel> ->
                    medicationListData.copy(
                        reminderActiveRxMapping = reminderActiveRxMapping,
                        autoRefillStatus = autoRefillStatus
                    )
                }
            )
        }.flatMap { medicationsListData ->
            getRxTransferHistoryData(medicationsListData.prescriptionDetailsList)
                .map { transferResult ->
                    if (transferResult is DataResult.Success<*>) {
                        // A successful transfer history call replaces the list with the returned
                        // one; any other result keeps the current list.
                        @Suppress("UNCHECKED_CAST")
                        medicationsListData.copy(
                            prescriptionDetailsList = transferResult.data as List<PrescriptionDetails>
                        )
                    } else {
                        medicationsListData
                    }
                }
                .onErrorReturn { medicationsListData }
        }.map { medicationsListData ->
            if (exception != null) {
                // Partial still carries the enriched data, so the screen can show it together with
                // the error.
                DataResult.Partial(medicationsListData, exception)
            } else {
                DataResult.Success(medicationsListData)
            }
        }
    }

    // Enriches the list and then overrides totalPrescriptionsCount with the unfiltered count and
    // sets filteredData. Non-success results pass through unchanged.
    private fun getPrescriptionsWithCount(
        prescriptionDetailsList: List<PrescriptionDetails>,
        count: Int,
    ): Single<DataResult<*>> {
        return Single.just(prescriptionDetailsList).withAdditionalMedicationData()
            .map { result ->
                if (result is DataResult.Success<*>) {
                    DataResult.Success(
                        (result.data as MedicationListDataType.MedicationsListData).copy(
                            totalPrescriptionsCount = count,
                            filteredData = true
                        )
                    )
                } else {
                    result
                }
            }
    }

    private fun performAfcCostCheck(
        result: DataResult<*>,
        relId: String,
        rxDetailDataRequired: Boolean?
    ): Single<DataResult<*>> {
        // A null flag counts as false. The rx detail merge runs only for a successful result whose
        // AFC entitlement check is a successful true.
        return if (rxDetailDataRequired == true) {
            if (result is DataResult.Success<*>) {
                val prescriptionDetailsList =
                    (result.data as MedicationListDataType.MedicationsListData).prescriptionDetailsList
                // Carries the refresh flag from the fetch: true after a remote fetch, so fresh
                // lists also get fresh rx details.
                val needRxRefresh = (result.data as MedicationListDataType.MedicationsListData).needRxRefresh
                pharmacyUseCase.isEntitledForAFCCostNPMOO().flatMap { afcResult ->
                    if (afcResult is DataResult.Success<*> && afcResult.data as Boolean) {
                        getRXDetailsList(relId, prescriptionDetailsList, needRxRefresh)
                    } else {
                        Single.just(result)
                    }
                }
            } else {
                Single.just(result)
            }
        } else {
            Single.just(result)
        }
    }

    private fun fetchAutoRefillExclusionIfRequired(result: DataResult<*>): Single<DataResult<*>> {
        return if (result is DataResult.Success<*>) {
            appFlow.recordFlow(
                "MedicationList", "MedicationList",
                "Task: Get Auto Refill Exclusion List from cache-> Started"
            )
            // The exclusion list is fetched only when none is cached and the user is entitled.
            // Once cached, it is reused for every later list.
            if (pharmacyLocalRepository.autoRefillExclusionResponse == null && isAutoRefillExclusionEntitled()) {
                appFlow.recordFlow(
                    "MedicationList", "MedicationList",
                    "Task: Get Auto Refill Exclusion Lists from cache-> Empty"
                )
                getAutoRefillExclusionList(result)
            } else {
                appFlow.recordFlow(
                    "MedicationList", "MedicationList",
                    "Task: Get Auto Refill Exclusion List from cache-> Success"
                )
                // With nothing cached, processIsExcludedForARResponse leaves the items' exclusion
                // flags as they are.
                Single.just(processIsExcludedForARResponse(result))
            }
        } else {
            Single.just(result)
        }
    }

    private fun getAutoRefillExclusionList(result: DataResult.Success<*>): Single<DataResult<*>> {
        // Only the self proxy with last dispensed rx numbers calls the API; every other case
        // returns the result unchanged.
        return if (selectedProxyUser.isSelf) {
            val lastDispensedRxInfoList =
                (result.data as MedicationListDataType.MedicationsListData).lastDispensedRxInfoList
            if (lastDispensedRxInfoList.isNotEmpty()) {
                appFlow.recordFlow(
                    "MedicationList", "MedicationList",
                    "Api: Get Auto Refill Exclusion List -> Started"
                )
                medicationListRemoteRepository.getAutoRefillExclusionList(lastDispensedRxInfoList)
                    .flatMap { exclusionResult ->
                        if (exclusionResult is DataResult.Success<*>) {
                            appFlow.recordFlow(
                                "MedicationList", "MedicationList",
                                "Api: Get Auto Refill Exclusion List -> Success"
                            )
                            // Cached before mapping, so processIsExcludedForARResponse and later
                            // calls read this response.
                            pharmacyLocalRepository.autoRefillExclusionResponse =
                                exclusionResult.data as AutoRefillExclusionResponse
                            Single.just(processIsExcludedForARResponse(result))
                        } else {
                            appFlow.recordFlow(
                                "MedicationList", "MedicationList",
                                "Api: Get Auto Refill Exclusion List -> ERROR"
                            )
                            logger.d("Pharmacy:MedicationListUseCaseImpl", "error while fetching AutoRefillExclusion List")
                            // A failed exclusion call leaves the items unmarked and does not cache
                            // anything, so the next list load tries again.
                            Single.just<DataResult<*>>(result)
                        }
                    }
            } else {
                Single.just(result)
            }
        } else {
            Single.just(result)
        }
    }

    // Uses only the cached exclusion response and never calls the API.
    private fun applyAutoRefillExclusionMapping(result: DataResult<*>): Single<DataResult<*>> {
        return if (result is DataResult.Success<*>) {
            Single.just(processIsExcludedForARResponse(result))
        } else {
            Single.just(result)
        }
    }

    // Exclusion flags are set on the existing items in place, and the copy holds the same list
    // instance.
    private fun processIsExcludedForARResponse(result: DataResult.Success<*>): DataResult<*> {
        val medicationsListData = result.data as MedicationListDataType.MedicationsListData
        val prescriptionDetailsList = medicationsListData.prescriptionDetailsList
        val autoRefillExclusionResponse = pharmacyLocalRepository.autoRefillExclusionResponse
        if (autoRefillExclusionResponse != null) {
            applyAutoRefillExclusions(prescriptionDetailsList, autoRefillExclusionResponse)
        }
        return DataResult.Success(medicationsListData.copy(prescriptionDetailsList = prescriptionDetailsList))
    }

    private fun callRxDetails(relID: String?, isCostQtyModelEntitled: Boolean): Single<DataResult<*>> {
        appFlow.recordFlow("MedicationList", "MedicationList", "Api: Get RX Detail -> Started")
        // When any refillable entry has retry set, a second request is made with true as the
        // second argument. Matching entries from that response then replace entries in the first
        // one; a failed second request keeps the first result.
        return medicationListRemoteRepository.getRXDetails(relID, useAlternateUrl = isCostQtyModelEntitled)
            .flatMap { result ->
                if (result is DataResult.Success<*> &&
                    hasRefillableRetry((result.data as RxDetailsResponse).prescriptions.refillableRxInfo)
                ) {
                    medicationListRemoteRepository.getRXDetails(relID, true)
                        .map { retryResult ->
                            if (retryResult is DataResult.Success<*>) {
                                @Suppress("UNCHECKED_CAST")
                                updateRefillableRxInfo(
                                    result as DataResult.Success<RxDetailsResponse>,
                                    (retryResult.data as RxDetailsResponse).prescriptions.refillableRxInfo
                                )
                            } else {
                                result
                            }
                        }
                } else {
                    Single.just(result)
                }
            }
    }

    private fun processRxDetailsResponse(
        rxDetailsResult: DataResult<*>,
        relId: String,
        prescriptionDetailsList: List<PrescriptionDetails>,
        orderStatusResult: DataResult<*>,
        isCostQtyModelEntitled: Boolean
    ): DataResult<*> {
        // Maps the rx details to AFC prescription details, fills order status and RAR status,
        // merges them onto the given list, stores them and refreshes mailability before emitting.
        val processedResult: DataResult<*> = if (rxDetailsResult is DataResult.Success<*>) {
            appFlow.recordFlow("MedicationList", "MedicationList", "Api: Get RX Detail -> Success")
            val entitledCostOptimisation = pharmacyUseCase.isEntitledCostOptimisation()
            val rxDetailsResponse = rxDetailsResult.data as RxDetailsResponse
            val afcPrescriptionDetails =
                rxDetailsResponse.prescriptions.getAFCPrescriptionDetails(relId, entitledCostOptimisation)
            // A failed order status lookup gives an empty list, so the status mapping still runs
            // without order data.
            val orderStatusList = if (orderStatusResult is DataResult.Success<*>) {
                orderStatusResult.data as List<OrderDetail>
            } else {
                ArrayList<OrderDetail>()
            }
            val rxStatusMessages = getAfcRxStatusMessages()
            afcPrescriptionDetails.mapRxStatusDetailFromOrderStatus(
                orderStatusList, rxStatusMessages,
                searchManager.findDepartments(context, "pharmacies", sessionManager.user.region, true)
            )
            afcPrescriptionDetails.fillRARRxStatus(rxStatusMessages)
            prescriptionDetailsList.mapWithRxDetails(
                afcPrescriptionDetails,
                isCostQtyModelEntitled,
                shoppingCart.shoppingCartList,
                userAddress.fulfilmentType,
                pharmacyOrder.deliveryType
            )
            // blockingGet holds the calling thread until the insert and the mailability update
            // finish on the io scheduler, so the emitted list already carries the mailability
            // changes.
            medicationListLocalRepository.insertRxDetailData(afcPrescriptionDetails)
                .subscribeOn(Schedulers.io())
                .map { rxDetailList ->
                    updateMailabilityIfRequired(
                        rxDetailsResponse.member.shipToState,
                        rxDetailList.filter { it.isFillable },
                        prescriptionDetailsList
                    )
                }
                .blockingGet()
            DataResult.Success(
                MedicationListDataType.MedicationsListData(
                    lastDispensedRxInfoList = rxDetailsResponse.prescriptions.lastDispensedNDCs,
                    prescriptionDetailsList = prescriptionDetailsList
                )
            )
        } else {
            // Any non-success rx detail result gives Partial RxDetailsUnavailable and leaves the
            // given list untouched.
            appFlow.recordFlow("MedicationList", "MedicationList", "Api: Get RX Detail -> Partial")
            DataResult.Partial(
                MedicationListDataType.RxDetailsUnavailable,
                IllegalStateException("Unable to fetch rx details")
            )
        }
        return processedResult.exhaustive
    }

    private fun updateMailabilityIfRequired(
        shipToState: String?,
        rxDetailList: List<RxDetailLocalModel>,
        prescriptionDetailsList: List<PrescriptionDetails>
    ) {
        val defaultAddressState = pharmacyLocalRepository.defaultAddressState
        // A stored default state that differs from the ship-to state triggers a mailability check
        // for the default state. For example, a default of "CA" and a ship-to state of "OR" checks
        // against "CA", and a matching state ignoring case only logs.
        val result: Any? = if (StringUtil2.isNotBlank(defaultAddressState) &&
            !defaultAddressState.equals(shipToState, ignoreCase = true)
        ) {
            buildRxMailability(defaultAddressState, rxDetailList, prescriptionDetailsList = prescriptionDetailsList)
                .subscribeOn(Schedulers.io())
                .blockingGet()
        } else if (StringUtil2.isBlank(defaultAddressState)) {
            // A blank default is filled from the ship-to state, with region values turned into
            // state values by setDefaultAddressState.
            shipToState?.let { setDefaultAddressState(it) }
        } else {
            logger.d("Pharmacy:MedicationListUseCaseImpl", "No update required for mailability.")
        }
        // result is not used further; the branches are run only for their side effects.
        result.exhaustive
    }

    private fun updateRefillableRxInfo(
        result: DataResult.Success<RxDetailsResponse>,
        retryRefillableRxInfo: List<RxDetail>
    ): DataResult<*> {
        // Entries are replaced by rx number. For example, originals A1, B2 and a retried B2 give
        // A1 and the retried B2. A retried rx number missing from the original list is ignored.
        val refillableRxInfo = result.data.prescriptions.refillableRxInfo.toMutableList()
        val retryRxInfoMap = mapRefillableRxInfoByRxNumber(retryRefillableRxInfo)
        for (rxNumber in retryRxInfoMap.keys) {
            // indexOfLast means that when an rx number appears twice, only its last occurrence is
            // replaced.
            val index = refillableRxInfo.indexOfLast { it.rxNumber == rxNumber }
            if (index != -1) {
                refillableRxInfo[index] = retryRxInfoMap[rxNumber] ?: refillableRxInfo[index]
            }
        }
        val rxDetailsResponse = result.data
        return result.copy(
            rxDetailsResponse.copy(
                prescriptions = rxDetailsResponse.prescriptions.copy(refillableRxInfo = refillableRxInfo.toList())
            )
        )
    }

    private fun mapRefillableRxInfoByRxNumber(refillableRxInfo: List<RxDetail>): Map<String, RxDetail> {
        // A null rx number becomes an empty key. With duplicate keys, associateBy keeps the last
        // entry.
        return refillableRxInfo.associateBy { it.rxNumber.orEmpty() }
    }

    private fun hasRefillableRetry(refillableRxInfo: List<RxDetail>): Boolean {
        // True when any entry has retry set; an empty list gives false.
        return refillableRxInfo.firstOrNull { it.retry }?.retry ?: false
    }

    private fun getOrderStatusFromCacheOrApi(): Single<DataResult<*>> {
        appFlow.recordFlow("MedicationList", "MedicationList", "Task: Fetch Order Details from cache-> Started")
        // A cached order status is used as is. The API result below is not written back to the
        // cache here.
        return pharmacyLocalRepository.orderStatus?.let {
            appFlow.recordFlow("MedicationList", "MedicationList", "Task: Fetch Order Details from cache-> Success")
            Single.just<DataResult<*>>(DataResult.Success(it.orderStatusList))
        } ?: kotlin.run {
            appFlow.recordFlow("MedicationList", "MedicationList", "Task: Fetch Order Details from cache-> Empty")
            // The entitlement decides which endpoints fetchOrderDetails uses.
            val entitleOrderStatusNewEndPoints = orderStatusUseCase.isEntitlementForOrderStatusNewEndPoints()
            appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Order Details -> Started")
            return orderStatusUseCase.fetchOrderDetails(entitleOrderStatusNewEndPoints)
                .map<DataResult<*>> { result ->
                    when (result) {
                        is DataResult.Success<*> -> {
                            appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Order Details -> Success")
                            DataResult.Success((result.data as OrderListResponse).orderStatusList)
                        }
                        else -> {
                            appFlow.recordFlow("MedicationList", "MedicationList", "Api: Fetch Order Details -> ERROR")
                            DataResult.Error(IllegalStateException("Error getting order details"))
                        }
                    }
                }
                .onErrorReturn {
                    // A thrown error also becomes an Error result, so the zip in getRXDetailsList
                    // is not failed by order status.
                    DataResult.Error(IllegalStateException("Error getting order details"))
                }
        }
    }

    private fun saveReadyForPickupData(pickUpReadyDispenseLocCodes: List<String>?, relId: String) {
        // Codes are saved only when present and the user lacks the order status entitlement. The
        // delete then insert replaces the old codes for this relId.
        if (!pickUpReadyDispenseLocCodes.isNullOrEmpty() && !isPharmacyOrderStatusEntitled()) {
            deleteReadyForPickupData(relId)
            prescriptionReadyForPickUpLocalRepository.insertData(pickUpReadyDispenseLocCodes, relId)
        }
    }

    private fun isEligibleForRefillReminder(
        prescriptionDetails: PrescriptionDetails,
        refillLocalList: List<AutoRefillLocalModel>
    ): Boolean {
        // Excludes first fills, items not eligible for refill reminders, items enrolled in auto
        // refill and items whose refillsRemaining fails isPositiveDaysSupply.
        return !prescriptionDetails.isFirstFill && prescriptionDetails.isRefillReminderEligible &&
                !isRxEnrolledInAutoRefill(
                    refillLocalList,
                    prescriptionDetails.rxNumber
                ) && isPositiveDaysSupply(prescriptionDetails.refillsRemaining)
    }

    private fun isRxEnrolledInAutoRefill(
        refillLocalList: List<AutoRefillLocalModel>,
        rxNumber: String
    ): Boolean {
        // An rx missing from the auto refill list counts as not enrolled.
        return refillLocalList.firstOrNull { it.rxNumber == rxNumber }?.isEnrolled ?: false
    }

    private fun isPositiveDaysSupply(refillsRemaining: String): Boolean {
        // Digit-only text passes when its number is at least 0, so "0" and "3" pass. Other text
        // passes only as "PRN" or "P", ignoring case, so "N/A" fails.
        return if (StringUtils2.containsOnlyNumbers(refillsRemaining)) {
            refillsRemaining.toInt() >= 0
        } else {
            refillsRemaining.equals("PRN", ignoreCase = true) || refillsRemaining.equals("P", ignoreCase = true)
        }
    }

    private fun deleteReadyForPickupData(id: String) {
        prescriptionReadyForPickUpLocalRepository.deleteDataForSelectedUser(id)
    }

    private fun getAfcRxStatusMessages(): RxStatusMessages {
        return ContentValuesUtil.getAfcRxStatusMessagesAemContent()
    }

    private fun fetchReminderTakeStatusInternal(
        prescriptionDetailsList: List<PrescriptionDetails>
    ): Single<List<PrescriptionDetails>> {
        // When any skip condition holds, the list is returned without reading reminder data, so no
        // reminder badges are set.
        if (shouldSkipScheduleFetch()) {
            return Single.just(prescriptionDetailsList)
        }
        // Reads the schedules once to learn whether any exist; with none, per-rx reminder lookups
        // are skipped.
        return remindersToTakeProviderLocalRepository.fetchScheduleList("self")
            .flatMap { schedules -> Single.just(schedules.isNotEmpty()) }
            .flatMap { getScheduleSuccess ->
                if (getScheduleSuccess) {
                    getReminderToTakeDetails(prescriptionDetailsList)
                } else {
                    Single.just(prescriptionDetailsList)
                }
            }
    }

    private fun getReminderToTakeDetails(
        prescriptionDetailsList: List<PrescriptionDetails>
    ): Single<List<PrescriptionDetails>> {
        // Reads each rx's reminder and schedule ids. flatMapSingle does not keep input order, so
        // mappings are matched back by rx number, not by position.
        return Observable.fromIterable(prescriptionDetailsList)
            .flatMapSingle { prescriptionDetail ->
                remindersToTakeProviderLocalRepository.getReminderStatusForRx(prescriptionDetail.rxNumber)
            }
            .flatMapSingle { reminders ->
                reminders.firstOrNull()?.let { reminder ->
                    remindersToTakeProviderLocalRepository.getAllScheduleIdsForSingleRx(reminder.rxNumber)
                        .flatMap { scheduleIds -> Single.just(ReminderScheduleMapping(reminder, scheduleIds)) }
                } ?: Single.just(ReminderScheduleMapping(null, emptyList()))
            }
            .toList()
            .flatMap { reminderScheduleMappings ->
                prescriptionDetailsList.forEach { prescriptionDetail ->
                    val mapping = reminderScheduleMappings.firstOrNull {
                        // Mappings without a reminder never match, so items with no reminder keep
                        // their current badge state.
                        it.reminder?.rxNumber == prescriptionDetail.rxNumber
                    }
                    val reminder = mapping?.reminder
                    if (reminder != null) {
                        setReminderBadgeVisibility(prescriptionDetail, reminder, mapping.scheduleIds)
                    }
                }
                Single.just(prescriptionDetailsList)
            }
    }

    fun setReminderBadgeVisibility(
        prescriptionDetails: PrescriptionDetails,
        reminder: Reminder,
        scheduleIds: List<*>
    ) {
        // The badge shows only for an active rx that has at least one schedule id.
        prescriptionDetails.setShowReminderToTakeBadge(reminder.isRxActive && scheduleIds.isNotEmpty())
    }

    // Finds which of the given rx numbers have expired reminders, marks them inactive locally,
    // then updates their schedules remotely in that order.
    private fun cleanUpExpiredPrescriptions(prescriptionDetailsList: List<PrescriptionDetails>): Single<Unit> {
        val rxNumbers = prescriptionDetailsList.map { it.rxNumber }
        return remindersToTakeProviderLocalRepository.getExpiredPrescriptions(rxNumbers)
            .flatMap { expiredRxNumbers ->
                remindersToTakeProviderLocalRepository.updateRxActiveForExpiredPrescriptions(expiredRxNumbers)
                    .flatMap { updateRTTSchedules(expiredRxNumbers) }
            }
    }

    private fun updateRTTSchedules(rxNumbers: List<String>): Single<Unit> {
        // Sends one update per rx number with only the number and a false flag filled in. An empty
        // list emits Unit without any calls, and any failed update fails the Single.
        return Observable.fromIterable(rxNumbers)
            .flatMapSingle { rxNumber ->
                medicationListRemoteRepository.updateRTTSchedules(
                    org.kp.m.remindertotakeprovider.repository.local.model.RxDetail(rxNumber, null, null, false, null, null)
                )
            }
            .toList()
            .map { Unit }
    }

    private fun applyAutoRefillExclusions(
        responseList: List<PrescriptionDetails>,
        autoRefillResponse: AutoRefillExclusionResponse
    ) {
        // Each item's flag is overwritten: a matching last dispensed NDC uses that entry's flag,
        // and no match sets false.
        responseList.forEach {
            it.isExcludedForAR =
                autoRefillResponse.ndcList.firstOrNull { exclusion -> exclusion.ndcId == it.lastDispensedNDC }?.isExcluded
                    ?: false
        }
    }

    // Upserts the refill reminder response status for this relId.
    private fun saveRxRefillReminderStatus(isSuccess: Boolean, relid: String) {
        val cv = ContentValues()
        cv.put("relId", relid)
        cv.put("rxRefillReminderResponseStatus", isSuccess)
        rxRefillReminderLocalRepository.upsertData(cv)
    }

    private fun filterPrescriptions(
        prescriptions: List<PrescriptionDetails>,
        preferences: MedicationListUserPreferences?
    ): List<PrescriptionDetails> {
        // Applies the refillable filter, then the doctor filter, then the sort. Null preferences
        // return the list unfiltered and in its original order.
        if (preferences != null) {
            val refillablePrescriptions = filterRefillablePrescriptions(
                prescriptions,
                preferences.refillablePrescriptionsFilter.showOnlyAvailableToFillPrescriptions
            )
            return sortPrescriptionsBy(
                filterByConsumerName(refillablePrescriptions, preferences.prescribedByDoctors?.doctors),
                preferences.selectedSortType.sortType
            )
        }
        return prescriptions
    }

    private fun filterRefillablePrescriptions(
        prescriptionList: List<PrescriptionDetails>,
        isShowAvailablePrescriptionsFilterApplied: Boolean
    ): List<PrescriptionDetails> {
        // When the filter is on, only items whose canOrderRx is true remain.
        return if (isShowAvailablePrescriptionsFilterApplied) {
            prescriptionList.filter { it.canOrderRx() }
        } else {
            prescriptionList
        }
    }

    private fun filterByConsumerName(
        prescriptions: List<PrescriptionDetails>,
        consumers: List<String>?
    ): List<PrescriptionDetails> {
        // A null or empty doctor list keeps every item. Otherwise only items whose consumerName
        // exactly matches one in the list remain.
        return if (consumers.isNullOrEmpty()) {
            prescriptions
        } else {
            prescriptions.filter { prescription ->
                consumers.contains(prescription.consumerName)
            }
        }
    }

    // A to Z and Z to A compare medicine names ignoring case. Refill date uses sortByRefillStatus,
    // and fill status keeps the incoming order.
    private fun sortPrescriptionsBy(
        prescriptions: List<PrescriptionDetails>,
        sortByOption: String
    ): List<PrescriptionDetails> = when (SortType.getSortType(sortByOption)) {
        SortType.A_TO_Z -> prescriptions.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.medicineName })
        SortType.Z_TO_A -> prescriptions.sortedWith(compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.medicineName })
        SortType.REFILL_DATE -> sortByRefillStatus(prescriptions)
        SortType.FILL_STATUS -> prescriptions
    }.exhaustive

    // Orders first fills, then refilled items, then items never refilled. For example, a first
    // fill, a refill dated last month and an item with lastRefillDate "N/A" come out in that
    // order.
    private fun sortByRefillStatus(prescriptions: List<PrescriptionDetails>): MutableList<PrescriptionDetails> {
        val firstFillsList = filterFirstFillSorted(prescriptions)
        val refilledList = filterRefilledSorted(prescriptions)
        val neverRefilledList = filterNeverRefilled(prescriptions)
        return firstFillsList.plus(refilledList).plus(neverRefilledList).toMutableList()
    }

    // First fills are sorted by rx number, ignoring case.
    private fun filterFirstFillSorted(prescriptions: List<PrescriptionDetails>): List<PrescriptionDetails> =
        prescriptions.filter { prescription ->
            prescription.isFirstFill
        }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.rxNumber })

    // Refilled items are non-first fills with a real lastRefillDate; they are ordered by
    // PrescriptionDetailsComparator.
    private fun filterRefilledSorted(prescriptions: List<PrescriptionDetails>): List<PrescriptionDetails> =
        prescriptions.filter { prescription ->
            !prescription.isFirstFill && prescription.lastRefillDate.isNotKpBlank() && prescription.lastRefillDate != "N/A"
        }.sortedWith(PrescriptionDetailsComparator())

    // Items with a blank lastRefillDate or "N/A" form the last group, sorted by rx number.
    // Together the three filters place each item in exactly one group.
    private fun filterNeverRefilled(prescriptions: List<PrescriptionDetails>): List<PrescriptionDetails> =
        prescriptions.filter { prescription ->
            !prescription.isFirstFill && (prescription.lastRefillDate.isKpBlank() || prescription.lastRefillDate == "N/A")
        }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.rxNumber })

    private fun updateDrugInfo(
        drugInfoList: List<LastDispensedRxInfo>,
        prescriptionDetailsList: List<PrescriptionDetails>
    ): DataResult<*> = when {
        // An empty drug list gives an Error, and neither the cache nor the items are updated.
        drugInfoList.isEmpty() -> DataResult.Error(IllegalArgumentException("Empty response"))
        else -> {
            // The cached prescriptions are updated before the in-memory items, so both hold the
            // same drug images.
            medicationListLocalRepository.updatePrescriptionDetailsWithDrugImage(drugInfoList)
            // Each drug info goes to every item with the same last dispensed NDC, so several items
            // can share one image.
            drugInfoList.forEach { drugInfo ->
                prescriptionDetailsList.forEach { rxDetails ->
                    if (rxDetails.lastDispensedNDC == drugInfo.lastDispensedNDC) {
                        rxDetails.setLastDispensedRxInfo(drugInfo)
                    }
                }
            }
            DataResult.Success(
                MedicationListDataType.MedicationsListData(prescriptionDetailsList = prescriptionDetailsList)
            )
        }
    }

    private fun buildRxMailability(
        shipToState: String?,
        rxDetailList: List<RxDetailLocalModel>,
        cartList: List<PrescriptionItem>? = emptyList(),
        prescriptionDetailsList: List<PrescriptionDetails>? = null
    ): Single<DataResult<*>> {
        // With no prescriptions and no cart items, success is emitted without a network call.
        return if (rxDetailList.isEmpty() && cartList.isNullOrEmpty()) {
            Single.just(DataResult.Success(MedicationListDataType.UpdatedMedicationData))
        } else {
            getRxMailability(shipToState, rxDetailList, cartList, prescriptionDetailsList)
        }
    }

    // Success stores shipToState as the default address state and applies the eligibility results.
    // A failure only logs, and both outcomes emit UpdatedMedicationData.
    private fun getRxMailability(
        shipToState: String?,
        rxDetailList: List<RxDetailLocalModel>,
        cartList: List<PrescriptionItem>?,
        prescriptionDetailsList: List<PrescriptionDetails>?
    ): Single<DataResult<*>> {
        appFlow.recordFlow("MedicationList", "MedicationList", "Api: Get RX Mailability Info -> Started")
        val request = buildMailabilityRequest(shipToState, rxDetailList, cartList, proxyUsersList.toList())
        return medicationListRemoteRepository.getMailableEligibility(request).flatMap { result ->
            if (result is DataResult.Success<*>) {
                appFlow.recordFlow("MedicationList", "MedicationList", "Api: Get RX Mailability Info -> Success")
                // A null ship-to state is stored as an empty string.
                pharmacyLocalRepository.defaultAddressState = shipToState.orEmpty()
                applyMailableEligibilityResponse(
                    result.data as MailOrderEligibilityResponse,
                    rxDetailList,
                    prescriptionDetailsList
                )
                logger.d("Pharmacy:MedicationListUseCaseImpl", "Updated mailability status of prescriptions.")
            } else {
                appFlow.recordFlow("MedicationList", "MedicationList", "Api: Get RX Mailability Info -> ERROR")
                logger.d("Pharmacy:MedicationListUseCaseImpl", "No updation on prescriptions.")
            }
            Single.just(DataResult.Success(MedicationListDataType.UpdatedMedicationData))
        }
    }

    // Adds one entry per proxy that has prescriptions here, then one entry per cart group, and
    // sends a null state as an empty string.
    private fun buildMailabilityRequest(
        shipToState: String?,
        rxDetailList: List<RxDetailLocalModel>,
        cartList: List<PrescriptionItem>?,
        proxies: List<Proxy>
    ): MailOrderEligibilityRequestModel {
        val memberRequests = ArrayList<RxDetailsRequest>()
        for (proxy in proxies) {
            val proxyRxList = rxDetailList.filter { it.relId == proxy.relationshipId }
            if (proxyRxList.isNotEmpty()) {
                // The self proxy is identified with "guid" and every other proxy with "relId",
                // both using its relationshipId.
                val idType = if (proxy.isSelf) "guid" else "relId"
                memberRequests.add(
                    RxDetailsRequest(
                        idType,
                        proxy.relationshipId,
                        proxyRxList.map { RxRequestModel(it.rxName, it.rxNumber) }
                    )
                )
            }
        }
        memberRequests.addAll(buildCartItemsRequest(cartList))
        return MailOrderEligibilityRequestModel(memberRequests.toList(), shipToState.orEmpty())
    }

    private fun buildCartItemsRequest(cartList: List<PrescriptionItem>?): List<RxDetailsRequest> {
        val requests = ArrayList<RxDetailsRequest>()
        if (!cartList.isNullOrEmpty()) {
            // Cart items are grouped by proxy name, and each group uses its first item's relID, or
            // its mrn value when relID is blank.
            cartList.groupBy { it.proxyName }.forEach { (_, cartItems) ->
                val firstCartItem = cartItems[0]
                val idType = if (StringUtil2.isBlank(firstCartItem.relID)) "mrn" else "relId"
                val idValue = if (StringUtil2.isBlank(firstCartItem.relID)) firstCartItem.mrnValue else firstCartItem.relID
                requests.add(
                    RxDetailsRequest(
                        idType,
                        idValue.orEmpty(),
                        cartItems.map { RxRequestModel(it.medicineName.orEmpty(), it.rxNumber) }
                    )
                )
            }
        }
        return requests.toList()
    }

    private fun updateMailabilityStatusOfRxDetails(
        rxDetailList: List<RxDetailLocalModel>,
        mailabilityDetails: List<MailabilityDetails>
    ) {
        // Only listed rx numbers whose mailable field is the string "true" are passed as mailable.
        // The full rx number list is also passed so the local store can update the rest.
        val rxNumbers = rxDetailList.map { it.rxNumber }
        val mailableRxNumbers = mailabilityDetails
            .filter { rxNumbers.contains(it.rxnum) && it.mailable == "true" }
            .map { it.rxnum }
        medicationListLocalRepository.updateMailabilityStatusOfRxDetails(mailableRxNumbers, rxNumbers)
    }

    private fun applyMailableEligibilityResponse(
        mailabilityResponse: MailOrderEligibilityResponse,
        rxDetailList: List<RxDetailLocalModel>,
        prescriptionDetailsList: List<PrescriptionDetails>?
    ) {
        val mailabilityDetails = ArrayList<MailabilityDetails>()
        // Flattens every member's rx results into one list before updating the local store, the
        // cart and, when given, the prescription list.
        mailabilityResponse.memberDetails.forEach { member -> member.rxs.toCollection(mailabilityDetails) }
        updateMailabilityStatusOfRxDetails(rxDetailList, mailabilityDetails)
        shoppingCart.shoppingCartList.mapShoppingItemWithMailableEligibilityResponse(mailabilityDetails)
        if (prescriptionDetailsList != null) {
            prescriptionDetailsList.mapWithMailableEligibilityResponse(mailabilityDetails)
        }
    }
}
