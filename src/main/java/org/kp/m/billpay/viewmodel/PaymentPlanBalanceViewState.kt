/*
 * Holds the payment plan screen's state: the formatted totals plus the autopay and manual rows,
 * each of which may be null.
 */
package org.kp.m.billpay.viewmodel

import org.kp.m.billpay.viewmodel.itemstate.PaymentPlanBalanceInfo
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PaymentPlanBalanceViewState(
    val paymentPlanBalance: PaymentPlanBalanceInfo?,
    val paymentPlanBalanceList: List<ViewTypeItem>?,
    val manualPaymentPlanBalanceList: List<ViewTypeItem>?
)
