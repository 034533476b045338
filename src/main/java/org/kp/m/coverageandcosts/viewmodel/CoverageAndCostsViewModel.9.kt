package org.kp.m.coverageandcosts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.models.CoverageAndCostInformation
import org.kp.m.coverageandcosts.usecase.models.PremiumBillingData
import org.kp.m.coverageandcosts.view.CornerRadiusType
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.dynatrace.TraceManager
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.mdk.log.KaiserDeviceLog

class CoverageAndCostsViewModel(
    private val coverageAndCostsUseCase: CoverageAndCostsUseCase,
    private val preferences: AppSettingsStore,
    private val logger: KaiserDeviceLog,
    private val dynatraceReporter: TraceManager,
    private val appFlow: AppFlow
) : DisposableViewModel(), DualChoiceListener {
    /**
     * Assigned only in loadCoverageAndCostsSections. saveSelectedProxy reads it, so calling that
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var flowName: String
    private var isDualChoiceShown = false

    private val mutableViewState = MutableLiveData<CoverageAndCostsViewState>()

    val viewState: LiveData<CoverageAndCostsViewState> = mutableViewState

    private val navigationEvent = MutableLiveData<CoverageAndCostsEvent>()

    val landingState: LiveData<CoverageAndCostsEvent> = navigationEvent

    private var hasPendingClaims = false
    private var isPremiumBillEligible = false

    /**
     * Must be set before applyCoverageAndCostsData runs, because that method reads it to pick the
     * dual choice content. An unset value throws on access.
     */
    lateinit var viewType: CoverageAndCostsEvent

    private fun loadCoverageAndCostsSections(viewType: CoverageAndCostsEvent) {
        // This when has no else branch, so every CoverageAndCostsEvent subtype needs a branch
        // here. Benefits and Coverage share the "Benefits" flow name.
        flowName = when (viewType) {
            is CoverageAndCostsEvent.BenefitsEvent, is CoverageAndCostsEvent.CoverageEvent -> "Benefits"
            is CoverageAndCostsEvent.DismissEvent -> "Billing"
        }
        appFlow.recordFlow(flowName, flowName, "Load Sections -> Started")
        dynatraceReporter.reportAction(
            "KPM - CoverageAndCostsViewModel - loadCoverageAndCostsSections"
        )
        // Any failure sends the user to the help center instead of posting an error state.
        disposables.add(coverageAndCostsUseCase
            .fetchCoverageAndCostInformation(viewType)
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {}
            .subscribe(
                { processCoverageAndCostsInformationResponse(it, viewType) },
                { sendNavigationEvent(SingleEvent(CoverageLaunchAction.LaunchHelpCenter)) }
            )
        )
    }

    fun saveSelectedProxy(proxy: Proxy?, viewType: CoverageAndCostsEvent) {
        appFlow.recordFlow(flowName, flowName, "Proxy Member Selected")
        logger.i("Coverage & Costs:CoverageAndCostsViewModel", "saveSelectedProxy(): Save SelectedProxy in local repo")
        dynatraceReporter.reportAction("KPM - CoverageAndCostsViewModel - saveSelectedProxy called")
        // Choosing the proxy that is already selected skips both the save and the reload.
        if (!checkIsProxyAlreadySelected(proxy)) {
            coverageAndCostsUseCase.saveSelectedProxy(proxy)
            // Calls onCreate again so the sections are fetched for the newly saved proxy.
            onCreate(viewType = viewType)
        }
    }

    fun setDualChoiceDisplayedInCurrentSession() {
        // Writes the flag only on the first call. Later calls leave the stored value as it is.
        if (!preferences.isCoverageCostsDualChoiceMessageDisplayed()) {
            preferences.setCoverageCostsDualChoiceMessageDisplayState(true)
        }
    }

    /**
     * Returns null when layoutType is null. Every item starts with all corners rounded and the
     * boolean flag set to false.
     */
    private fun CoverageAndCostFeature.mapToViewItem(
        position: Int,
        rightTargetText: String
    ): CoverageAndCostsFeatureItemState? =
        layoutType?.let {
            CoverageAndCostsFeatureItemState(
                featureName,
                position,
                it,
                iconId,
                featureDescription,
                targetType,
                target,
                targetForMedicare,
                targetLabel,
                analyticsTag,
                entitlementCodes,
                killSwitchCode,
                CornerRadiusType.CR_ALL,
                false,
                rightTargetText,
                buttonText
            )
        }

    // calling CoverageAndCosts BILLING&CLAIMS landing
    fun createBillingAndClaimsLandingState() {
        logger.i(
            "Coverage & Costs:CoverageAndCostsViewModel",
            "createLandingStateForBillingAndClaimsView(): create initial landing state for Billing and Claims"
        )
        // A failed content fetch sends the user to the help center, the same as a failed section
        // load.
        disposables.add(
            coverageAndCostsUseCase.getBillingAndClaimsAemContent()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    ::processBillingAndClaimsContentResponse,
                    { sendNavigationEvent(SingleEvent(CoverageLaunchAction.LaunchHelpCenter)) }
                )
        )
    }

    fun loadGuestPayForNonGuarantorUsers() {
        logger.i("Coverage & Costs:CoverageAndCostsViewModel", "loadGuestPayForNonGuarantorUsers(): Loading Guest Pay for Non Guarantor users")
        // Does nothing when no state has been posted yet. It rebuilds the items with the billing
        // flags cleared and the single billing office turned off. Sections, preferences, banner
        // type, links and premium data are kept.
        mutableViewState.value?.let { currentState ->
            mutableViewState.value = currentState.copy(
                sectionItems = buildViewState(
                    currentState.sections,
                    false,
                    "",
                    false,
                    false,
                    currentState.preferencesData,
                    currentState.paperlessBannerTextType,
                    currentState.openableLinks,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false,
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
                ),
                animateListUpdate = false,
                isSingleBillingOfficeEnabled = false
            )
        }
    }

    private fun applyCoverageAndCostsData(coverageAndCostsInformation: CoverageAndCostInformation) {
        // Needs an existing state. With none, the safe-call copy gives null, and null is posted as
        // the view state.
        mutableViewState.value = viewState.value?.copy(
            sections = coverageAndCostsInformation.sections,
            sectionItems = buildViewState(
                coverageAndCostsInformation.sections,
                true,
                "",
                true,
                true,
                null,
                null,
                coverageAndCostsInformation.openableLinks,
                coverageAndCostsInformation.commonlyUsedServiceOpenableLinks,
                "",
                false,
                false,
                canViewSingleBillingOffice(),
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                PremiumBillingData(
                    isLoading = true,
                    showError = false,
                    arePendingClaimsEligible = true
                ),
                null,
                null,
                null
            ),
            proxyPickerInfo = ProxyPickerInfo(
                coverageAndCostsUseCase.isShowProxyPicker(),
                coverageAndCostsUseCase.getSelectedProxyUser()
            ),
            isSingleBillingOfficeEnabled = canViewSingleBillingOffice(),
            dualChoiceContent = coverageAndCostsUseCase.getDualChoiceContent(viewType),
            premiumBillData = PremiumBillingData(
                isLoading = true,
                showError = false,
                arePendingClaimsEligible = true
            ),
            animateListUpdate = true,
            isError = false,
            errorView = null,
            errorMessageForToast = null,
            openableLinks = coverageAndCostsInformation.openableLinks,
            alternateDetails = coverageAndCostsInformation.alternateDetails
        )
    }

    /**
     * Only a Success2 result with a non-null dateOfBirth goes on to the balance fetch. Any other
     * result, or an error, is only logged and leaves the view state unchanged.
     */
    private fun loadHealthPaymentAccountInfo() {
        logger.i("Coverage & Costs:CoverageAndCostsViewModel", "loadHealthPaymentAccountInfo(): load Health Payment Account Info")
        disposables.add(
            coverageAndCostsUseCase.fetchHealthPaymentAccountEligibility()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { result ->
                        if (result is DataResult.Success2) {
                            logger.i("Coverage & Costs:CoverageAndCostsViewModel", "loadHealthPaymentAccountInfo(): User is eligible for HPA")
                            val dobString =
                                result.data.healthPaymentAccountResponse.dateOfBirth
                            dobString?.let { fetchHealthPaymentAccountBalance(it) }
                        } else {
                            logger.i("Coverage & Costs:CoverageAndCostsViewModel", "loadHealthPaymentAccountInfo(): User is ineligible for HPA")
                        }
                    },
                    {
                        logger.e("Coverage & Costs:CoverageAndCostsViewModel", "loadHealthPaymentAccountInfo(): Error fetching HPA eligibility")
                    }
                )
        )
    }

    /**
     * On failure the throwable is dropped. Only processBillPayErrorResponse runs.
     */
    private fun fetchCurrentBalanceData() {
        logger.i("Coverage & Costs:CoverageAndCostsViewModel", "fetchCurrentBalanceData(): Fetching Current Balance Data")
        disposables.add(
            coverageAndCostsUseCase.fetchCurrentBalanceInfo()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {}
                .subscribe(
                    ::processBillPaySuccessResponse,
                    { throwable ->
                        processBillPayErrorResponse()
                    }
                )
        )
    }

    companion object
}
