package org.kp.m.coverageandcosts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingDetailsResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingsAndClaimResponseModel
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature
import org.kp.m.coverageandcosts.repository.remote.responsemodels.GuarantorStatusUtils
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.models.CoverageAndCostInformation
import org.kp.m.coverageandcosts.usecase.models.PremiumBillingData
import org.kp.m.domain.toDollarString
import org.kp.m.dynatrace.TraceManager
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.mdk.log.KaiserDeviceLog

class CoverageAndCostsViewModel(
    private val coverageAndCostsUseCase: CoverageAndCostsUseCase,
    private val logger: KaiserDeviceLog,
    private val dynatraceReporter: TraceManager,
    private val appFlow: AppFlow
) : DisposableViewModel(), DualChoiceListener {

    var hasPendingClaims = false
    var isPremiumBillEligible = false
    var isGuarantor = false

    private val mutableViewState = MutableLiveData<CoverageAndCostsViewState>()
    val viewState: LiveData<CoverageAndCostsViewState> = mutableViewState

    /** Looks up a feature by its id across all sections of the current view state. */
    fun getFeatureById(featureId: String): CoverageAndCostFeature? {
        // With no view state yet, the lookup searches nothing and returns null.
        val sections = mutableViewState.value?.sections ?: emptyList()
        // If the same id appears in more than one section, the first match in section order wins.
        return sections.flatMap { it.features }.firstOrNull { it.featureId == featureId }
    }

    fun processBillPayErrorResponse() {
        appFlow.recordFlow("BillPay", "BillPay", "BillPay Error Response")
        logger.e(TAG, "processBillPaySuccessResponse(): Failure BillingDetailsResponse")
        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - processBillPayErrorResponse called")
        val currentBillErrorState = mutableViewState.value

        // A null view state makes copy return null, so an error arriving before any state exists
        // leaves the view state null. isSingleBillingOffice is passed in both
        // single-billing-office slots, whereas disableBillPayItems passes false in the first of
        // them.
        mutableViewState.value = currentBillErrorState?.copy(
            coverageAndCostsItems = buildCoverageAndCostsItems(
                currentBillErrorState.sections ?: emptyList(),
                false,
                "",
                true,
                false,
                currentBillErrorState.preferencesData,
                currentBillErrorState.paperlessBannerTextType,
                currentBillErrorState.openableLinks,
                currentBillErrorState.commonlyUsedServiceOpenableLinks,
                currentBillErrorState.hpaBalance,
                currentBillErrorState.isHpaEligible,
                currentBillErrorState.isHpaError,
                currentBillErrorState.isSingleBillingOffice,
                currentBillErrorState.isSingleBillingOffice,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                currentBillErrorState.premiumBillData,
                null,
                null,
                ""
            )
        )
    }

    /** Reads the guarantor guest pay sub-feature of the given feature. */
    fun getGuarantorGuestPayInfo(feature: CoverageAndCostFeature): GuestPayInfo {
        // The id match ignores case. A missing sub-feature list or entry still returns a
        // GuestPayInfo, with all three fields null.
        val guestPayFeature = feature.subFeature?.firstOrNull {
            it.featureId.equals("guarantorGuestPay", ignoreCase = true)
        }
        return GuestPayInfo(
            guestPayFeature?.featureDescription,
            guestPayFeature?.targetLabel,
            guestPayFeature?.killSwitchCode
        )
    }

    /** Rebuilds the items without a bill pay balance and with bill details hidden. */
    fun disableBillPayItems() {
        val currentState = mutableViewState.value

        // This differs from the error rebuild in the fifth argument (true here) and the first
        // single-billing-office slot (false here).
        mutableViewState.value = currentState?.copy(
            coverageAndCostsItems = buildCoverageAndCostsItems(
                currentState.sections ?: emptyList(),
                false,
                "",
                true,
                true,
                currentState.preferencesData,
                currentState.paperlessBannerTextType,
                currentState.openableLinks,
                currentState.commonlyUsedServiceOpenableLinks,
                currentState.hpaBalance,
                currentState.isHpaEligible,
                currentState.isHpaError,
                false,
                currentState.isSingleBillingOffice,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                currentState.premiumBillData,
                null,
                null,
                ""
            )
        )
    }

    fun fetchHealthPaymentAccountBalance(accountId: String) {
        logger.i(TAG, "fetchHealthPaymentAccountBalance(): Fetching Health Payment Account balance")
        // Adding to disposables ties the request to this view model, so it is disposed with it.
        disposables.add(
            iOSubscribeMainThreadObserve(coverageAndCostsUseCase.fetchHealthPaymentBalance(accountId))
                .doOnSubscribe { resetViewState() }
                .subscribe(
                    { processHealthPaymentAccountResponse(it) },
                    { processHealthPaymentAccountFailure() }
                )
        )
    }

    /**
     * Handles bill pay response.
     */
    fun processBillPaySuccessResponse(dataResult: DataResult<BillingDetailsResponse>) {
        appFlow.recordFlow("BillPay", "BillPay", "BillPay SuccessResponse")
        logger.i(TAG, "processBillPaySuccessResponse(): Success BillingDetailsResponse")
        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - processBillPaySuccessResponse called")
        when (dataResult) {
            is DataResult.Success -> {
                val data = dataResult.data
                // isGuarantor is updated even when there is no view state to copy into. The later
                // copy reads this new value.
                isGuarantor = GuarantorStatusUtils.isGuarantor(
                    data.myChartContextResponse.code
                )

                val currentBillingState = mutableViewState.value

                mutableViewState.value = currentBillingState?.copy(
                    guarantorAccount = isGuarantor,
                    singleBillingOffice = canViewSingleBillingOffice(),
                    coverageAndCostsItems = buildCoverageAndCostsItems(
                        currentBillingState.sections ?: emptyList(),
                        isGuarantor,
                        data.accountSummary.totalAmountDue.toDollarString(),
                        false,
                        false,
                        currentBillingState.preferencesData,
                        currentBillingState.paperlessBannerTextType,
                        currentBillingState.openableLinks,
                        currentBillingState.commonlyUsedServiceOpenableLinks,
                        currentBillingState.hpaBalance,
                        currentBillingState.isHpaEligible,
                        currentBillingState.isHpaError,
                        canViewSingleBillingOffice(),
                        currentBillingState.isSingleBillingOffice,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        currentBillingState.premiumBillData,
                        null,
                        null,
                        ""
                    )
                )
            }
            is DataResult.AccessDenied -> {
                // AccessDenied falls back to guest pay rather than to the error state.
                loadGuestPayForNonGuarantorUsers()
            }
            else -> {
                // Every other result, including failures that carry no data, gets the error
                // rendering.
                processBillPayErrorResponse()
            }
        }
    }

    fun processBillingAndClaimsContentResponse(dataResult: DataResult<BillingsAndClaimResponseModel>) {
        when (dataResult) {
            is DataResult.Success -> {
                logger.i(
                    TAG,
                    "processBillingAndClaimsContentResponse(): Billing and claim content is fetched successfully"
                )
                handleBillingAndClaimsContent(dataResult.data)
            }

            else -> {
                logger.e(
                    TAG,
                    "processBillingAndClaimsContentResponse(): Billing and claim content is not fetched successfully"
                )
                // A missing connection points to the FAQ, and any other failure points to the help
                // center.
                val event = if (isNoInternetError(dataResult)) {
                    SingleEvent(CoverageLaunchAction.LaunchFaq)
                } else {
                    SingleEvent(CoverageLaunchAction.LaunchHelpCenter)
                }

                processCoverageAndCostsSectionsError(event)
            }
        }
    }

    fun handleBillingAndClaimsContent(responseContent: BillingsAndClaimResponseModel) {
        // The flags are fixed here: premium bill eligibility is on, total spent is hidden, billing
        // details are viewable and this is not the pending claim page. A missing billingAndClaims
        // gives no sections.
        val filteredList = coverageAndCostsUseCase.filterDisplayableFeatures(
            showTotalCostAndRights = true,
            sectionList = responseContent.billingAndClaims?.sections ?: emptyList(),
            isTotalSpentVisible = false,
            adultSpentStatus = null,
            isPremiumBillEligible = true,
            cantViewBillingDetails = false,
            proxyViews = responseContent.billingAndClaims?.proxyViews,
            isPendingClaimPage = false
        )
        // Only the eligibility flag is set here. The premium bill details come from
        // loadPremiumBillingData.
        val premiumBillingData = PremiumBillingData(eligibleForPremiumBillInfo = true)
        applyCoverageAndCostsData(
            CoverageAndCostInformation(
                displayableSections = filteredList,
                openableLinksData = responseContent.billingAndClaims?.openableLinks,
                commonlyUsedServicesOpenableLinksData = responseContent.billingAndClaims?.commonlyUsedServiceOpenableLinks,
                alternateDetailData = responseContent.billingAndClaims?.alternateDetails,
                isPremiumBillEligible = true,
                premiumBillData = premiumBillingData,
            )
        )
        // These loads start after the base data is applied. The bill pay handlers above only copy
        // into an existing view state and do nothing while it is null.
        loadPremiumBillingData()
        fetchCurrentBalanceData()
        fetchPendingClaimSummary()
        loadHealthPaymentAccountInfo()
        fetchPaperlessPreferences()
    }

    companion object {
        private const val TAG = "Coverage & Costs:CoverageAndCostsViewModel"
    }
}
