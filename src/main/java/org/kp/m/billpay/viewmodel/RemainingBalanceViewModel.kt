/*
 * Shows remaining balance details passed in by the caller and loads no data. onCreate writes log,
 * trace, flow and screen-view records and then publishes the state; the label choice is left to
 * the view state. A pay-bills tap records a link-tap event and emits the navigate event.
 */
package org.kp.m.billpay.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.viewmodel.itemstate.RemainingBalanceDueInfo
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog

class RemainingBalanceViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val appFlow: AppFlow
) : BaseViewModel2<RemainingBalanceViewState, RemainingBalanceViewEvent>() {
    /**
     * Borrows the payment plan screen's parameter keys and "1" value, so link taps on both screens
     * are sent with the same parameter names.
     */
    private fun trackLinkTap(linkName: String, eventName: String) {
        val linkTrackParams = mutableMapOf<String, String>()

        linkTrackParams[PaymentPlanBalanceViewModel.KEY_LINK_NAME] = linkName
        linkTrackParams[PaymentPlanBalanceViewModel.KEY_LINK_TAP] = PaymentPlanBalanceViewModel.VALUE_ONE

        analyticsManager.recordEvent(eventName, linkTrackParams)
    }

    fun onCreate(remainingBalanceDueInfo: RemainingBalanceDueInfo, hasOnlyStatementCharges: Boolean) {
        kaiserDeviceLog.i(LOG_TAG, "onCreate(): Remaining Balance Screen")
        traceManager.reportAction("KPM - RemainingBalanceViewModel - onCreate")
        appFlow.recordFlow("BillPayRemBal", "BillPayRemBal", "OnCreate called")
        // The shorter "Latest Charges" label goes first and the longer screen path second, the
        // same order the payment plan screen uses for its values.
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            KEY_REMAINING_BALANCE_SCREEN_NAME,
            KEY_REMAINING_BALANCE_SCREEN
        )

        // The state is built straight from the arguments; hasOnlyStatementCharges later chooses
        // the balance label.
        mutableViewState.value = RemainingBalanceViewState(
            remainingBalanceDueInfo = remainingBalanceDueInfo,
            hasOnlyStatementCharges = hasOnlyStatementCharges
        )
    }

    fun onPayBillsClick() {
        kaiserDeviceLog.i(LOG_TAG, "onPayBillsClick(): Pay Bills Click")
        traceManager.reportAction("KPM - RemainingBalanceViewModel - onPayBillsClick")
        trackLinkTap(KEY_LC_PAY_BILLS, KEY_LC_PAY_BILLS_EVENT_NAME)
        // Emitted after the link tap is recorded, so the analytics event goes out before
        // navigation.
        mutableViewEvents.value = SingleEvent(RemainingBalanceViewEvent.NavigateToPayBills)
    }

    companion object {
        const val KEY_LC_PAY_BILLS = "SBOBillPay: LatestCharges: Pay Bills"
        const val KEY_LC_PAY_BILLS_EVENT_NAME = "SBOBillPay:LatestChargesPayBills"
        const val KEY_REMAINING_BALANCE_SCREEN_NAME = "SBO Bill Pay: Latest Charges"
        const val KEY_REMAINING_BALANCE_SCREEN = "SBOBillPay: Latest Charges: Remaining Balance Due Screen"
        private const val LOG_TAG = "BillPay:RemainingBalanceViewModel"
    }
}
