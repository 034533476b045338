/*
 * Holds the payment-history sort-and-filter sheet's choices and custom date inputs as immutable
 * state, and derives the sheet's display decisions from them. The date check feeds the
 * apply-button rule, which in turn picks the apply button's drawable. The error flags pick the
 * date field borders. The last-year label is built from the current relative dates.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import android.content.Context
import org.kp.m.billpay.R
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.domain.isNotKpBlank

data class MedicalPaymentHistoryBottomSheetViewState(
    val isNewestDateSelected: Boolean = false,
    val isOldestDateSelected: Boolean = false,
    val isAmountLowestSelected: Boolean = false,
    val isAmountHighestSelected: Boolean = false,
    val isYearToDateSelected: Boolean = false,
    val isLast30DaysSelected: Boolean = false,
    val isLast90DaysSelected: Boolean = false,
    val isLastYearSelected: Boolean = false,
    val isCustomRangeSelected: Boolean = false,
    val isAllDatesSelected: Boolean = false,
    val isShowStartDateError: Boolean = false,
    val startDate: String = "",
    val isShowEndDateError: Boolean = false,
    val endDate: String = "",
    private val isResetClicked: Boolean = false,
    private val isFilterSelected: Boolean = false,
    private val isApplyButtonEnabled: Boolean = false,
    val shouldDisplayBillTypeFilter: Boolean = false,
    val isAllBillTypesSelected: Boolean = false,
    val isMedicalBillTypesSelected: Boolean = false,
    val isPremiumBillTypesSelected: Boolean = false,
) {
    /**
     * True only when neither date error flag is set and both date strings pass isNotKpBlank, so a
     * shown error or an unfilled date keeps a custom range invalid.
     */
    fun isDateRangeValid(): Boolean {
        return !isShowStartDateError && !isShowEndDateError
            && startDate.isNotKpBlank() && endDate.isNotKpBlank()
    }

    /**
     * With a custom range, the enabled flag also needs valid dates. Otherwise a reset after a
     * filter choice enables apply on its own: with isApplyButtonEnabled false and both
     * isFilterSelected and isResetClicked true, the result is true.
     */
    fun isApplyButtonEnable(): Boolean {
        return if (isCustomRangeSelected) {
            isApplyButtonEnabled && isDateRangeValid()
        } else {
            isApplyButtonEnabled || (isFilterSelected && isResetClicked)
        }
    }

    fun startDateBackgroundResource() =
        if (isShowStartDateError) R.drawable.background_rectangle_error_border
        else R.drawable.background_rectangle_border

    fun endDateBackgroundResource() =
        if (isShowEndDateError) R.drawable.background_rectangle_error_border
        else R.drawable.background_rectangle_border

    /**
     * Uses the same rule as isApplyButtonEnable, so the button's look always matches whether it is
     * enabled.
     */
    fun applyBackgroundResource() =
        if (isApplyButtonEnable()) R.drawable.view_blue_round_rect
        else R.drawable.filter_apply_round_button_disable

    /**
     * Returns false only when newest date, year to date and all bill types are all selected; any
     * other choice gives true.
     */
    fun showHideReset(): Boolean {
        return !isNewestDateSelected || !isYearToDateSelected || !isAllBillTypesSelected
    }

    /**
     * Fills the last_year string with the year taken from RelativeDates.lastYear.
     */
    fun getLastYearText(context: Context): String {
        return context.getString(R.string.last_year, RelativeDates.lastYear.year)
    }
}
