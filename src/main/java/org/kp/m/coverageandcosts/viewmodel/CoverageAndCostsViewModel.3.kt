package org.kp.m.coverageandcosts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.models.CoverageAndCostInformation
import org.kp.m.dynatrace.TraceManager
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Turns coverage-and-costs responses into CoverageAndCostsViewState and one-shot view events. The
 * mutable and read-only state objects are both injected, so callers decide how they are linked.
 */
class CoverageAndCostsViewModel(
    val coverageAndCostsUseCase: CoverageAndCostsUseCase,
    val logger: KaiserDeviceLog,
    val dynatraceReporter: TraceManager,
    val appFlow: AppFlow,
    val mutableViewState: MutableLiveData<CoverageAndCostsViewState>,
    val viewState: LiveData<CoverageAndCostsViewState>,
) : DisposableViewModel(), DualChoiceListener {

    /**
     * Passed as both the first and second argument of every recordFlow call in this class.
     */
    private var flowName: String = ""

    fun processCoverageAndCostsInformationResponse(
        response: DataResult<CoverageAndCostInformation>, dualChoiceContentType: DualChoiceContentType,
    ) {
        // Recorded, logged and reported before the branch is chosen, so these entries appear for
        // every response, failures included.
        appFlow.recordFlow(flowName, flowName, "Load Sections -> Process response")
        logger.i(TAG, "processCoverageAndCostsInformationResponse(): Fetch CoverageAndCostsSections Success")
        dynatraceReporter.reportAction(
            "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse",
        )
        // Success and Partial both rebuild the whole state from response.data. Error and any other
        // DataResult only emit a one-shot navigation event and leave the current state as it is.
        when (response) {
            is DataResult.Success -> {
                appFlow.recordFlow(flowName, flowName, "Load Sections -> Success")
                logger.i(TAG, "processCoverageAndCostsInformationResponse(): Success CoverageSection response")
                dynatraceReporter.reportAction(
                    "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse - " +
                        "Success CoverageSection response",
                )
                // If viewState holds no value yet there is nothing to copy, so the let yields null
                // and the state is set to null instead of being built.
                mutableViewState.value = viewState.value?.let { viewState ->
                    viewState.copy(
                        sections = response.data.sections,
                        sectionItems = buildSectionItems(
                            response.data.sections,
                            response.data.isUserGuarantor,
                            response.data.totalBillAmount,
                            false,
                            false,
                            response.data.docPreferencesData,
                            response.data.goPaperlessBannerTextType,
                            response.data.openableLinks,
                            response.data.commonlyUsedServiceOpenableLinks,
                            response.data.healthPaymentAccountBalance,
                            response.data.isHealthPaymentAccountEligibility,
                            response.data.isHealthPaymentAccountError,
                            canViewSingleBillingOffice(),
                            response.data.isSingleBillingOffice,
                            response.data.coverageStartDate,
                            response.data.coverageEndDate,
                            response.data.coveragePlanName,
                            response.data.coveredMembers,
                            response.data.upcomingPlanStartDate,
                            response.data.mrn,
                            response.data.regionCode,
                            response.data.premiumBillingData,
                            response.data.deductibleTrackerData,
                            null,
                            response.data.subscriberInfo,
                        ),
                        dualChoiceContent = coverageAndCostsUseCase.getDualChoiceContent(dualChoiceContentType),
                        isUserGuarantor = response.data.isUserGuarantor,
                        isLoading = false,
                        docPreferencesData = response.data.docPreferencesData,
                        goPaperlessBannerTextType = response.data.goPaperlessBannerTextType,
                        openableLinks = response.data.openableLinks,
                        commonlyUsedServices = response.data.commonlyUsedServiceOpenableLinks,
                        alternateDetails = response.data.alternateDetails,
                        proxyPickerInfo = ProxyPickerInfo(
                            isShowProxyPicker = coverageAndCostsUseCase.isShowProxyPicker,
                            currentProxyName = coverageAndCostsUseCase.selectedProxyUser,
                        ),
                        canViewSingleBillingOffice = canViewSingleBillingOffice(),
                        premiumBillingData = response.data.premiumBillingData,
                    )
                }
            }
            is DataResult.Partial -> {
                appFlow.recordFlow(flowName, flowName, "Load Sections -> Partial Success")
                logger.i(TAG, "processCoverageAndCostsInformationResponse(): Partial CoverageSection response")
                dynatraceReporter.reportAction(
                    "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse - " +
                        "Partial CoverageSection response",
                )
                // Same mapping as the Success branch except for two things: the fourth argument to
                // buildSectionItems is true instead of false, and isUserGuarantor is always true
                // here whatever response.data reports.
                mutableViewState.value = viewState.value?.let { viewState ->
                    viewState.copy(
                        sections = response.data.sections,
                        sectionItems = buildSectionItems(
                            response.data.sections,
                            response.data.isUserGuarantor,
                            response.data.totalBillAmount,
                            true,
                            false,
                            response.data.docPreferencesData,
                            response.data.goPaperlessBannerTextType,
                            response.data.openableLinks,
                            response.data.commonlyUsedServiceOpenableLinks,
                            response.data.healthPaymentAccountBalance,
                            response.data.isHealthPaymentAccountEligibility,
                            response.data.isHealthPaymentAccountError,
                            canViewSingleBillingOffice(),
                            response.data.isSingleBillingOffice,
                            response.data.coverageStartDate,
                            response.data.coverageEndDate,
                            response.data.coveragePlanName,
                            response.data.coveredMembers,
                            response.data.upcomingPlanStartDate,
                            response.data.mrn,
                            response.data.regionCode,
                            response.data.premiumBillingData,
                            response.data.deductibleTrackerData,
                            null,
                            response.data.subscriberInfo,
                        ),
                        dualChoiceContent = coverageAndCostsUseCase.getDualChoiceContent(dualChoiceContentType),
                        isUserGuarantor = true,
                        isLoading = false,
                        docPreferencesData = response.data.docPreferencesData,
                        goPaperlessBannerTextType = response.data.goPaperlessBannerTextType,
                        openableLinks = response.data.openableLinks,
                        commonlyUsedServices = response.data.commonlyUsedServiceOpenableLinks,
                        alternateDetails = response.data.alternateDetails,
                        proxyPickerInfo = ProxyPickerInfo(
                            isShowProxyPicker = coverageAndCostsUseCase.isShowProxyPicker,
                            currentProxyName = coverageAndCostsUseCase.selectedProxyUser,
                        ),
                        canViewSingleBillingOffice = canViewSingleBillingOffice(),
                        premiumBillingData = response.data.premiumBillingData,
                    )
                }
            }
            is DataResult.Error -> {
                // Only a RemoteApiException flagged NO_INTERNET sends the user to the FAQ. Every
                // other failure, including other exception types, goes to the help center.
                if (response.exception is RemoteApiException &&
                    (response.exception as RemoteApiException).remoteApiError == RemoteApiError.NO_INTERNET
                ) {
                    appFlow.recordFlow(flowName, flowName, "Load Sections -> Failed - No Network")
                    logger.e(TAG, "processCoverageAndCostsInformationResponse(): Failed due to No Network Connection")
                    dynatraceReporter.reportAction(
                        "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse - " +
                            "Failed due to No Network Connection",
                    )

                    // Wrapped in SingleEvent so the navigation is delivered as a one-shot event.
                    processCoverageAndCostsSectionsError(SingleEvent(CoverageAndCostsViewEvent.LaunchFaq))
                } else {
                    appFlow.recordFlow(flowName, flowName, "Load Sections -> Error in response")
                    logger.e(TAG, "processCoverageAndCostsInformationResponse(): failed to get response")
                    dynatraceReporter.reportAction(
                        "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse - " +
                            "Error in response",
                    )
                    processCoverageAndCostsSectionsError(SingleEvent(CoverageAndCostsViewEvent.LaunchHelpCenter))
                }
            }
            else -> {
                appFlow.recordFlow(flowName, flowName, "Load Sections -> Error in response")
                logger.e(TAG, "processCoverageAndCostsInformationResponse(): failed to get response")
                dynatraceReporter.reportAction(
                    "KPM - CoverageAndCostsViewModel - processCoverageAndCostsInformationResponse - " +
                        "Error in response",
                )
                processCoverageAndCostsSectionsError(SingleEvent(CoverageAndCostsViewEvent.LaunchHelpCenter))
            }
        }.exhaustive
    }

    fun fetchPaperlessPreferences() {
        logger.i(TAG, "fetchPaperlessPreferencesLandingData(): fetching paperless preferences landing Info")
        // Added to disposables so the subscription is disposed along with the ViewModel's other
        // work.
        disposables.add(
            coverageAndCostsUseCase.fetchPaperlessPreferencesLandingData()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    ::processPaperlessPreferencesSuccessResponse,
                ) {
                    // Failures are only logged. No state change or event is emitted, so the screen
                    // keeps whatever paperless data it already had.
                    logger.e(TAG, "fetchPaperlessPreferencesLandingData(): Error fetching go paperless preferences")
                },
        )
    }

    companion object {
        /**
         * Tag used for every log line from this ViewModel.
         */
        private const val TAG = "Coverage & Costs:CoverageAndCostsViewModel"
    }
}
