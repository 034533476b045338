/*
 * Backs the premium billing resource bottom sheet. Each tap becomes a trace action, a device log
 * line and an analytics click. Each link tap also posts a one-shot navigation event. A link
 * handler reads its URL from the build's environment configuration through the getters below. It
 * then wraps a PremiumBillingEvent in SingleEvent on mutableViewEvents, so the view consumes it
 * once. The close handler only records and posts no event. The class keeps no fields beyond the
 * injected collaborators, so the handlers can be called in any order.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

/**
 * The view state type is Any because this sheet posts only events and never sets state.
 */
class PremiumBillingResourceBottomSheetViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
) : BaseViewModel2<Any, PremiumBillingEvent>() {

    fun getPremiumBillingHelp() {
        traceManager.reportAction("KPM - PremiumBillingResourceBottomSheetViewModel - getPremiumBillingHelp Called")
        kaiserDeviceLog.i(TAG, "PremiumBillingResourceBottomSheetViewModel - getPremiumBillingHelp called")
        analyticsManager.recordClickEvent(PREMIUM_BILLING_PREMIUM_BILLING_HELP)
        // The URL is read at tap time, so it reflects the environment configuration current at
        // that moment.
        mutableViewEvents.value = SingleEvent(PremiumBillingEvent.LaunchPremiumBillingHelp(getPremiumBillingHelpUrl()))
    }

    fun viewCoverageSummary() {
        traceManager.reportAction("KPM - PremiumBillingResourceBottomSheetViewModel - viewCoverageSummary Called")
        kaiserDeviceLog.i(TAG, "PremiumBillingResourceBottomSheetViewModel - viewCoverageSummary called")
        analyticsManager.recordClickEvent(PREMIUM_BILLING_COVERAGE_SUMMARY)
        mutableViewEvents.value = SingleEvent(PremiumBillingEvent.LaunchCoverageSummary(getCoverageSummaryUrl()))
    }

    fun viewLatestPremiumCharges() {
        traceManager.reportAction("KPM - PremiumBillingResourceBottomSheetViewModel - viewLatestPremiumCharges Called")
        kaiserDeviceLog.i(TAG, "PremiumBillingResourceBottomSheetViewModel - viewLatestPremiumCharges called")
        analyticsManager.recordClickEvent(PREMIUM_BILLING_LATEST_PREMIUM_STATEMENT)
        // Unlike the other links, this event carries no URL, so the view decides what to open.
        mutableViewEvents.value = SingleEvent(PremiumBillingEvent.LaunchLatestPremiumCharges)
    }

    fun viewPremiumPaymentHistory() {
        traceManager.reportAction("KPM - PremiumBillingResourceBottomSheetViewModel - viewPremiumPaymentHistory Called")
        kaiserDeviceLog.i(TAG, "PremiumBillingResourceBottomSheetViewModel - viewPremiumPaymentHistory called")
        analyticsManager.recordClickEvent(PREMIUM_BILLING_PREMIUM_PAYMENT_HISTORY)
        mutableViewEvents.value = SingleEvent(PremiumBillingEvent.LaunchPremiumPaymentHistory(getPremiumPaymentHistoryUrl()))
    }

    /**
     * Only records the action; no event is posted, so this does not itself dismiss the sheet.
     */
    fun onCloseButtonClick() {
        traceManager.reportAction("KPM - PremiumBillingResourceBottomSheetViewModel - onCloseButtonClick Called")
        kaiserDeviceLog.i(TAG, "PremiumBillingResourceBottomSheetViewModel - onCloseButtonClick called")
        analyticsManager.recordClickEvent(PREMIUM_BILLING_CLOSED_MODAL_SHEET)
    }

    /**
     * Each getter reads straight through to the environment configuration, with no caching or
     * fallback.
     */
    fun getCoverageSummaryUrl(): String = buildConfiguration.environmentConfiguration.premiumCoverageSummaryUrl
    fun getPremiumPaymentHistoryUrl(): String = buildConfiguration.environmentConfiguration.premiumBillingHistoryUrl
    fun getPremiumBillingHelpUrl(): String = buildConfiguration.environmentConfiguration.premiumBillingHelpWebUrl

    companion object {
        /**
         * Each analytics click name has the prefix "premium billing:billing & claims:" followed by
         * the action taken.
         */
        private const val TAG = "Coverage & Costs:PremiumBillingResourceBottomSheetViewModel"
        private const val PREMIUM_BILLING_PREMIUM_BILLING_HELP =
            "premium billing:billing & claims:get help with premium bills"
        private const val PREMIUM_BILLING_COVERAGE_SUMMARY =
            "premium billing:billing & claims:view coverage summary"
        private const val PREMIUM_BILLING_LATEST_PREMIUM_STATEMENT =
            "premium billing:billing & claims:view latest premium billing statement"
        private const val PREMIUM_BILLING_PREMIUM_PAYMENT_HISTORY =
            "premium billing:billing & claims:view premium payment history"
        private const val PREMIUM_BILLING_CLOSED_MODAL_SHEET =
            "premium billing:billing & claims:close modal sheet"
    }
}
