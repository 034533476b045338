/*
 * Closed set of payment history dialog events: opening a date picker for either bound with a
 * selected date, or carrying sort and date filter criteria.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class PaymentHistoryDialogEvent : ViewModelMarker {
    data class OpenDatePickerDialog(val isStartDate: Boolean, val selectedDate: Long) : PaymentHistoryDialogEvent()
    data class SortAndFilterCriteria(val sortCriteria: PaymentHistoryCriteria.SortCriteria, val filterCriteria: PaymentHistoryCriteria.DateFilter) : PaymentHistoryDialogEvent()
}
