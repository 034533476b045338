/*
 * Backs the payment history info screen. onCreate logs, reports a trace action and records an app
 * flow step, then publishes a view state built from the locally stored migration status. Each
 * click handler logs and traces the same way, then emits a one-shot navigation event: either to
 * the premium billing history URL or back. onCreate must run before the view reads the state,
 * since nothing else here sets it.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.paymenthistory.usecase.PaymentHistoryUseCase
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class GetMoreInfoViewModel(
    private val paymentHistoryUseCase: PaymentHistoryUseCase,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val appFlow: AppFlow
) : BaseViewModel2<PremiumBillPaymentsInfoState, PaymentHistoryNavigation>() {

    fun onCreate() {
        kaiserDeviceLog.i(TAG, "onCreate(): Payment History Get More Info Screen")
        traceManager.reportAction("APP - GetMoreInfoViewModel - onCreate")
        appFlow.recordFlow("PaymentHstrInfo", "PaymentHstrInfo", "OnCreate called")
        mutableViewState.value = PremiumBillPaymentsInfoState(
            paymentHistoryUseCase.getMigrationStatusFromLocalRepo()
        )
    }

    fun onPremiumPaymentHistoryClick() {
        kaiserDeviceLog.i(TAG, "onPremiumPaymentHistoryClick(): Premium Payment History Click")
        traceManager.reportAction("APP - GetMoreInfoBottomSheetViewModel - onPremiumPaymentHistoryClick called")
        // The URL is read from the environment configuration at click time, so it follows whatever
        // environment is current.
        mutableViewEvents.value = SingleEvent(PaymentHistoryNavigation.NavigateToPremiumPaymentHistory(buildConfiguration.environmentConfiguration.premiumBillingHistoryUrl))
    }

    fun onContactMemberServicesClick() {
        kaiserDeviceLog.i(TAG, "onContactMemberServicesClick(): Contact Member Services Click")
        traceManager.reportAction("APP - GetMoreInfoBottomSheetViewModel - onContactMemberServicesClick called")
        // Contacting member services only emits a back navigation; no destination or contact
        // detail is passed.
        mutableViewEvents.value = SingleEvent(PaymentHistoryNavigation.NavigateBack)
    }

    companion object {
        private const val TAG = "BillPay:GetMoreInfoViewModel"
    }
}
