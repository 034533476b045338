/*
 * Defines the closed set of bill-pay navigation events a view model can emit. Most are
 * parameterless singletons. Two carry data: a notification-preference category string, and
 * remaining-balance details with a flag for whether only statement charges apply.
 */
package org.kp.m.billpay.viewmodel

import org.kp.m.billpay.viewmodel.itemstate.RemainingBalanceDueInfo

sealed class BillPayNavigation {
    object NavigateToBillPayHome : BillPayNavigation()
    object NavigateToBillPayReview : BillPayNavigation()
    data class NavigateToBillingAndPaymentNotificationPref(val category: String) : BillPayNavigation()
    object NavigateToBillPayHelp : BillPayNavigation()
    object NavigateToPaymentHistory : BillPayNavigation()
    object NavigateToPaymentPlan : BillPayNavigation()
    data class NavigateToRemainingBalance(
        val remainingBalanceDueInfo: RemainingBalanceDueInfo,
        val hasOnlyStatementCharges: Boolean
    ) : BillPayNavigation()

    object NavigateToBillPaySettings : BillPayNavigation()
    object NavigateToBillPayConfirmation : BillPayNavigation()
    object NavigateToBillPayReceipt : BillPayNavigation()
    object NavigateToNotificationSettings : BillPayNavigation()
}
