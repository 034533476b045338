/*
 * Events the payment history view model sends to its screen: navigation targets, closing the
 * bottom sheet, refreshing the list and showing errors. All but one are data-free singletons,
 * compared by identity. The sort-and-filter bottom sheet event carries one flag, and as a data
 * class two instances with the same flag are equal.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class MedicalPaymentHistoryViewEvent : ViewModelMarker {
    object NavigateBack : MedicalPaymentHistoryViewEvent()

    object CloseBottomSheet : MedicalPaymentHistoryViewEvent()

    object ShowErrorDialog : MedicalPaymentHistoryViewEvent()

    /**
     * Navigate to bottom sheet
     *
     * @property isSortAndFilterPreferenceApplied is sort and filter preference applied
     */
    data class NavigateToSortAndFilterBottomSheet(val isSortAndFilterPreferenceApplied: Boolean) :
        MedicalPaymentHistoryViewEvent()

    object RefreshPaymentHistory : MedicalPaymentHistoryViewEvent()
    object NavigateToPaymentHistoryInfo : MedicalPaymentHistoryViewEvent()
    object NavigateToContactUs : MedicalPaymentHistoryViewEvent()
    object ShowNoInternetConnectionError : MedicalPaymentHistoryViewEvent()
    object NavigateToBillPayFaq : MedicalPaymentHistoryViewEvent()
}
