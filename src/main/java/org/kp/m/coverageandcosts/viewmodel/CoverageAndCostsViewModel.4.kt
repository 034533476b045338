package org.kp.m.coverageandcosts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DataResult.Success
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostsSection
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.models.HealthPaymentEligibilityBalanceInfo
import org.kp.m.coverageandcosts.usecase.models.PremiumBillingData
import org.kp.m.coverageandcosts.view.ViewType
import org.kp.m.dynatrace.TraceManager
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.mdk.log.KaiserDeviceLog

class CoverageAndCostsViewModel(
    private val environmentConfig: BuildConfiguration,
    private val coverageAndCostsUseCase: CoverageAndCostsUseCase,
    private val userSession: SessionManager,
    private val logger: KaiserDeviceLog,
    private val dynatraceReporter: TraceManager,
    private val appFlow: AppFlow
) : DisposableViewModel(), DualChoiceListener {

    private val mutableViewState = MutableLiveData<CoverageAndCostsViewState>()
    val viewState: LiveData<CoverageAndCostsViewState>
        get() = mutableViewState

    private val navigationEvent = MutableLiveData<SingleEvent<CoverageLaunchAction>>()
    val coverageAndCostsNavigationEvent: LiveData<SingleEvent<CoverageLaunchAction>>
        get() = navigationEvent

    lateinit var flowName: String

    private var isPremiumBillEligible: Boolean = false
    private var hasPendingClaims: Boolean = false

    /**
     * Branch order decides the target. Self-funded or Medicare members on MMC_DCE get the Optum
     * URL before the MedImpact fallback. For MMC_SUBC, self-funded wins even when a target is set,
     * and an empty target wins over building an AEM URL. Any other kill switch code goes to
     * Truven.
     */
    fun launchCncTarget(coverageAndCostsFeatureItemState: CoverageAndCostsFeatureItemState) {
        val coverageUrlTarget = when {
            coverageAndCostsFeatureItemState.killSwitchCode == "MMC_DCE" && (userSession.getUserAccount().isSelfFunded || isMedicarePlan()) -> {
                environmentConfig.getEnvironmentConfiguration()
                    .getCncOptumUrl()
            }
            coverageAndCostsFeatureItemState.killSwitchCode == "MMC_DCE" -> {
                environmentConfig.getEnvironmentConfiguration()
                    .getCncMedImpactUrl()
            }
            coverageAndCostsFeatureItemState.killSwitchCode == "MMC_SUBC" && userSession.getUserAccount().isSelfFunded -> {
                environmentConfig.getEnvironmentConfiguration()
                    .getSubmitClaimSelfFundedUrl()
            }
            coverageAndCostsFeatureItemState.killSwitchCode == "MMC_SUBC" && coverageAndCostsFeatureItemState.target.isEmpty() -> {
                environmentConfig.getEnvironmentConfiguration()
                    .getSubmitClaimUrl()
            }
            // A non-empty target on MMC_SUBC opens a generic AEM web view and returns early, so
            // the FSSO launch below never runs for it.
            coverageAndCostsFeatureItemState.killSwitchCode == "MMC_SUBC" -> {
                val additionalUrl = environmentConfig.getEnvironmentConfiguration().buildAEMUrl(coverageAndCostsFeatureItemState.target)
                navigationEvent.value =
                    SingleEvent(CoverageLaunchAction.LaunchGenericAEMWebView(additionalUrl, coverageAndCostsFeatureItemState.name))
                return
            }
            else -> {
                environmentConfig.getEnvironmentConfiguration()
                    .getCncTruvenUrl()
            }
        }.exhaustive
        navigationEvent.value =
            SingleEvent(
                CoverageLaunchAction.LaunchFssoWebView(
                    coverageUrl = coverageUrlTarget,
                    stackName = coverageAndCostsFeatureItemState.name,
                    analyticsTag = coverageAndCostsFeatureItemState.analyticsTag
                )
            )
    }

    fun formatAmount(amount: String?): String {
        // Formats to two decimals in the device's default locale, e.g. "12.5" becomes "12.50". A
        // non-numeric string is logged and an empty string goes to normalizeAmount.
        val amountFormat: String = try {
            String.format("%.2f", amount?.toFloat())
        } catch (e: NumberFormatException) {
            logger.e(TAG, e.message, e)
            ""
        }
        return normalizeAmount(amountFormat)
    }

    fun fetchPendingClaimSummary() {
        logger.i(TAG, "fetchPendingClaimSummary(): Fetching Pending Claims summary")
        // Adding the subscription to disposables ties it to this view model's lifetime.
        disposables.add(
            coverageAndCostsUseCase.fetchPendingClaimSummary()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { result: DataResult<PendingClaimsSummary> ->
                        processPendingClaimSummarySuccessResponse(result)
                    },
                    {
                        // Only logs; view state and hasPendingClaims are left unchanged on error.
                        logger.e(TAG, "fetchPendingClaimSummary(): Error fetching Pending Claims Summary")
                    }
                )
        )
    }

    fun processPendingClaimSummarySuccessResponse(result: DataResult<PendingClaimsSummary>) {
        logger.i(TAG, "processPendingClaimSummarySuccessResponse(): Pending Claims Summary fetched successfully")
        // The flag is only ever set to true here and is never cleared in this class. The bill pay
        // state is refreshed only when there are pending claims.
        if (coverageAndCostsUseCase.handlePendingClaimsResponse(result)) {
            hasPendingClaims = true
            updateBillPayState()
        }
    }

    fun processPaperlessPreferencesSuccessResponse(result: DataResult<PaperLessPreferenceResponse>) {
        logger.i(TAG, "processPaperlessPreferencesSuccessResponse(): Successfully fetched paperless preferences")
        val alertItem = coverageAndCostsUseCase.processGoPaperlessPreference(result)
        // Assigned before updateBillPayState so that call runs with the current eligibility.
        isPremiumBillEligible = alertItem.showGoPaperless
        // Every copy on viewState.value is dropped while no state has been set, so these updates
        // do nothing until an initial state exists.
        mutableViewState.value = viewState.value?.copy(
            coverageAndCostsPreference = alertItem.docPreferencesData,
            goPaperlessBannerTextType = alertItem.goPaperlessBannerTextType
        )
        updateBillPayState()
    }

    // Case-insensitive lookup of a section by its id
    fun findSectionById(id: String, sections: List<CoverageAndCostsSection>?): CoverageAndCostsSection? =
        sections?.firstOrNull { it.id.equals(id, true) }

    fun processCoverageAndCostsSectionsError(errorEvent: SingleEvent<CoverageLaunchAction>) {
        // flowName must be assigned before this runs, or the lateinit access throws.
        appFlow.recordFlow(flowName, flowName, "Load Sections -> Failed")
        logger.e(TAG, "processCoverageAndCostsSectionsError(): Fetch CoverageAndCostsSections failure")
        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - processCoverageAndCostsSectionsError - Fetch CoverageAndCostsSections failure")
        navigationEvent.value = errorEvent
        // Clears the loading flag so the screen stops showing progress after the error event.
        mutableViewState.value = viewState.value?.copy(
            loadingState = false,
        )
    }

    fun fetchPremiumBillData() {
        logger.i(TAG, "fetchPremiumBillData(): Fetch Premium Bill Data")
        disposables.add(
            coverageAndCostsUseCase.fetchUserMigrationAndPremiumBillingData()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { result: DataResult<PremiumBillingResponse> ->
                        handleScreenEvent(result)
                    },
                    {
                        // A failed request is shown the same way as a non-success result: premium
                        // bill marked as errored.
                        appFlow.recordFlow("BillPay", "BillPay", "Api: Premium Bill -> Failed")
                        logger.i(TAG, "fetchPremiumBillData(): Premium Bill response failure")
                        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - fetchPremiumBillData failed")
                        updatePremiumBillInfo(isPremiumBillSuccess = false, hasPremiumBillError = true)
                    }
                )
        )
    }

    fun processPremiumBillSuccessResponse(result: DataResult<PremiumBillingResponse>) {
        appFlow.recordFlow("Billing", "Billing", "Api: Premium Bill -> Success")
        logger.i(TAG, "processPremiumBillSuccessResponse(): Success PremiumBillingResponse")
        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - processPremiumBillSuccessResponse called")
        if (result is Success) {
            val premiumBillingState = coverageAndCostsUseCase.processPremiumBillingResponse(result)

            // Expects the item list to already hold a PREMIUM_BILL_INFO entry. Both the cast and
            // the set below rely on finding it.
            val coverageAndCostsItems = mutableViewState.value?.coverageAndCostsItems?.toMutableList()
            val premiumBillItemState =
                coverageAndCostsItems?.firstOrNull { it.viewType == ViewType.PREMIUM_BILL_INFO } as CoverageAndCostsPremiumBillItemState

            val index = coverageAndCostsItems?.indexOfFirst { it.viewType == ViewType.PREMIUM_BILL_INFO } ?: -1
            coverageAndCostsItems?.set(
                index,
                premiumBillItemState.copy(
                    premiumBillDueDate = premiumBillingState.premiumBillDueDate,
                    premiumBillBalance = premiumBillingState.premiumBillBalance,
                    errorLoadingData = false,
                    isLoadingPremiumBill = false
                )
            )

            mutableViewState.value = mutableViewState.value?.copy(
                coverageAndCostsItems = coverageAndCostsItems,
                premiumBillData = premiumBillingState
            )
            updateBillPayState()
        } else {
            updatePremiumBillInfo(isPremiumBillSuccess = false, hasPremiumBillError = true)
        }
    }

    fun processPremiumBillForNonMigratedMembers() {
        logger.i(TAG, "processPremiumBillForNonMigratedMembers(): Process Premium Bill for Non Migrated Members")
        val coverageAndCostsList = mutableViewState.value?.coverageAndCostsItems?.toMutableList()
        val index = coverageAndCostsList?.indexOfFirst { it.viewType == ViewType.PREMIUM_BILL_INFO } ?: -1
        val premiumBillFeature = findFeatureById("viewAndPayPremiumBills")

        // Both the feature config and a placeholder item are required. If either is missing, the
        // premium bill is shown as an error.
        if (premiumBillFeature != null && index != -1) {
            val premiumBillState = PremiumBillingData()

            // The replacement keeps the position of the PREMIUM_BILL_INFO entry but has viewType
            // PREMIUM_BILLING, so later lookups by PREMIUM_BILL_INFO no longer match it. Due date,
            // balance and flags come from a default PremiumBillingData.
            val updateItem = CoverageAndCostsPremiumBillItemState(
                name = premiumBillFeature.featureName,
                position = index,
                viewType = ViewType.PREMIUM_BILLING,
                iconId = premiumBillFeature.iconId,
                description = premiumBillFeature.featureDescription,
                targetType = premiumBillFeature.targetType,
                target = premiumBillFeature.target,
                stackName = premiumBillFeature.targetLabel,
                analyticsTag = premiumBillFeature.analyticsTag,
                entitlementCodes = premiumBillFeature.entitlementCodes,
                killSwitchCode = premiumBillFeature.killSwitchCode,
                subDescription = premiumBillFeature.featureSubDescription,
                buttonText = premiumBillFeature.buttonText,
                premiumBillDueDate = premiumBillState.premiumBillDueDate,
                premiumBillBalance = premiumBillState.premiumBillBalance,
                errorLoadingData = premiumBillState.errorLoadingData,
                isLoadingPremiumBill = premiumBillState.showLoadingIndicator
            )

            coverageAndCostsList?.set(index, updateItem)
            mutableViewState.value = mutableViewState.value?.copy(
                coverageAndCostsItems = coverageAndCostsList,
                premiumBillData = premiumBillState
            )
        } else {
            updatePremiumBillInfo(isPremiumBillSuccess = false, hasPremiumBillError = true)
        }
    }

    fun processHealthPaymentAccountSuccessResponse(result: DataResult<HealthPaymentEligibilityBalanceInfo>) {
        // An ineligible account is treated the same as a failed fetch.
        if (result is Success && result.data.isHealthPaymentAccountEligibility) {
            logger.i(TAG, "processHealthPaymentAccountSuccessResponse(): Successfully fetched Health Payment Account Response")
            mutableViewState.value = viewState.value?.copy(
                isBalanceAvailable = true,
                healthPaymentAccountText = result.data.healthPaymentAccountBalance,
                isMedicalBillPayVisible = false,
                isHealthPaymentAccountLoading = false
            )
            updateBillPayState()
        } else {
            processHealthPaymentAccountFailure()
        }
    }

    fun processHealthPaymentAccountFailure() {
        logger.e(TAG, "processHealthPaymentAccountSuccessResponse(): Failure to fetch Health Payment Account Response")
        // On failure the balance text is blanked and medical bill pay is shown instead.
        // isBalanceAvailable is still true because loading has finished.
        mutableViewState.value = viewState.value?.copy(
            isBalanceAvailable = true,
            healthPaymentAccountText = "",
            isMedicalBillPayVisible = true,
            isHealthPaymentAccountLoading = false
        )
        updateBillPayState()
    }

    fun processNativeTargets(coverageAndCostsFeatureItemState: CoverageAndCostsFeatureItemState) {
        logger.i(TAG, "processNativeTargets(): ${coverageAndCostsFeatureItemState.target} event clicked")
        when (coverageAndCostsFeatureItemState.target) {
            "org.kp.m://DMC" -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchAccountSettings)
            }
            "org.kp.m://ContactUs" -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPlanDetails)
            }
            "org.kp.m://guestpay" -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchGuestPay)
            }
            "org.kp.m://medicalPaymentHistory" -> {
                // The current migration status is read at click time and passed along to payment
                // history.
                val userMigrationStatus = coverageAndCostsUseCase.userMigrationStatus
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPaymentHistory(userMigrationStatus))
            }
            "org.kp.m://billpay" -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPaymentMethods)
            }
            "org.kp.m://pendingclaims" -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPendingClaims)
            }
            else -> {
                navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPrivacyNotice)
            }
        }.exhaustive
    }

    companion object {
        private const val TAG = "Coverage & Costs:CoverageAndCostsViewModel"
    }

}
