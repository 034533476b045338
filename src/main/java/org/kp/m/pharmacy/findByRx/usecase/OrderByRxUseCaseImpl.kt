/*
 * Looks up a single prescription by its Rx number for the selected proxy member and turns the
 * answer into a FindByRxState for the find-by-Rx screen. It takes one of two backends. The cost
 * order-by-Rx endpoint is used when the NPMOO entitlement and AFC cost access are both on;
 * otherwise the call goes through PharmacyUseCases. getMedicationDetailByRx chains three steps:
 * callOrderByRx builds the state, checkMailableEligibility may ask again whether the Rx can be
 * mailed, and a final zip adds auto-refill data and the drug image. Proxy selection lives both in
 * pharmacyLocalRepository.selectedProxy and in the static holder on FindByRxLocalRepositoryImpl,
 * and getSelectedProxyUser keeps the two in step.
 */
package org.kp.m.pharmacy.findByRx.usecase

import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.getAutoRefillStatus
import android.content.Context
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.locationsprovider.locator.business.DepartmentLocator
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.findByRx.repository.local.FindByRxLocalRepository
import org.kp.m.pharmacy.findByRx.repository.local.FindByRxLocalRepositoryImpl
import org.kp.m.pharmacy.findByRx.repository.remote.FindByRxRemoteRepository
import org.kp.m.pharmacy.findByRx.repository.remote.requestmodel.costfindbyrx.OrderByRxDetailReqBody
import org.kp.m.pharmacy.findByRx.repository.remote.requestmodel.costfindbyrx.OrderByRxDetailReqModel
import org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.FindByRxResponse
import org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.OrderByRxInfo
import org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.OrderByRxResponse
import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource
import org.kp.m.pharmacy.medicationlist.repository.remote.MedicationListRepository
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.DrugInfoResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxInfo
import org.kp.m.pharmacy.medicationlist.usecase.fillRARRxStatus
import org.kp.m.pharmacy.medicationlist.usecase.fillStatusCodeTypes
import org.kp.m.pharmacy.medicationlist.usecase.getPresDetailFromOrderByRxInfo
import org.kp.m.pharmacy.medicationlist.usecase.getPrescriptionDetailFromRxInfo
import org.kp.m.pharmacy.medicationlist.usecase.isEntitledForNPMOOAndAFCCostNPMOO
import org.kp.m.pharmacy.medicationlist.usecase.mapRxStatusDetailFromOrderStatus
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel
import org.kp.m.pharmacy.repository.remote.requestmodel.MailOrderEligibilityRequestModel
import org.kp.m.pharmacy.repository.remote.requestmodel.RxDetailsRequest
import org.kp.m.pharmacy.repository.remote.resquestmodel.RxRequestModel
import org.kp.m.pharmacy.repository.remote.responsemodel.MailOrderEligibilityResponse
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Keeps no mutable state of its own. All selection and cache state sits in the injected
 * repositories and in the static holder on FindByRxLocalRepositoryImpl.
 */
class OrderByRxUseCaseImpl(
    private val pharmacyUseCase: PharmacyUseCases,
    private val sessionManager: SessionManager,
    private val medicationListRemoteRepository: MedicationListRepository,
    private val medicationListLocalRepository: MedicationListLocalDataSource,
    private val findByRxLocalRepository: FindByRxLocalRepository,
    private val pharmacyLocalRepository: PharmacyCache,
    private val prescriptionDetailUseCase: PrescriptionDetailsUseCase,
    private val logger: KaiserDeviceLog,
    private val pharmacyContent: PharmacyContentCache,
    private val searchManager: DepartmentLocator,
    private val findByRxRemoteRepository: FindByRxRemoteRepository,
    private val entitlementsManager: EntitlementRepository,
    private val featureAccessManager: AccessLevelProvider
) : FindByRxUseCase {

    companion object {
        private const val LOG_TAG = "Pharmacy:OrderByRxUseCaseImpl"

        // Relationship id of the "someone else" proxy entry
        private const val SOMEONE_ELSE = "Someone else"
    }

    override fun getDepartmentDetail(departmentId: String?): FacilityDetails? {
        return prescriptionDetailUseCase.findDepartment(departmentId)
    }

    /**
     * Error results and EmptyState pass through both flatMap stages unchanged. Only
     * HasMedicationsData gets the mail-eligibility check and the later enrichment.
     * getSelectedProxyUser runs when this method is called, not on subscription, so an invalid
     * selection throws here and is not emitted as an error.
     */
    override fun getMedicationDetailByRx(
        rxNumber: String,
        mrn: String?,
        context: Context
    ): Maybe<DataResult<Any>> {
        val proxyUser = getSelectedProxyUser()
        val isSelf = proxyUser.isSelf
        val proxyName = proxyUser.name
        // The "Someone else" entry is sent with an empty relation id. For a non-self proxy,
        // resolveProxyIdentifier later turns that empty id back into SOMEONE_ELSE, which is how
        // the name builders recognise it.
        val relationId =
            if (proxyUser.relationshipId == SOMEONE_ELSE) ""
            else proxyUser.relationshipId
        val proxy =
            PharmacyProxy(
                isSelf,
                proxyName,
                relationId,
                proxyUser.proxyId,
                proxyUser.relation
            )
        return callOrderByRx(rxNumber, mrn, proxy, context)
            .flatMap { orderByRxData ->
                if (orderByRxData is DataResult.Success) {
                    // Mail eligibility can only apply to a found prescription; the empty state has
                    // no Rx to check.
                    if (orderByRxData.data is FindByRxState.HasMedicationsData) {
                        checkMailableEligibility(
                            orderByRxData.data,
                            proxy,
                            mrn
                        )
                    } else {
                        Maybe.just(orderByRxData)
                    }
                } else {
                    Maybe.just(orderByRxData)
                }
            }
            .flatMap { orderByRxData ->
                if (orderByRxData is DataResult.Success) {
                    if (orderByRxData.data is FindByRxState.HasMedicationsData) {
                        // zip waits for both the auto-refill list and the drug-image lookup. If
                        // either Single fails, the whole Maybe errors instead of producing a
                        // DataResult.Error. The auto-refill entitlement and profile-success flags
                        // are read inside the zipper, after both sources have emitted.
                        Single.zip(
                            pharmacyUseCase.getAutoRefillEnrollmentStatusList(),
                            updateDrugImage(
                                orderByRxData.data
                                    .prescriptionDetails
                            )
                        ) { autoRefill, prescription ->
                            DataResult.Success(
                                orderByRxData.data.copy(
                                    prescriptionDetails = prescription,
                                    autoRefillStatus = autoRefill,
                                    autoRefillEntitlement =
                                        pharmacyUseCase.isEntitledForAutoRefill(),
                                    isGetProfileAPISuccess =
                                        pharmacyUseCase.isGetProfileAPISuccess()
                                )
                            )
                        }.toMaybe()
                    } else {
                        Maybe.just(orderByRxData)
                    }
                } else {
                    Maybe.just(orderByRxData)
                }
            }
    }

    override fun getMedicationListContent() = ContentValuesUtil.getMedicationListContent()

    /**
     * Besides returning the screen content, this stores the "Someone else" proxy item built from
     * the validated someonelseMemberADA text. getProxyUsersList and getSomeoneElseProxyItem read
     * that item back afterwards.
     */
    override fun getOrderByRxAemContent(): Single<DataResult<Any>> {

        val orderByRxResponse = ContentValuesUtil.getOrderByRxAemContent()
        val messageDetails =
            AemContentHelper.getValidAemContent(
                orderByRxResponse.someonelseMemberADA
            )

        findByRxLocalRepository.createSomeoneElseProxyItem(messageDetails)

        val orderByRxScreenData = OrderByRxScreenData(orderByRxResponse)

        return Single.just(DataResult.Success(orderByRxScreenData))
    }

    /**
     * Returns the session's sorted proxies with the "Someone else" entry appended last. Lookups
     * use firstOrNull, so a session proxy wins over that entry if both share a relationshipId.
     */
    fun getProxyUsersList(): Collection<Proxy> {
        return sessionManager.userSession.sortedProxyList +
            findByRxLocalRepository.getSomeoneElseProxyModel()
    }

    /**
     * Resolves the proxy in a fixed order. First comes the find-by-Rx selection, which must still
     * match a listed relationshipId or this throws. Next comes the pharmacy-wide cached proxy,
     * looked up by its relationshipId. Last comes the first self proxy when nothing is cached. A
     * result from the fallback path is written to both stores, so later calls take the first
     * branch.
     */
    override fun getSelectedProxyUser(): Proxy {
        val proxy =
            FindByRxLocalRepositoryImpl.getSelectedProxyFindByRx()?.let { proxy ->
                getProxyUsersList().firstOrNull {
                    FindByRxLocalRepositoryImpl.getSelectedProxyFindByRx()?.relationshipId ==
                        it.relationshipId
                } ?: throw IllegalStateException("Invalid proxy selected")
            }
                ?: run {
                    val selectedProxy = pharmacyLocalRepository.selectedProxy
                    val proxyUser =
                        if (selectedProxy == null) {
                            getProxyUsersList().firstOrNull { proxy -> proxy.isSelf }
                        } else {
                            findProxyByRelId(selectedProxy.relationshipId)
                        }
                    // If the cached proxy's id no longer matches anything, null is stored in both
                    // places before the throw below.
                    pharmacyLocalRepository.selectedProxy = proxyUser
                    FindByRxLocalRepositoryImpl.setSelectedProxyFindByRx(proxyUser)
                    proxyUser
                } ?: throw IllegalStateException("Invalid proxy selected")
        return proxy
    }

    /**
     * Unlike getMedicationDetailByRx, this keeps the entry's relationshipId as-is instead of
     * blanking it.
     */
    override fun getSomeoneElseProxyItem(): PharmacyProxy {
        val proxy = findByRxLocalRepository.getSomeoneElseProxyModel()
        return PharmacyProxy(
            proxy.isSelf,
            proxy.name,
            proxy.relationshipId,
            proxy.proxyId,
            proxy.relation
        )
    }

    /**
     * Returns true when the Rx can be ordered and either the profile call failed or the Rx is not
     * on auto refill. Example: with canOrderRx true, profile success true and auto refill on, the
     * result is false; if the profile call failed, the result is true whatever the auto-refill
     * state.
     */
    override fun getUpdatedRefillableStatus(prescriptionDetails: PrescriptionDetails): Boolean {

        val autoRefillEnrollmentStatus = pharmacyUseCase.isEntitledForAutoRefill()
        val isGetProfileAPISuccess = pharmacyUseCase.isGetProfileAPISuccess()
        val autoRefillEnrollmentStatusMap =
            prescriptionDetailUseCase.getInitialAutoRefillStatus(prescriptionDetails.rxNumber)

        // A missing initial auto-refill status counts as not enrolled.
        val autoRefillLocalModelList =
            listOf(
                AutoRefillLocalModel(
                    prescriptionDetails.rxNumber,
                    autoRefillEnrollmentStatusMap ?: false
                )
            )

        return prescriptionDetails.canOrderRx() && (
            !isGetProfileAPISuccess ||
                !prescriptionDetails.getAutoRefillStatus(autoRefillLocalModelList,
                    autoRefillEnrollmentStatus)
            )
    }

    /**
     * Both branches map every non-success result to the same DataResult.Error, so callers cannot
     * tell which backend failed.
     */
    fun callOrderByRx(
        rxNumber: String,
        mrn: String?,
        proxy: PharmacyProxy,
        context: Context
    ): Maybe<DataResult<Any>> {

        val isNPMOOEntitlementAndAFCEnabled =
            isEntitledForNPMOOAndAFCCostNPMOO(entitlementsManager, featureAccessManager)

        return if (isNPMOOEntitlementAndAFCEnabled) {
            findByRxRemoteRepository.afcCostOrderByRx(
                OrderByRxDetailReqBody(buildCostFindByRxRequest(rxNumber, mrn, proxy))
            ).map {
                if (it is DataResult.Success) {
                    // The order status list is read from the cache when the response arrives and
                    // may be null.
                    val orderStatusList = pharmacyLocalRepository.orderStatus?.orderStatusList
                    // rxNumber is passed into the parameter named relId; buildOrderByRxResult uses
                    // it as the Rx number in the recent-transfer lookup.
                    buildOrderByRxResult(
                        it.data as OrderByRxResponse,
                        proxy,
                        rxNumber,
                        context,
                        orderStatusList
                    )
                } else {
                    DataResult.Error(IllegalStateException("error getting Order by rx api"))
                }
            }
        } else {
            pharmacyUseCase.getOrderByRxDetail(rxNumber, mrn, proxy).map {
                if (it is DataResult.Success<*>) {
                    buildFindByRxResult(
                        it.data as FindByRxResponse,
                        proxy,
                        rxNumber,
                        context,
                        mrn
                    )
                } else {
                    DataResult.Error(IllegalStateException("error getting Order by rx api"))
                }
            }
        }
    }

    override fun isNewPharmacyLocatorEntitled(): Boolean {
        return pharmacyUseCase.isEntitledPharmacyLocatorInventory()
    }

    /**
     * The second request is made only when three things hold: the prescription exists, it is
     * fillable, and its ship-to state differs from the default address state. Example: a ship-to
     * state of "CA" and a default of "ca" compare equal, so no call is made. The request carries
     * the default state, not the ship-to state. A failed eligibility call still yields Success
     * with the data unchanged.
     */
    fun checkMailableEligibility(
        data: FindByRxState.HasMedicationsData,
        proxy: PharmacyProxy,
        mrn: String?
    ): Maybe<DataResult<Any>> {
        val shipToState = data.shipToState.nonNullValueOrDefault()
        val defaultState = pharmacyLocalRepository.defaultAddressState
        return if (data.prescriptionDetails != null &&
            data.prescriptionDetails.isFillable &&
            isShipToStateDifferent(shipToState, defaultState)
        ) {
            medicationListRemoteRepository
                .getMailableEligibility(
                    buildMailableEligibilityRequest(
                        proxy = proxy,
                        rxNumber = data.prescriptionDetails.rxNumber,
                        mrn = mrn,
                        shipToState = defaultState
                    )
                )
                .flatMapMaybe { result ->
                    if (result is DataResult.Success) {
                        val moEligibilityResult = result.data as MailOrderEligibilityResponse
                        // Gathers the Rxs of every returned member, then matches this prescription
                        // by rxnum. If no entry matches, the mailable flag is left as it was.
                        val mailableRxDetailsList =
                            moEligibilityResult.memberDetails.flatMap { memberDetail -> memberDetail.rxs }
                        val rxDetails =
                            mailableRxDetailsList.find { rxDetail ->
                                rxDetail?.rxnum == data.prescriptionDetails.rxNumber
                            }
                        rxDetails?.let {
                            // The flag is set on the existing PrescriptionDetails object, and the
                            // copy below holds that same reference.
                            data.prescriptionDetails.setIsMailable(rxDetails.mailable == "true")
                        }
                        Maybe.just(
                            DataResult.Success(
                                data.copy(prescriptionDetails = data.prescriptionDetails)
                            )
                        )
                    } else {
                        Maybe.just(DataResult.Success(data))
                    }
                }
        } else {
            Maybe.just(DataResult.Success(data))
        }
    }

    /**
     * Chooses the identifier type for the request. A self proxy uses GUID with the session guId.
     * Any other proxy uses RELID with its relId, unless the relId is blank; then it falls back to
     * MRN with the passed mrn, which may be null.
     */
    fun buildCostFindByRxRequest(
        rxNumber: String,
        mrn: String?,
        proxy: PharmacyProxy
    ): OrderByRxDetailReqModel {
        val idType: String
        val id: String?
        if (proxy.isSelf) {
            idType = "GUID"
            id = sessionManager.guId
        } else {
            if (proxy.relId.isKpBlank()) {
                idType = "MRN"
                id = mrn
            } else {
                idType = "RELID"
                id = proxy.relId
            }
        }
        return OrderByRxDetailReqModel(idType, id, rxNumber)
    }

    /**
     * A response without rxInfo becomes the empty state, not an error. When no recent transfers
     * are stored for this proxy and Rx, shouldNotAllowToNavigateOnDetailPage is true.
     */
    fun buildFindByRxResult(
        response: FindByRxResponse,
        proxy: PharmacyProxy,
        rxNumber: String,
        context: Context,
        mrn: String?
    ): DataResult<Any> {
        val rxInfo = response.rxInfo
        val proxyId = resolveProxyIdentifier(proxy)
        return if (rxInfo != null) {
            val recentTransfers =
                findByRxLocalRepository.retrieveRxByRelId(proxyId, rxNumber)
            val prescriptionDetailData =
                buildPrescriptionDetailsFromRxInfo(
                    rxInfo,
                    proxyId,
                    proxy,
                    response,
                    recentTransfers,
                    context
                )
            // The actual MRN is attached after the details are built, so the builder never sees
            // it.
            prescriptionDetailData.setActualMrnValue(mrn)
            DataResult.Success(
                FindByRxState.HasMedicationsData(
                    prescriptionDetails = prescriptionDetailData,
                    trackingInfo =
                        prescriptionDetailUseCase.getTrackingInformationForPrescription(
                            prescriptionDetailData
                        ),
                    shouldNotAllowToNavigateOnDetailPage = recentTransfers.isEmpty()
                )
            )
        } else {
            DataResult.Success(FindByRxState.EmptyState.EMPTY)
        }
    }

    /**
     * Builds the details from the legacy response. The response-level codes can override the Rx's
     * own response code. The first recent transfer supplies refillsRemaining and lastRefillDate.
     * Status code types are then filled in using pharmacy content and nearby pharmacy departments.
     */
    fun buildPrescriptionDetailsFromRxInfo(
        rxInfo: RxInfo,
        relId: String,
        proxy: PharmacyProxy,
        response: FindByRxResponse,
        recentTransfers: List<PrescriptionDetails>,
        context: Context
    ): PrescriptionDetails {
        val prescriptionDetail =
            getPrescriptionDetailFromRxInfo(rxInfo, relId, rxInfo.canOrderRx)
        prescriptionDetail.setIsSelf(proxy.isSelf)

        var rxNum = prescriptionDetail.rxDetailResponseCode
        rxNum = resolveResponseCode(response, rxNum)

        prescriptionDetail.rxDetailResponseCode = rxNum
        if (recentTransfers.isNotEmpty()) {
            prescriptionDetail.refillsRemaining = recentTransfers[0].refillsRemaining
            prescriptionDetail.lastRefillDate = recentTransfers[0].lastRefillDate
        }
        // For the "Someone else" id, the name is built from the prescription fields. A null middle
        // name leaves two spaces, for example "Ann  Lee".
        val name =
            if (relId == SOMEONE_ELSE) {
                "${prescriptionDetail.firstName} ${prescriptionDetail.middleName ?: ""} ${prescriptionDetail.lastName}"
            } else {
                proxy.name
            }
        prescriptionDetail.proxyName = name

        // Wraps the single prescription in a list so the list extension can be applied to it.
        val allPrescriptionList: List<PrescriptionDetails> = listOf(prescriptionDetail)
        val nearByDepartments =
            searchManager.findDepartments(
                context,
                "pharmacies",
                sessionManager.user.region,
                true
            )
        allPrescriptionList.fillStatusCodeTypes(
            pharmacyContent.pharmacyContentJsonResponse,
            nearByDepartments,
            logger
        )
        return prescriptionDetail
    }

    /**
     * Builds the details from the cost endpoint's response. It applies cost-optimisation
     * entitlement, the proxy name and change-quantity access, then maps status from the cached
     * order statuses and the AFC status content. Finally it fills the RAR status from that same
     * content.
     */
    fun buildPrescriptionDetailsFromOrderByRx(
        prescriptionsInfo: OrderByRxInfo,
        relId: String,
        proxy: PharmacyProxy,
        orderByRxResponse: OrderByRxResponse,
        context: Context,
        orderStatusList: List<org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail>?
    ): PrescriptionDetails {
        val isEntitledToCostOptimization = pharmacyUseCase.isEntitledCostOptimisation()
        val prescriptionDetail =
            getPresDetailFromOrderByRxInfo(
                prescriptionsInfo,
                relId,
                orderByRxResponse.member,
                isEntitledToCostOptimization
            )
        prescriptionDetail.setIsSelf(proxy.isSelf)
        val name =
            if (relId == SOMEONE_ELSE) {
                "${prescriptionDetail.firstName} ${prescriptionDetail.middleName ?: ""} ${prescriptionDetail.lastName}"
            } else {
                proxy.name
            }
        prescriptionDetail.proxyName = name
        prescriptionDetail.changeQtyEnable = isChangeQtyEnabled()

        val allPrescriptionList: List<PrescriptionDetails> = listOf(prescriptionDetail)
        val rxStatusMessages = getAfcRxStatusMessagesContent()
        val nearByDepartments =
            searchManager.findDepartments(
                context,
                "pharmacies",
                sessionManager.user.region,
                true
            )
        allPrescriptionList.mapRxStatusDetailFromOrderStatus(
            orderStatusList,
            rxStatusMessages,
            nearByDepartments
        )
        allPrescriptionList.fillRARRxStatus(rxStatusMessages)
        return prescriptionDetail
    }

    /**
     * Returns null when no session proxy or "Someone else" entry has this relationshipId.
     */
    fun findProxyByRelId(relId: String): Proxy? {
        return getProxyUsersList().firstOrNull { relId == it.relationshipId }
    }

    /**
     * An invalid-input code takes precedence over a max-limit code, and either replaces the given
     * code. Example: invalid "E1", max-limit "E2" and given "00" give "E1". Blank invalid,
     * max-limit "E2" gives "E2". Both blank gives "00".
     */
    fun resolveResponseCode(rxInfo: FindByRxResponse, responseCode: String): String {
        var rxNum = responseCode
        if (!rxInfo.invalidInputResponseCode.isNullOrBlank()) {
            rxNum = rxInfo.invalidInputResponseCode
        } else if (!rxInfo.maxLimitExceededCode.isNullOrBlank()) {
            rxNum = rxInfo.maxLimitExceededCode
        }
        return rxNum
    }

    /**
     * A "Someone else" choice is stored only in the find-by-Rx holder, so the pharmacy-wide
     * selection keeps the previous member. An unknown id stores null in the holder.
     */
    override fun setSelectedProxyID(relId: String) {
        if (relId != SOMEONE_ELSE) {
            pharmacyLocalRepository.selectedProxy = findProxyByRelId(relId)
        }
        FindByRxLocalRepositoryImpl.setSelectedProxyFindByRx(findProxyByRelId(relId))
    }

    /**
     * Runs the trial-claims init only when the caller is cost-optimisation entitled. Any emitted
     * value is ignored and errors are swallowed, so the Completable always completes.
     */
    override fun startTrailClaimsInitCallIfRequired(isCostOptimisationEntitled: Boolean) =
        if (isCostOptimisationEntitled) {
            pharmacyUseCase
                .startTrailClaimsInitCallIfRequired()
                .flatMapCompletable { Completable.complete() }
                .onErrorComplete()
        } else {
            Completable.complete()
        }

    fun getAfcRxStatusMessagesContent() = ContentValuesUtil.getAfcRxStatusMessagesAemContent()

    /**
     * A self proxy is identified by the session guId. Any other proxy uses its relId, or
     * SOMEONE_ELSE when that relId is null or empty. The "Someone else" entry therefore gets a
     * stable key for the local recent-transfer lookups.
     */
    fun resolveProxyIdentifier(proxy: PharmacyProxy): String {
        return if (proxy.isSelf) {
            sessionManager.guId
        } else {
            val relationshipId =
                if (proxy.relId.isNullOrEmpty()) {
                    SOMEONE_ELSE
                } else {
                    proxy.relId
                }
            relationshipId ?: ""
        }
    }

    override fun updateCart(
        fromFindByRx: Boolean,
        prescriptionDetails: PrescriptionDetails
    ): PrescriptionDialogEvent {
        return prescriptionDetailUseCase.manageCart(fromFindByRx, prescriptionDetails)
    }

    /**
     * Both conditions are required: the self entitlement for the cost quantity model, and GRANTED
     * access to that feature.
     */
    fun isChangeQtyEnabled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.COST_QTY_MODEL) &&
            featureAccessManager.getAccessLevel(Feature.PHARMACY_COST_QTY_MODEL) ==
                FeatureAccessLevel.GRANTED
    }

    /**
     * Compares case-insensitively and returns false when either state is blank. Example: "CA" and
     * "NV" give true; "CA" and an empty default give false.
     */
    fun isShipToStateDifferent(shipToState: String?, defaultState: String?): Boolean {
        return shipToState.isNotKpBlank() &&
            defaultState.isNotKpBlank() &&
            !defaultState.equals(shipToState, true)
    }

    /**
     * A non-success response returns the details unchanged without logging. On success, every
     * returned drug info is stored locally. An entry whose lastDispensedNDC matches is attached to
     * the prescription, and if several match, the last one wins.
     */
    fun applyDrugImageResponse(
        response: DataResult<Any>,
        prescriptionDetailsData: PrescriptionDetails
    ): PrescriptionDetails {
        if (response is DataResult.Success) {
            val drugImageResponse = response.data as DrugInfoResponse
            val drugInfoModel = drugImageResponse.lastDispensedRxs
            if (drugInfoModel.isNotEmpty()) {
                medicationListLocalRepository.updatePrescriptionDetailsWithDrugImage(drugInfoModel)
                for (drugInfo in drugInfoModel) {
                    if (prescriptionDetailsData.lastDispensedNDC == drugInfo.lastDispensedNDC) {
                        prescriptionDetailsData.lastDispensedRxInfo = drugInfo
                    }
                }
            } else {
                logger.e(LOG_TAG, "Error while fetching drugImageResponse")
            }
        }
        return prescriptionDetailsData
    }

    /**
     * Uses the same identifier rules as buildCostFindByRxRequest and builds a single member with a
     * single Rx whose name is left empty.
     */
    fun buildMailableEligibilityRequest(
        proxy: PharmacyProxy,
        rxNumber: String,
        mrn: String?,
        shipToState: String?
    ): MailOrderEligibilityRequestModel {
        val costFindByRxRequest = buildCostFindByRxRequest(rxNumber, mrn, proxy)
        val memberDetailsList: List<RxDetailsRequest> =
            listOf(
                RxDetailsRequest(
                    idType = costFindByRxRequest.idType.nonNullValueOrDefault(),
                    idValue = costFindByRxRequest.id.nonNullValueOrDefault(),
                    rxRequestModelList =
                    listOf(
                        RxRequestModel(
                            rxName = "", rxNumber = rxNumber
                        )
                    )
                )
            )

        // A null ship-to state is sent as an empty string.
        return MailOrderEligibilityRequestModel(
            members = memberDetailsList,
            shipToState = shipToState.orEmpty()
        )
    }

    /**
     * Uses the first fillable prescription if there is one, otherwise the first non-fillable one;
     * with neither, the result is the empty state. The member's shipToState is carried into the
     * state for the later mail-eligibility check.
     */
    fun buildOrderByRxResult(
        response: OrderByRxResponse,
        proxy: PharmacyProxy,
        relId: String,
        context: Context,
        orderStatusList: List<org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail>?
    ): DataResult<Any> {
        val mPrescriptionInfo = response.prescriptions
        val mOrderByRxInfo =
            if (mPrescriptionInfo?.fillable != null && mPrescriptionInfo.fillable.isNotEmpty()) {
                mPrescriptionInfo.fillable[0]
            } else if (mPrescriptionInfo?.nonFillable != null &&
                mPrescriptionInfo.nonFillable.isNotEmpty()
            ) {
                mPrescriptionInfo.nonFillable[0]
            } else {
                null
            }
        val proxyId = resolveProxyIdentifier(proxy)
        return if (mOrderByRxInfo != null) {
            val recentTransfers =
                findByRxLocalRepository.retrieveRxByRelId(proxyId, relId)
            val prescriptionDetailData =
                buildPrescriptionDetailsFromOrderByRx(
                    mOrderByRxInfo,
                    proxyId,
                    proxy,
                    response,
                    context,
                    orderStatusList
                )

            // These recent-transfer values overwrite the built details after
            // buildPrescriptionDetailsFromOrderByRx, so its status mapping ran on the values from
            // the response.
            if (recentTransfers.isNotEmpty()) {
                prescriptionDetailData.refillsRemaining = recentTransfers[0].refillsRemaining
                prescriptionDetailData.availableDate = recentTransfers[0].availableDate
            }
            val pharmacyStoreAddressTrackingRxDetails =
                prescriptionDetailUseCase.getTrackingInformationForPrescription(
                    prescriptionDetailData
                )
            val orderByRxResponse = FindByRxState.HasMedicationsData(
                prescriptionDetails = prescriptionDetailData,
                trackingInfo = pharmacyStoreAddressTrackingRxDetails,
                shouldNotAllowToNavigateOnDetailPage = recentTransfers.isEmpty(),
                shipToState = response.member?.shipToState
            )
            DataResult.Success(orderByRxResponse)
        } else {
            DataResult.Success(FindByRxState.EmptyState.EMPTY)
        }
    }

    /**
     * Skips the network call when there is no prescription or no last-dispensed NDC. Otherwise it
     * requests drug info for that one NDC and merges the answer through applyDrugImageResponse.
     */
    fun updateDrugImage(prescription: PrescriptionDetails?): Single<PrescriptionDetails> {
        if (prescription == null || prescription.lastDispensedNDC.isNullOrEmpty()) {
            return Single.just(prescription)
        }
        return medicationListRemoteRepository.getDrugInfo(listOf(prescription.lastDispensedNDC))
            .map { response -> applyDrugImageResponse(response, prescription) }
    }
}
