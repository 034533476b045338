/*
 * Shows the balance on payment plans by reading the current balance from the billing use case when
 * the screen is created, formatting the plan total and splitting the scheduled payments into an
 * autopay list and a manual list. onCreate must run first: its subscription calls
 * buildPaymentPlanBalance and then mapBalanceItems, and publishes one view state from both
 * results. The subscription is kept in the shared disposables. Every step also writes log, trace
 * and app-flow records. A tap on manage plans records a link-tap event and then emits a view
 * event.
 */
package org.kp.m.billpay.viewmodel

import android.content.Context
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.BillPayUtils
import org.kp.m.billpay.data.model.mychart.fetchScheduledPaymentInfo
import org.kp.m.billpay.data.model.mychart.sortAndFormatBills
import org.kp.m.billpay.data.model.mychart.MyChartBillPayModel
import org.kp.m.billpay.usecase.BillingUseCase
import org.kp.m.billpay.viewmodel.itemstate.PaymentPlanBalanceInfo
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog

class PaymentPlanBalanceViewModel(
    private val billPayUseCase: BillingUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val appFlow: AppFlow
) : BaseViewModel2<PaymentPlanBalanceViewState, BillPayViewState>() {
    /**
     * Makes one scheduled-payment list and sorts and formats it twice: autoPaySetupOnly true gives
     * medicalBalances (autopay bills), false gives the manual list. If balanceSummary is missing,
     * the null plan balance still goes to getFormattedAmount.
     */
    private fun buildPaymentPlanBalance(context: Context, result: MyChartBillPayModel): PaymentPlanBalanceInfo {
        val scheduledPaymentInfoList = result.fetchScheduledPaymentInfo(context, kaiserDeviceLog)
        val paymentPlansBalanceRaw = result.myChartAccountSummaryResponse.balanceSummary?.balanceOnPaymentPlan
        val paymentPlansBalance: String = BillPayUtils.getFormattedAmount(paymentPlansBalanceRaw, kaiserDeviceLog)
        val medicalBalances = scheduledPaymentInfoList.sortAndFormatBills(context, autoPaySetupOnly = true)
        val manualPaymentPlanBalance = scheduledPaymentInfoList.sortAndFormatBills(context, autoPaySetupOnly = false)
        return PaymentPlanBalanceInfo(paymentPlansBalance, medicalBalances, manualPaymentPlanBalance)
    }

    // Wraps each bill's info in a payment plan balance list item
    private fun mapBalanceItems(items: List<MedicalBillsItemState>?) = items?.map {
        // Copies every field into a new info item rather than reusing the source item; a null
        // input list gives null, not an empty list.
        PaymentPlanBalanceItemState(
            medicalBillsInfoItemState = MedicalBillsInfoItemState(
                medicalBillType = it.medicalBillsInfoItemState.medicalBillType,
                billAmountDueDate = it.medicalBillsInfoItemState.billAmountDueDate,
                lastPaymentDate = it.medicalBillsInfoItemState.lastPaymentDate,
                billAmount = it.medicalBillsInfoItemState.billAmount,
                paymentBalance = it.medicalBillsInfoItemState.paymentBalance,
                showSepator = it.medicalBillsInfoItemState.showSepator,
                isPastDue = it.medicalBillsInfoItemState.isPastDue,
                isAutoPaySetup = it.medicalBillsInfoItemState.isAutoPaySetup
            )
        )
    }

    /**
     * Sends the link name and a tap flag of "1" as event parameters under the given event name.
     */
    private fun trackLinkTap(linkName: String, eventName: String) {
        val linkTrackParams = mutableMapOf<String, String>()

        // Set value for Link Tap Tracking
        linkTrackParams[KEY_LINK_NAME] = linkName
        linkTrackParams[KEY_LINK_TAP] = VALUE_ONE

        analyticsManager.recordEvent(eventName, linkTrackParams)
    }

    private fun trackScreenView() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            KEY_PAYMENT_PLANS_SCREEN,
            KEY_PAYMENT_PLANS_SCREEN_NAME
        )
    }

    /**
     * The context is held by the success callback and used only when the balance result arrives.
     */
    fun onCreate(context: Context) {
        traceManager.reportAction("KPM - PaymentPlanBalanceViewModel - onCreate")
        appFlow.recordFlow("BillPayPayBal", "BillPayPayBal", "OnCreate called")
        appFlow.recordFlow("BillPayPayBal", "BillPayPayBal", "Load Current Balance -> From Local Started")

        // Adding the subscription to disposables ties its lifetime to this view model.
        disposables.add(
            billPayUseCase.currentBalance
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { result ->
                        when (result) {
                            is DataResult.Success -> {
                                kaiserDeviceLog.i(LOG_TAG, "onCreate(): Current Balance call is successful: $result")
                                traceManager.reportAction(
                                    "KPM - PaymentPlanBalanceViewModel - onCreate - Current Balance call is successful"
                                )
                                appFlow.recordFlow(
                                    "BillPayPayBal",
                                    "BillPayPayBal",
                                    "Load Current Balance -> From Local Success"
                                )
                                val paymentPlanBalanceInfo =
                                    buildPaymentPlanBalance(context, result.data)

                                // Both lists come from the same info object, so the totals and the
                                // rows shown always match one balance result.
                                mutableViewState.value = PaymentPlanBalanceViewState(
                                    paymentPlanBalance = paymentPlanBalanceInfo,
                                    paymentPlanBalanceList = mapBalanceItems(paymentPlanBalanceInfo.medicalBalances),
                                    manualPaymentPlanBalanceList = mapBalanceItems(paymentPlanBalanceInfo.manualPaymentPlanBalance)
                                )
                            }
                            else -> {}
                        }
                    },
                    { error ->
                        kaiserDeviceLog.e(LOG_TAG, "onCreate(): Failed load payment plan balance", error)
                        // A failure is only logged, traced and flow-recorded; no state or event is
                        // sent, so the screen keeps whatever it showed before.
                        traceManager.reportAction(
                            "KPM - PaymentPlanBalanceViewModel - onCreate - Failed to load payment plan balance"
                        )
                        appFlow.recordFlow(
                            "BillPayPayBal",
                            "BillPayPayBal",
                            "Load Current Balance -> From Local Failed"
                        )
                    }
                )
        )
        // Runs right after subscribing, whatever the load result, and may run before the balance
        // arrives.
        trackScreenView()
    }

    fun onManagePaymentPlanClick() {
        kaiserDeviceLog.i(LOG_TAG, "onManagePaymentPlanClick(): Manage Payment Plan Click")
        traceManager.reportAction("KPM - PaymentPlanBalanceViewModel - onManagePaymentPlanClick")
        trackLinkTap(KEY_PPB_MANAGE_PLANS, KEY_PPB_MANAGE_PLANS_EVENT_NAME)
        // The manage-plan tap only emits the default bill pay state as an event.
        mutableViewEvents.value = SingleEvent(BillPayViewState.BillPayViewStateDefault)
    }

    /**
     * These constants are public because RemainingBalanceViewModel reuses the link-tap keys and
     * the "1" value.
     */
    companion object {
        const val KEY_PAYMENT_PLANS_SCREEN = "SBO Bill Pay: Payment Plans"
        const val KEY_PAYMENT_PLANS_SCREEN_NAME = "SBOBillPay: Payment Plans: Total Balance on Payment Plan Screen"
        const val KEY_LINK_NAME = "linkInfo_name"
        const val KEY_LINK_TAP = "linkInfo_tap"
        const val VALUE_ONE = "1"

        const val KEY_PPB_MANAGE_PLANS = "SBOBillPay: Payment Plans: Manage Payment Plans"
        const val KEY_PPB_MANAGE_PLANS_EVENT_NAME = "SBOBillPay:PaymentPlansManagePlans"
        private const val LOG_TAG = "BillPay:PaymentPlanBalanceViewModel"
    }
}
