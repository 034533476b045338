/*
 * Holds the medical payment history screen's state: loading and failure flags, the list items, the
 * date range text, and the chosen sort and date filter. From these values it derives which parts
 * of the screen are visible and which localized labels to show. The derived properties are
 * computed when an instance is built, so a copy() with new values recomputes them.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import android.content.Context
import org.kp.m.billpay.R
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.DateFilter.AllDates
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.DateFilter.CustomDateFilter
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.DateFilter.DateRange
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.DateFilter.Last30Days
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.DateFilter.Last90Days
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.DateFilter.LastYear
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.SortCriteria
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.view.itemstate.ViewTypeItem

data class MedicalPaymentHistoryViewState(
    val isLoading: Boolean = true,
    val paymentHistoryList: List<ViewTypeItem> = emptyList(),
    val noResultsFound: Boolean = false,
    val isPaymentHistoryFailed: Boolean = false,
    val totalAmount: String? = "",
    val fromDate: String = "",
    val toDate: String = "",
    val filterCriteria: PaymentHistoryCriteria.DateFilter = PaymentHistoryCriteria.DateFilter.DateRange,
    val sortCriteria: PaymentHistoryCriteria.SortCriteria = PaymentHistoryCriteria.SortCriteria.DateNewest,
    val isSortApplied: Boolean = false,
    val isFilterApplied: Boolean = false,
    val hasPaymentRecords: Boolean = true
) {
    /**
     * The sort and filter controls appear only once loading has finished without failure and the
     * user has any records at all. For example, isLoading=false, isPaymentHistoryFailed=false and
     * hasPaymentRecords=true shows them, while a true isLoading hides them whatever the other
     * flags are.
     */
    val showSortAndFilterOption = !isLoading && !isPaymentHistoryFailed && hasPaymentRecords
    /**
     * This depends only on the list, not on the loading or failure flags, so a state still marked
     * loading shows the summary if it already has items.
     */
    val showPaymentHistorySummary = paymentHistoryList.isNotEmpty()

    fun isSortAndFilterPreferenceApplied() = isSortApplied || isFilterApplied

    /**
     * Picks the message by priority. Having no records at all comes first, then any applied sort
     * or filter, and last the default message formatted with fromDate and toDate. For example,
     * hasPaymentRecords=true with isFilterApplied=true gives the generic no-payment text, and the
     * dates are not shown.
     */
    fun fetchNoResultsLabel(
        context: Context
    ): String {
        return if (!hasPaymentRecords) {
            context.getString(R.string.no_payment_record)
        } else if (isSortApplied || isFilterApplied) {
            context.getString(R.string.payment_history_no_payment)
        } else {
            context.getString(
                R.string.medical_payment_history_no_results,
                fromDate,
                toDate
            )
        }
    }

    /**
     * CustomDateFilter and DateRange both format the label from this state's fromDate and toDate,
     * not from CustomDateFilter's own startDate and endDate. LastYear fills in the year taken from
     * RelativeDates.lastYear.
     */
    fun getSelectedFilterCriteriaLabel(): TextResource = when (filterCriteria) {
        is Last30Days -> TextResource.fromStringId(R.string.last_30_days)
        is Last90Days -> TextResource.fromStringId(R.string.last_90_days)
        is LastYear -> TextResource.fromFormattedStringId(
            R.string.last_year,
            arrayOf(RelativeDates.lastYear.year)
        )

        is CustomDateFilter -> TextResource.fromFormattedStringId(
            R.string.medical_payment_history_date_range,
            arrayOf(fromDate, toDate)
        )

        is DateRange -> TextResource.fromFormattedStringId(
            R.string.medical_payment_history_date_range,
            arrayOf(fromDate, toDate)
        )

        is AllDates -> TextResource.fromStringId(R.string.all_dates)
    }.exhaustive

    /**
     * Each of the four sort orders maps to a fixed string with no format arguments.
     */
    fun getSelectedSortCriteriaLabel(): TextResource = when (sortCriteria) {
        is SortCriteria.DateNewest -> TextResource.fromStringId(R.string.date_newest)
        is SortCriteria.DateOldest -> TextResource.fromStringId(R.string.date_oldest)
        is SortCriteria.AmountHighest -> TextResource.fromStringId(R.string.amount_highest)
        is SortCriteria.AmountLowest -> TextResource.fromStringId(R.string.amount_lowest)
    }.exhaustive
}
