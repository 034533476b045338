/*
 * Groups the user's chosen sort order, date filter and bill type filter. The defaults (newest
 * first, DateRange, all bill types) match the view state's own defaults for sort and filter.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.BillTypeFilter
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.DateFilter
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.SortCriteria

data class SortAndFilterPreference(
    val sortPreference: SortCriteria = SortCriteria.DateNewest,
    val filterPreference: DateFilter = DateFilter.DateRange,
    val billTypeFilterPreference: BillTypeFilter = BillTypeFilter.AllBillTypes
)
