/*
 * Closed set of payment history navigation targets: going back, or opening premium payment history
 * at a given URL.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class PaymentHistoryNavigation : ViewModelMarker {
    object NavigateBack : PaymentHistoryNavigation()
    data class NavigateToPremiumPaymentHistory(val url: String) : PaymentHistoryNavigation()
}
