package org.kp.m.coverageandcosts.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.exhaustive
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.PaymentReminderSettings
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchAutoPay
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchBillingAndPaymentNotificationPref
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchBillingStatement
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchContactUs
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchFssoWebView
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchInAppBrowser
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchPaymentMethods
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchPremiumBillPay
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchPrivacyNotice
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction.LaunchSecureWebView
import org.kp.m.domain.KpTextUtils
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.dynatrace.TraceManager
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.mdk.log.KaiserDeviceLog

// Handles item clicks in the coverage and costs screens and routes each one to a launch target
// or navigation event.
class CoverageAndCostsViewModel(
    val buildConfiguration: BuildConfiguration,
    private val coverageAndCostsUseCase: CoverageAndCostsUseCase,
    private val settingsManager: AppSettingsStore,
    private val analyticsManager: AnalyticsManager,
    private val killSwitch: KillSwitch,
    private val kpSessionManager: SessionManager,
    private val entitlementsManager: EntitlementRepository,
    private val featureAccessManager: AccessLevelProvider,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val appFlow: AppFlow,
    private val dueDateReminderUseCase: PaymentReminderSettings
) : DisposableViewModel(), DualChoiceListener {

    private var isDualChoiceShown: Boolean = false
    private var hasPendingClaims = false
    private var isPremiumBillEligible = false

    // LiveData objects that the UI must subscribe to
    private val mutableViewState = MutableLiveData<List<CoverageItemState>>()
    private val navigationEvent = MutableLiveData<SingleEvent<CoverageLaunchAction>>()
    val viewState: LiveData<List<CoverageItemState>> = mutableViewState
    val landingState: LiveData<SingleEvent<CoverageLaunchAction>> = navigationEvent

    private var viewType: CoverageAndCostsEvent = CoverageAndCostsEvent.RefreshEvent
    private var flowName: String = "Benefits"

    fun onItemSelected(item: CoverageAndCostsFeatureItemState) {
        kaiserDeviceLog.i(TAG, "onItemSelected(): ${item.analyticsTag} is clicked")
        appFlow.recordFlow("Benefits", "BenefitsWEB", "On Click On Member ID Care Card in Benefits and Coverage")
        recordAnalyticsEvents(item)
        // A blank kill-switch code skips the check, so the item launches. CC_PC also needs CC_CLS
        // enabled; if CC_PC itself is disabled, the first branch already routes to Contact Us.
        if (KpTextUtils.isNotKpBlank(item.killSwitchCode) && !killSwitch.getFeatureEnabled(item.killSwitchCode)) {
            navigationEvent.value = SingleEvent(LaunchContactUs)
            return
        } else if (item.killSwitchCode == "CC_PC" && !killSwitch.getFeatureEnabled("CC_CLS")) {
            navigationEvent.value = SingleEvent(LaunchContactUs)
            return
        }
        // Target types not listed here emit no navigation event, so the click only logs and
        // records analytics.
        when (item.targetType) {
            TargetType.PROXY_PROFILE -> {
                launchCncTarget(item)
            }
            TargetType.EXTERNAL_FSSO -> {
                processNativeTargets(item)
            }
            TargetType.INTERNAL_FSSO -> {
                navigationEvent.value = getNavigationCommand(item)
            }
            TargetType.EXTERNAL_URL -> {
                // item.target is appended to the locale base URL with no separator, so it works as
                // a path under that base rather than as a full URL.
                val webviewCompleteUrl = buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + item.target
                navigationEvent.value = SingleEvent(LaunchInAppBrowser(webviewCompleteUrl))
            }
            else -> {}
        }.exhaustive
    }

    fun onItemSelected(item: BenefitsAndSummaryWithCUSItemState) {
        kaiserDeviceLog.i(TAG, "onItemSelected(): ${item.analyticsTag} is clicked")
        appFlow.recordFlow("Benefits", "BenefitsWEB", "On Click On Benefit Summary in Benefits and Coverage")
        navigationEvent.value = when {
            // The kill switch is checked before the self-funded case, so a self-funded user whose
            // CC_EAB switch is off still gets Contact Us rather than the Harrington Health page.
            KpTextUtils.isNotKpBlank(item.killSwitchCode) && !killSwitch.getFeatureEnabled(item.killSwitchCode) ->
                SingleEvent(LaunchContactUs)
            kpSessionManager.userAccount.isSelfFunded && item.killSwitchCode == "CC_EAB" ->
                SingleEvent(LaunchFssoWebView(item.name, buildConfiguration.environmentConfiguration.harringtonHealthUrl, item.analyticsTag))
            else ->
                SingleEvent(LaunchSecureWebView(item.name, item.target, item.analyticsTag, null, item.name, getSelectedProxyRelId()))
        }
    }

    fun onItemSelected(item: CoverageAndCostsBillPayItemState) {
        kaiserDeviceLog.i(TAG, "onItemSelected(): BillPay is Clicked")
        if (hasSingleBillingOfficeUser()) {
            trackSboBillPayEvent()
        } else {
            trackActionClick(item)
        }
        // Unlike the other handlers, there is no blank check on the code, so the result depends
        // only on getFeatureEnabled for whatever code the item carries.
        if (killSwitch.getFeatureEnabled(item.killSwitchCode)) {
            navigationEvent.value = SingleEvent(LaunchPaymentMethods)
        } else {
            navigationEvent.value = SingleEvent(LaunchContactUs)
        }
    }

    fun onItemSelected(item: CoverageAndCostsPremiumBillItemState, isFssoLaunch: Boolean) {
        kaiserDeviceLog.i(TAG, "onItemSelected(): PremiumBillPay is Clicked")
        // viewType picks the analytics label. Until it is set to DismissEvent, it keeps its
        // RefreshEvent default and the click is logged as coverage & costs.
        if (viewType == CoverageAndCostsEvent.DismissEvent) {
            analyticsManager.recordClickEvent("premium billing:billing & claims:pay premium bill")
        } else {
            analyticsManager.recordClickEvent("premium billing:coverage & costs:pay premium bill")
        }
        if (killSwitch.getFeatureEnabled(item.killSwitchCode)) {
            if (isFssoLaunch) {
                // A null targetLabel becomes an empty web view title.
                navigationEvent.value = SingleEvent(LaunchFssoWebView(item.targetLabel.orEmpty(), getPremiumBillingSummaryUrl(), item.analyticsTag))
            } else {
                navigationEvent.value = SingleEvent(LaunchPremiumBillPay(R.string.premium_billpay_title, true))
            }
        } else {
            navigationEvent.value = SingleEvent(LaunchContactUs)
        }
    }

    fun onItemSelected(item: InfoBannerItemState) {
        kaiserDeviceLog.i(TAG, "onItemSelected(): ${item.buttonText} is Clicked")
        navigationEvent.value = when {
            // The kill switch is checked before matching the code, so a disabled known code also
            // goes to Contact Us. Any enabled code not listed below opens the privacy notice.
            !killSwitch.getFeatureEnabled(item.killSwitchCode) -> SingleEvent(LaunchContactUs)
            item.killSwitchCode == "MMC_BAC" -> {
                analyticsManager.recordClickEvent("banner for view billing & claims:benefits & coverage:view billing & claims")
                SingleEvent(LaunchAutoPay)
            }
            item.killSwitchCode == "MMC_CAB" -> {
                analyticsManager.recordClickEvent("banner for view benefits & coverage:billing & claims:view benefits & coverage")
                SingleEvent(LaunchBillingStatement)
            }
            item.killSwitchCode == "MMC_WBC" -> {
                analyticsManager.recordClickEvent("wellness benefits:benefits & coverage:click explore")
                SingleEvent(LaunchSecureWebView(item.targetLabel.orEmpty(), item.target, item.analyticsTag, "", item.name, getSelectedProxyRelId(), true))
            }
            item.killSwitchCode == "MMC_MFA" -> {
                analyticsManager.recordClickEvent("mfa:billing and claims:launch mfa")
                SingleEvent(LaunchInAppBrowser(item.target))
            }
            // The billing and payment category is fetched at click time and passed into the launch
            // action. MMC_DDR and MMC_HPB record no click event.
            item.killSwitchCode == "MMC_DDR" -> SingleEvent(LaunchBillingAndPaymentNotificationPref(dueDateReminderUseCase.fetchDueDateBillingAndPaymentCategory()))
            // Same target as MMC_WBC, but the last flag is false and the title is item.name
            // instead of targetLabel.
            item.killSwitchCode == "MMC_HPB" -> SingleEvent(LaunchSecureWebView(item.name, item.target, item.analyticsTag, "", item.name, getSelectedProxyRelId(), false))
            else -> SingleEvent(LaunchPrivacyNotice)
        }
    }

    fun onItemSelected(context: Context, item: CoverageAndCostDeductibleTrackerItemState) {
        kaiserDeviceLog.i(TAG, "onItemSelected(): View Progress Details is Clicked")
        val featureName = WebViewFeature.DeductibleTracker.path
        navigationEvent.value = if (killSwitch.getFeatureEnabled(item.killSwitchCode)) {
            analyticsManager.recordClickEvent("How Your Plan Works")
            // The title comes from a string resource, which is why this overload takes a Context.
            val viewProgressDetails = context.getString(R.string.how_your_plan_works_web_view_title)
            SingleEvent(LaunchSecureWebView(viewProgressDetails, item.target, item.analyticsTag, null, featureName, getSelectedProxyRelId()))
        } else {
            SingleEvent(LaunchContactUs)
        }
    }

    fun fetchPendingClaimSummary() {
        if (isEligibleForPendingClaims()) {
            loadPendingClaimSummary()
        } else {
            kaiserDeviceLog.i(TAG, "fetchPendingClaimSummary(): User is ineligible for Pending Claims summary")
        }
    }

    fun loadPremiumBillingData() {
        // Accounts with view-and-pay premium bills take that path first. Non-migrated premium bill
        // handling runs only when the first check fails.
        if (hasViewAndPayPremiumBills()) {
            fetchPremiumBillData()
        } else if (isEligibleForNonMigratedPremiumBill()) {
            kaiserDeviceLog.i(TAG, "loadPremiumBillingData(): User is eligible for Non Migrated Premium Bill")
            processPremiumBillForNonMigratedMembers()
        } else {
            kaiserDeviceLog.i(TAG, "loadPremiumBillingData(): User is not eligible for Premium Bill Info")
        }
    }

    companion object {
        const val TAG = "Coverage & Costs:CoverageAndCostsViewModel"
    }
}
