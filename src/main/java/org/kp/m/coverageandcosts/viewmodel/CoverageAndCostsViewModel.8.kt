package org.kp.m.coverageandcosts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.getExhaustive
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature
import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.PaymentReminderSettings
import org.kp.m.coverageandcosts.view.ViewType
import org.kp.m.coverageandcosts.view.viewholder.SearchCategory
import org.kp.m.domain.TextUtils2
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.dynatrace.TraceManager
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.mdk.log.KaiserDeviceLog

// View model of the Coverage and Costs screen: event handlers, their analytics reporting,
// and the checks that decide which sections and single billing office entries are visible.
class CoverageAndCostsViewModel(
    val environmentConfig: BuildConfiguration,
    val coverageAndCostsUseCase: CoverageAndCostsUseCase,
    val analytics: AnalyticsManager2,
    val killSwitch: KillSwitch,
    val userSession: SessionManager,
    val entitlementRepository: EntitlementRepository,
    val featureAccess: AccessLevelProvider,
    val logger: KaiserDeviceLog,
    val dynatraceReporter: TraceManager,
    val appFlow: AppFlow,
    val coverageUseCase: PaymentReminderSettings
) : DisposableViewModel(),DualChoiceListener {

    val mutableViewState = MutableLiveData<CoverageAndCostsViewState>()

    val viewState: LiveData<CoverageAndCostsViewState> = mutableViewState

    val navigationEvent = MutableLiveData<SingleEvent<CoverageLaunchAction>>()

    var viewType: LandingViewType? = null

    var flowName: String? = null

    companion object {
        private const val TAG = "Coverage & Costs"

        private const val CLASS_NAME_TAG = "$TAG:CoverageAndCostsViewModel"
    }

    /**
     * Only a failed result whose exception is a RemoteApiException flagged NO_INTERNET counts;
     * null, success and any other exception return false.
     */
    fun isNoInternetError(result: DataResult<*>?): Boolean {
        if (result is DataResult.Error) {
            return (result.exception as? RemoteApiException)?.remoteApiError == RemoteApiError.NO_INTERNET
        }
        return false
    }
    fun isMedicarePlan(): Boolean {
        val userPlanType = getUserPlanType()
        // The Part D plan type must match exactly, while any plan type containing MEDICARE_SNP
        // qualifies. A null plan type gives false on both checks.
        return userPlanType.equals("KFHP_MEDICARE_PART_D") ||
            getUserPlanType()?.contains("MEDICARE_SNP") == true
    }

    fun hasSingleBillingOfficeAccessLevel(): Boolean {
        return featureAccess.getAccessLevel(Feature.SINGLE_BILLING_OFFICE) == FeatureAccessLevel.GRANTED
    }

    fun onCreate(resetProxyState: Boolean, viewType: LandingViewType) {
        when (viewType) {
            LandingViewType.Billing -> {
                flowName = "Billing"
                analytics.recordScreenView(
                    "homescreen",
                    "billing & claims"
                )
            }

            LandingViewType.Benefits -> {
                flowName = "Benefits"
                analytics.recordScreenView(
                    "homescreen",
                    "benefits & coverage"
                )
            }

            else -> {
                analytics.recordScreenView(
                    "homescreen",
                    "Coverage & Costs"
                )
            }
        }
        // For view types other than Billing and Benefits, flowName is not set here, so it stays
        // null or keeps the name from an earlier onCreate call.
        appFlow.recordFlow(flowName, flowName, "OnCreate called")
        logger.i(
            CLASS_NAME_TAG, "onCreate(): " + "CoverageAndCostsViewModel with ViewType of " +
                viewType
        )
        dynatraceReporter.reportAction("APP - CoverageAndCostsViewModel - onCreate called")

        // Stored before loading because onCloseClicked and recordAnalyticsEvents pick their
        // analytics labels from it.
        this.viewType = viewType
        // Replaces any earlier state with a loading state, so the screen shows progress before
        // either load path below runs.
        mutableViewState.value = CoverageAndCostsViewState(isLoading = true)
        // The proxy and migration status are reset before the sections are requested, so the load
        // below runs against the reset values.
        if (resetProxyState) {
            coverageAndCostsUseCase.resetProxy()
            coverageAndCostsUseCase.setUserMigrationStatus(false)
        }

        // Only Billing with the performance access builds its own landing state. Every other case,
        // including Billing without that access, goes through the generic section load.
        if (this.viewType == LandingViewType.Billing && isBillingAndClaimsPerformanceGranted()) {
            createBillingAndClaimsLandingState()
        } else {
            loadCoverageAndCostsSections(viewType)
        }
    }

    fun onRetryFetchingPremiumBillData() {
        appFlow.recordFlow("BillPay", "BillPay", "Api: Premium Bill -> Started")
        logger.i(CLASS_NAME_TAG, "onRetryFetchingPremiumBillData(): Premium Bill retry Button click")
        dynatraceReporter.reportAction("APP - CoverageAndCostsViewModel - onRetryFetchingPremiumBillData called")
        // The spinner is shown and the error cleared before the request starts, so a retry never
        // leaves the old error visible while fetching.
        updatePremiumBillInfo(showSpinner = true, isError = false)
        fetchPremiumBillData()
    }

    fun onRetryFetchingBillPayData() {
        appFlow.recordFlow("BillPay", "BillPay", "BillPay retry click")
        logger.i(CLASS_NAME_TAG, "onRetryFetchingBillPayData(): BillPay retry Button click")
        dynatraceReporter.reportAction("APP - CoverageAndCostsViewModel - onRetryFetchingBillPayData called")
        // The bill pay state is updated before the balance request, so the view changes before the
        // fetch starts.
        updateBillPayStateNoGuarantor()
        fetchCurrentBalanceData()
    }

    fun onSubFeatureItemClicked(item: CoverageAndCostsFeatureItemState) {
        logger.i(CLASS_NAME_TAG, "onSubFeatureItemClicked():" + item.name + " sub feature item is Clicked")

        // A blank kill switch code skips the check. A disabled feature routes to Contact Us and no
        // target handling runs.
        if (TextUtils2.isNotKpBlank(item.killSwitchCode) && !killSwitch.getFeatureEnabled(item.killSwitchCode)) {
            navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchContactUs)
            return
        }

        // getExhaustive makes the when an exhaustive expression. Target types other than the two
        // native ones open the privacy notice.
        getExhaustive(
            when (item.targetType) {
                TargetType.NATIVE_WEBVIEW -> {
                    processNativeTargets(item)
                }

                TargetType.NATIVE_APP -> {
                    navigationEvent.value = getNavigationCommand(item)
                }

                else -> {
                    navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPrivacyNotice)
                }
            }
        )
    }

    fun onCommonlyUsedServiceLinksClick(
        commonlyUsedServiceTypes: CommonlyUsedServiceTypes,
        item: BenefitsAndSummaryWithCUSItemState
    ) {
        logger.i(CLASS_NAME_TAG, "onCommonlyUsedServiceLinksClick: Commonly used service link clicked")
        // Unlike the other handlers, this one has no blank-code guard, so the code is always
        // passed to the kill switch.
        if (!killSwitch.getFeatureEnabled(item.subFeatureKillSwitchCode)) {
            navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchContactUs)
            return
        }
        // These stay empty when the chosen service or its URL is null. The blank check below then
        // sends the user to the privacy notice.
        var url = ""
        var urlTitle = ""
        var s = ""
        getExhaustive(
            when (commonlyUsedServiceTypes) {
                CommonlyUsedServiceTypes.VIRTUAL_CARE -> {
                    urlTitle = item.virtualCare?.title?:""
                    item.virtualCare?.url?.let { url = it }
                    s = "virtual care"
                    appFlow.recordFlow(
                        "Benefits",
                        "BenefitsWEB",
                        "On Click on Virtual Care in Benefits and Coverage"
                    )
                }

                CommonlyUsedServiceTypes.PREVENTIVE_CARE -> {
                    urlTitle = item.preventiveCare?.title?:""
                    item.preventiveCare?.url?.let { url = it }
                    s = "preventive care"
                    appFlow.recordFlow(
                        "Benefits",
                        "BenefitsWEB",
                        "On Click on Preventive Care in Benefits and Coverage"
                    )
                }

                CommonlyUsedServiceTypes.EMERGENCY_CARE -> {
                    urlTitle = item.emergencyCare?.title?:""
                    item.emergencyCare?.url?.let { url = it }
                    s = "emergency care"
                    appFlow.recordFlow(
                        "Benefits",
                        "BenefitsWEB",
                        "On Click on Emergency Care in Benefits and Coverage"
                    )
                }

                CommonlyUsedServiceTypes.URGENT_CARE -> {
                    urlTitle = item.urgentCare?.title?:""
                    item.urgentCare?.url?.let { url = it }
                    s = "urgent care"
                    appFlow.recordFlow(
                        "Benefits",
                        "BenefitsWEB",
                        "On Click on Urgent Care in Benefits and Coverage"
                    )
                }
            }
        )

        // A click is recorded only when a URL exists. For example, "virtual care" records
        // "commonly used services:benefits and coverage:virtual care".
        navigationEvent.value = if (TextUtils2.isNotKpBlank(url)) {
            analytics.recordClickEvent(
                "commonly used services:benefits and coverage:" + s
            )
            // The title also serves as the analytics extra data, and the page opens for the
            // currently selected proxy.
            SingleEvent(CoverageLaunchAction.LaunchSecureWebView(urlTitle,url,"", null, analyticsExtraData = urlTitle , proxyId = getSelectedProxyRelId()))
        } else {
            SingleEvent(CoverageLaunchAction.LaunchPrivacyNotice)
        }
    }

    fun onProxyPickerClick(proxy: Proxy) {
        logger.i(CLASS_NAME_TAG, "onProxyPickerClick(): Launch Proxy Picker BottomSheet")
        trackProxyPickerClick()
        navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchProxyPickerBottomSheet(proxy))
    }

    fun onGuarantorGuestPayClick(killSwitchCode: String) {
        logger.i(CLASS_NAME_TAG, "onGuarantorGuestPayClick: Guarantor guest pay click")
        // A blank kill switch code, or an enabled feature, shows the guest pay workflow
        if (TextUtils2.isNotKpBlank(killSwitchCode) && !killSwitch.getFeatureEnabled(killSwitchCode)) {
            logger.i(CLASS_NAME_TAG, "onGuarantorGuestPayClick: Guarantor guest pay is killed")
            navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchContactUs)
        } else {
            analytics.recordClickEvent("guest pay for guarantors:billing & claims:make a guest payment")
            navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchGuarantorGuestPay)
        }
    }

    fun onPopularSearchesItemSelected(serviceName: String) {
        logger.i(CLASS_NAME_TAG, "onItemSelected(): " + "View PopularSearches Item is Clicked")
        // This path is gated by the fixed code MMC_PS rather than a code carried by the item.
        navigationEvent.value = if (!killSwitch.getFeatureEnabled("MMC_PS")) {
            SingleEvent(CoverageLaunchAction.LaunchContactUs)
        } else {
            analytics.recordClickEvent("popular Searches")
            SingleEvent(CoverageLaunchAction.LaunchPopularSearches(SearchCategory(serviceName)))
        }
    }

    fun onPremiumBillingResources() {
        logger.i(CLASS_NAME_TAG, "onPremiumBillingResources(): PremiumBilling Resource is Clicked")
        navigationEvent.value = SingleEvent(CoverageLaunchAction.LaunchPremiumBillingResources)
        analytics.recordClickEvent("premium billing:billing & claims:premium billing resources")
    }

    fun refreshDueDateNotificationBanner() {
        logger.i(CLASS_NAME_TAG, "refreshDueDateNotificationBanner(): Refresh due date notification banner")
        updateBillPayState()
    }

    fun onHealthPaymentAccountToolTipClick(healthPaymentAccountInfo: HealthPaymentAccountInfo) {
        logger.i(CLASS_NAME_TAG, "onHealthPaymentAccountToolTipClick(): Launch HPA tooltip")
        navigationEvent.value = SingleEvent(
            CoverageLaunchAction.LaunchHealthPaymentAccountInfo(
                healthPaymentAccountInfo.tooltipTitle,
                healthPaymentAccountInfo.tooltipDescription
            )
        )
    }

    fun onCloseClicked() {
        appFlow.recordFlow(flowName, "Dashboard", "Back button tapped")
        logger.i(CLASS_NAME_TAG, "onCloseClicked(): back button is clicked")
        dynatraceReporter.reportAction("APP - CoverageAndCostsViewModel - onCloseClicked called")
        // Before onCreate has run, viewType is null and falls to the generic Coverage & Costs
        // label.
        when (viewType) {
            LandingViewType.Billing -> {
                analytics.recordClickEvent("homescreen:billing & claims:close")
            }
            LandingViewType.Benefits -> {
                analytics.recordClickEvent("homescreen:benefits & coverage:close")
            }
            else -> {
                analytics.recordClickEvent("homescreen:Coverage & Costs:close")
            }
        }
    }

    override fun onAnimationStateChanged(isExpanded: Boolean) {
        // Only expanding is recorded; collapsing sends no event.
        if (isExpanded) {
            analytics.recordClickEvent("dual choice ppo:benefits & coverage:expand")
        }
    }

    override fun onTargetOpened() {
        analytics.recordClickEvent("dual choice ppo:benefits & coverage:open webview")
    }

    fun hasSingleBillingOfficeEntitlement(): Boolean{
        return entitlementRepository.hasEntitlement(userSession.guId, Entitlement.KP_SINGLE_BILLING_OFFICE)
    }

    fun isSubsectionVisible(coverageAndCostFeature: CoverageAndCostFeature,isDueDate:Boolean): Boolean{
        // All four conditions must hold. isDueDate comes first, so a false value skips the
        // entitlement and prompt lookups.
        return (isDueDate && hasSingleBillingOfficeEntitlement() && coverageAndCostFeature.showSubsection && isPushNotificationPromptNeeded())
    }

    fun canViewSingleBillingOffice(): Boolean {
        // Both the feature access grant and the user's entitlement are required; either one alone
        // is not enough.
        return hasSingleBillingOfficeAccessLevel() && hasSingleBillingOfficeEntitlement()
    }

    fun recordAnalyticsEvents(item : CoverageAndCostsFeatureItemState){
        getExhaustive(
            when (item.viewType) {
         ViewType.PROXY_UNAUTHORIZED -> {
             if(viewType ==LandingViewType.Billing ){
                 analytics.recordClickEvent("proxy view:billing & claims screen:click on contact us button")
             }else{
                 analytics.recordClickEvent("proxy view:coverage&costs screen:click on contact us button")
             }

         }
         ViewType.PROXY_ERROR -> {
             if(viewType ==LandingViewType.Billing ){
                 analytics.recordClickEvent("proxy view:billing & claims screen:click on go to member-portal.example button")
             }else{
                 analytics.recordClickEvent("proxy view:coverage&costs screen:click on go to member-portal.example button")
             }
         }
         else -> {
             // The MMC_MPH item gets its own fixed label. Every other item is reported through
             // trackLinkClick.
             if(item.killSwitchCode == "MMC_MPH"){
                 analytics.recordClickEvent("medical payment history:billing & claims:medical payment history")
             }else{
                 trackLinkClick(item)
             }
         }
     }
        )
    }

}
