/*
 * Drives a payment-history sort and filter bottom sheet. It restores saved sort, date and
 * bill-type preferences into a view state, updates that state as the user picks options or types
 * dates, and emits one-off events to apply criteria or open a date picker. initSortView must run
 * first, because it seeds mutableViewState and records appliedViewState, the snapshot that later
 * states are compared against. Most selection handlers go through postViewStateIfChanged, which
 * enables the apply button only when the new state differs from that snapshot. Typed dates are
 * truncated, given slashes and validated before the start and end error flags and the range check
 * are updated.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import androidx.lifecycle.MutableLiveData
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.paymenthistory.usecase.PaymentHistoryUseCase
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.DateFilter
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryCriteria.SortCriteria
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.time.datetimeformats.DateTimeFormats.MonthDayYear
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.isBeforeThanEqualDay
import org.kp.m.core.time.zoneddatetime.isInDateTimeRange
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The view state and dialog event types are fixed here as BaseViewModel2's type arguments, and
 * mutableViewState and mutableViewEvents come from that base class.
 */
class PaymentHistoryViewModel(
    private val paymentHistoryUseCase: PaymentHistoryUseCase,
    private val featureAccessManager: AccessLevelProvider,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : BaseViewModel2<MedicalPaymentHistoryBottomSheetViewState, PaymentHistoryDialogEvent>() {

    companion object {
        /**
         * Prefix for every log line written through kaiserDeviceLog.
         */
        private const val TAG = "BillPay:MedicalPaymentHistoryBottomSheetViewModel"
        /**
         * Months with fewer than 31 days, listed with and without a leading zero where one
         * applies; February also gets its own checks in isValidDateInRange.
         */
        private val monthsWithFewerDays = listOf("2", "02", "4", "04", "6", "06", "9", "09", "11")
    }

    /**
     * Kept from initSortView so that onResetClicked can restore the same isFilterSelected value.
     */
    var sortFlag: Boolean = false
    /**
     * Snapshot of the state as restored by initSortView; hasStateChanged compares against it, so
     * the apply button turns on only after the user moves away from the saved preferences.
     */
    var appliedViewState = MutableLiveData<MedicalPaymentHistoryBottomSheetViewState?>()

    fun isEnhancedHistoryAvailable(): Boolean {
        // && short-circuits, so the local migration status is read only when the feature is
        // granted.
        return isPaymentHistoryEnhancementEnabled() && paymentHistoryUseCase.getMigrationStatusFromLocalRepo()
    }

    fun initSortView(sortFlag: Boolean) {
        this.sortFlag = sortFlag
        kaiserDeviceLog.i(TAG, "initSortView(): Medical Bills Payment History Bottom Sheet")
        appFlow.recordFlow(
            "PaymentHstrSnF",
            "PaymentHstrSnF", "OnCreate called"
        )
        // The order below matters: applySortPreference replaces the whole state, so it must run
        // before the default dates are copied in. applyFilterPreference must run after them so
        // that a saved custom range overwrites the year-to-date defaults.
        val savedPreference = paymentHistoryUseCase.fetchSortAndFilterPreferenceFromLocal()
        applySortPreference(savedPreference.sortPreference)
        mutableViewState.value = mutableViewState.value?.copy(
            startDate = getDefaultStartDate(),
            endDate = getToday(),
            isFilterSelected = sortFlag,
            shouldDisplayBillTypeFilter = isEnhancedHistoryAvailable()
        )
        applyFilterPreference(savedPreference.filterPreference)
        applyBillTypePreference(savedPreference.billTypeFilterPreference)
        // The snapshot is taken before posting, so the next postViewStateIfChanged compares the
        // state with itself and leaves the apply button disabled on open.
        appliedViewState.value = mutableViewState.value
        postViewStateIfChanged(mutableViewState.value)
    }

    // Each sort preference starts from a fresh view state
    private fun applySortPreference(sortPreference: PaymentHistoryCriteria.SortCriteria) {
        when (sortPreference) {
            is SortCriteria.DateNewest -> {
                mutableViewState.value = MedicalPaymentHistoryBottomSheetViewState(isNewestDateSelected = true)
            }
            is SortCriteria.DateOldest -> {
                mutableViewState.value = MedicalPaymentHistoryBottomSheetViewState(isOldestDateSelected = true)
            }
            is SortCriteria.AmountHighest -> {
                mutableViewState.value = MedicalPaymentHistoryBottomSheetViewState(isAmountHighestSelected = true)
            }
            is SortCriteria.AmountLowest -> {
                mutableViewState.value = MedicalPaymentHistoryBottomSheetViewState(isAmountLowestSelected = true)
            }
        }.exhaustive
    }

    /**
     * Each branch sets only its own flag on top of the state built in initSortView. DateRange maps
     * to the year-to-date option, and only CustomDateFilter brings its own start and end dates. If
     * the state were null, each ?.copy would leave it null.
     */
    private fun applyFilterPreference(filterPreference: PaymentHistoryCriteria.DateFilter) {
        when (filterPreference) {
            is DateFilter.DateRange -> {
                mutableViewState.value = mutableViewState.value?.copy(
                    isYearToDateSelected = true
                )
            }
            is DateFilter.Last30Days -> {
                mutableViewState.value = mutableViewState.value?.copy(
                    isLast30DaysSelected = true
                )
            }
            is DateFilter.Last90Days -> {
                mutableViewState.value = mutableViewState.value?.copy(
                    isLast90DaysSelected = true
                )
            }
            is DateFilter.LastYear -> {
                mutableViewState.value = mutableViewState.value?.copy(
                    isLastYearSelected = true
                )
            }
            is DateFilter.CustomDateFilter -> {
                mutableViewState.value = mutableViewState.value?.copy(
                    isCustomRangeSelected = true, startDate = filterPreference.startDate,
                    endDate = filterPreference.endDate
                )
            }
            is DateFilter.AllDates -> {
                mutableViewState.value = mutableViewState.value?.copy(
                    isAllDatesSelected = true
                )
            }
        }.exhaustive
    }

    /**
     * AllBillTypes is the only case handled, so a restored state can only mark the all-bill-types
     * option.
     */
    private fun applyBillTypePreference(preferenceFilter: PaymentHistoryCriteria.BillTypeFilter) {
        when (preferenceFilter) {
            is PaymentHistoryCriteria.BillTypeFilter.AllBillTypes -> {
                mutableViewState.value = mutableViewState.value?.copy(
                    isAllBillTypesSelected = true
                )
            }
        }.exhaustive
    }

    /**
     * Any access level other than GRANTED counts as disabled.
     */
    fun isPaymentHistoryEnhancementEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.PAYMENT_HISTORY_ENHANCEMENT) ==
                FeatureAccessLevel.GRANTED
    }

    private fun getDefaultStartDate(): String {
        // withDayOfYear(1) keeps the current year, so this gives the first day of this year,
        // formatted with the same pattern that typed dates are parsed with.
        return RelativeDates.now.withDayOfYear(1)
            .format(DateTimeFormatter.ofPattern(MonthDayYear.MM_DD_YYYY_SLASH.text))
    }

    private fun getToday(): String {
        return RelativeDates.now.format(DateTimeFormatter.ofPattern(MonthDayYear.MM_DD_YYYY_SLASH.text))
    }

    fun onApplyButtonClick(viewState: MedicalPaymentHistoryBottomSheetViewState) {
        // Works from the state passed in rather than mutableViewState, and the bill-type selection
        // is not part of the emitted criteria.
        kaiserDeviceLog.i(TAG, "onApplyButtonClick(): Payment History Date apply button clicked")
        val selectedSortCriteria = getSortPreference(viewState)
        val selectedFilterCriteria = getDateRangePreference(viewState)
        mutableViewEvents.value = SingleEvent(
            PaymentHistoryDialogEvent.SortAndFilterCriteria(selectedSortCriteria, selectedFilterCriteria)
        )
    }

    fun onBillTypeItemSelected(
        isAllBillTypes: Boolean,
        isMedicalBills: Boolean,
        isPharmacyBills: Boolean
    ) {
        kaiserDeviceLog.i(TAG, "onBillTypeItemSelected(): Payment History Bill Type Item Selected")
        // As in the other selection handlers, the apply flag is cleared before
        // postViewStateIfChanged recomputes it, so the comparison with appliedViewState uses the
        // flag at false and not its previous value.
        postViewStateIfChanged(mutableViewState.value?.copy(
            isApplyButtonEnabled= false,
            isAllBillTypesSelected = isAllBillTypes,
            isMedicalBillTypesSelected = isMedicalBills,
            isPremiumBillTypesSelected = isPharmacyBills
        ))
    }

    /**
     * start and count describe the text edit and are used only by applyDateDivider to decide
     * whether a slash is added or a character dropped.
     */
    fun onDateChange(text: CharSequence?, start: Int, count: Int, isCustomStartDate: Boolean) {
        kaiserDeviceLog.i(TAG, "onDateChange(): on date changed")
        // The text is cut to 10 characters, then gets slash handling at length 2 (after the month)
        // and length 5 (after the day). For example, typing the second digit of "12" (start 1,
        // count 1) gives "12/".
        var newText  = truncateDateText(text.toString())
        newText = applyDateDivider(newText, 2, start, count)
        newText  = applyDateDivider(newText, 5, start, count)
        if(isCustomStartDate) {
            // True when the text is not a valid date, which is what updateStartDate expects as
            // isInvalidDate. That call writes the state directly and does not recompute the apply
            // button.
            val isCustomStartDateValid = isValidDate(newText).not()
            updateStartDate(isCustomStartDateValid,newText)
        } else {
            val isCustomEndDateValid = isValidDate(newText).not()
            updateEndDate(isCustomEndDateValid,newText)
        }
        // The range is checked only when both fields hold a full 10-character date and the start
        // date has no error. Otherwise the end error flag stays as set above.
        if (mutableViewState.value?.startDate?.length == 10
            && mutableViewState.value?.endDate?.length == 10 && mutableViewState.value?.isShowStartDateError != true
        ) {
            // The !! cannot fail here because the length checks above already required a non-null
            // state. The value is true only when the end date has no error and the range is valid,
            // so its negation becomes the shown end-date error.
            val isEndDateError = mutableViewState.value?.isShowEndDateError?.not()!!
                    .and(isDateRangeValid(mutableViewState.value?.startDate.toString(), mutableViewState.value?.endDate.toString()))
            postViewStateIfChanged(mutableViewState.value?.copy(
                isShowEndDateError = !isEndDateError, isApplyButtonEnabled = false))
        }
    }

    fun onDateItemSelected(
        isYearToDate: Boolean,
        isLast30Days: Boolean,
        isLast90Days: Boolean,
        isYearLast: Boolean,
        isCustomRange: Boolean,
        isAllDates: Boolean
    ) {
        kaiserDeviceLog.i(TAG, "onDateItemSelected(): Payment History Date range Item Selected")
        // The flags are copied as given; getDateRangePreference later picks the first true one in
        // its own order.
        postViewStateIfChanged(mutableViewState.value?.copy(
            isYearToDateSelected = isYearToDate,
            isLast30DaysSelected = isLast30Days,
            isLast90DaysSelected = isLast90Days,
            isLastYearSelected = isYearLast,
            isCustomRangeSelected = isCustomRange,
            isAllDatesSelected = isAllDates,
            isApplyButtonEnabled = false
        ))
    }

    fun onResetClicked() {
        kaiserDeviceLog.i(TAG, "onResetClicked(): Reset All filter to default")
        // Builds the defaults from scratch and assigns them directly, not through
        // postViewStateIfChanged, so isApplyButtonEnabled keeps the state type's default.
        // isFilterSelected reuses sortFlag from initSortView.
        mutableViewState.value = MedicalPaymentHistoryBottomSheetViewState(
            isNewestDateSelected = true, isYearToDateSelected = true,
            startDate = getDefaultStartDate(), endDate = getToday(),
            isResetClicked = true, isFilterSelected = sortFlag,
            shouldDisplayBillTypeFilter = isEnhancedHistoryAvailable(),
            isAllBillTypesSelected = true
        )
    }

    fun onSortByItemSelected(
        isNewestDate: Boolean, isOldestDate: Boolean,
        isAmountHighest: Boolean, isAmountLowest: Boolean,
    ) {
        kaiserDeviceLog.i(
            TAG, "onSortByItemSelected(): Payment History Item Selected" +
                    " $isNewestDate, $isOldestDate, $isAmountHighest, $isAmountLowest"
        )
        // The four sort flags are copied as given; getSortPreference resolves them when the user
        // applies.
        postViewStateIfChanged(mutableViewState.value?.copy(
            isNewestDateSelected = isNewestDate, isOldestDateSelected = isOldestDate,
            isAmountLowestSelected = isAmountLowest, isAmountHighestSelected = isAmountHighest,
            isApplyButtonEnabled = false
        ))
    }

    fun openDatePickerDialog(isStartDate: Boolean) {
        kaiserDeviceLog.i(
            TAG,
            "openDatePickerDialog(): Payment History Date picker selected is Start Date $isStartDate"
        )
        appFlow.recordFlow(
            "PaymentHstrSnF",
            "PaymentHstrSnF", "Payment History Date Picker Selected"
        )
        // The event carries the chosen field's current value in epoch milliseconds.
        mutableViewEvents.value = SingleEvent(
            PaymentHistoryDialogEvent.OpenDatePickerDialog(isStartDate, getSelectedDateMillis(isStartDate))
        )
    }

    private fun getSelectedDateMillis(isStartDate: Boolean): Long {
        // A null state or field becomes an empty string, which parseDateToMillis turns into the
        // current time.
        val selectedDate = if (isStartDate) mutableViewState.value?.startDate ?: "" else
            mutableViewState.value?.endDate ?: ""
        return parseDateToMillis(selectedDate)
    }

    private fun getSortPreference(viewState: MedicalPaymentHistoryBottomSheetViewState): PaymentHistoryCriteria.SortCriteria {
        // The first true flag wins in this order; if none is set, the result falls through to
        // AmountLowest.
        return when {
            viewState.isNewestDateSelected -> {
                PaymentHistoryCriteria.SortCriteria.DateNewest
            }
            viewState.isOldestDateSelected -> {
                PaymentHistoryCriteria.SortCriteria.DateOldest
            }
            viewState.isAmountHighestSelected -> {
                PaymentHistoryCriteria.SortCriteria.AmountHighest
            }
            else -> {
                PaymentHistoryCriteria.SortCriteria.AmountLowest
            }
        }
    }

    private fun getDateRangePreference(viewState: MedicalPaymentHistoryBottomSheetViewState): PaymentHistoryCriteria.DateFilter {
        // isCustomRangeSelected is never read. A custom filter is chosen whenever none of the five
        // preset flags is set, and it uses whatever start and end dates the state holds.
        return when {
            viewState.isYearToDateSelected -> DateFilter.DateRange
            viewState.isLast30DaysSelected -> DateFilter.Last30Days
            viewState.isLast90DaysSelected -> DateFilter.Last90Days
            viewState.isLastYearSelected -> DateFilter.LastYear
            viewState.isAllDatesSelected -> DateFilter.AllDates
            else -> DateFilter.CustomDateFilter(viewState.startDate, viewState.endDate)
        }
    }

    fun updateStartDate(isInvalidDate: Boolean, startDate: String) {
        kaiserDeviceLog.i(
            TAG,
            "updateStartDateError(): Invalid Start date entered $isInvalidDate $startDate"
        )
        // The text is stored even when it is invalid, so the field keeps what the user typed.
        mutableViewState.value = mutableViewState.value?.copy(isShowStartDateError = isInvalidDate, startDate = startDate)
    }

    fun updateEndDate(isInvalidDate: Boolean, endDate: String) {
        kaiserDeviceLog.i(TAG, "updateEndDateError(): Invalid End date entered $isInvalidDate $endDate")
        mutableViewState.value = mutableViewState.value?.copy(isShowEndDateError = isInvalidDate, endDate = endDate)
    }

    private fun truncateDateText(text: String): String {
        kaiserDeviceLog.i(TAG, "getTextValue(): $text")
        var newText = text
        // 10 is the length of a full month/day/year date: an 11-character entry loses its last
        // character, and shorter text comes back unchanged.
        if (newText.isNotEmpty() && newText.length >= 10) {
            newText = newText.substring(0, 10)
        }
        return newText
    }


    private fun isDateRangeValid(startDate: String, endDate: String): Boolean {
        // Stays false when either text is blank or fails to parse. Otherwise both dates must pass
        // isBeforeThanEqualDay against today, and the start must pass it against the end.
        var isValidDateRange = false
        val today = RelativeDates.now
        if (startDate.isNotKpBlank() && endDate.isNotKpBlank()) {
            val dateFormat = MonthDayYear.MM_DD_YYYY_SLASH
            val customStartDate = startDate.parseZonedDateTime(dateFormat)
            val customEndDate = endDate.parseZonedDateTime(dateFormat)
            if (customStartDate != null && customStartDate.isBeforeThanEqualDay(today)
                && customEndDate != null && customEndDate.isBeforeThanEqualDay(today)
                && customStartDate.isBeforeThanEqualDay(customEndDate)
            ) {
                isValidDateRange = true
            }
        }

        return isValidDateRange
    }

    // Adds or removes the "/" separator once the text reaches the given length
    private fun applyDateDivider(text: String, length: Int, start: Int, count: Int): String {
        kaiserDeviceLog.i(TAG, "manageDateDivider(): on manage divider text")
        // At the divider position, an edit starting at or past it, or inserting more characters
        // than its length, drops the last character; otherwise a slash is added. Deleting the
        // slash from "12/" leaves "12" with start 2, so the result is "1".
        return if (text.length == length) {
            if (count > length || start >= length) {
                text.dropLast(1)
            } else {
                "$text/"
            }
        } else text
    }

    private fun isValidDate(text: String): Boolean {
        var isValidDate = false
        // The text must match the pattern, then split on "/" into month, day and year, pass the
        // 31st-day check against monthsWithFewerDays, and finally pass the range and February
        // checks. Any failing step leaves the result false.
        val matcher =
            "^(0[0-9]||1[0-2])/([0-2][0-9]||3[0-1])/([0-9][0-9])?[0-9][0-9]$".toPattern().matcher(text)
        if (matcher.matches()) {
            // Resetting lets find() scan from the beginning of the input rather than from where
            // the previous match ended.
            matcher.reset()
            if (matcher.find()) {
                val individualValues = text.split("/")

                val day = individualValues[1]
                val month = individualValues[0]
                val year = individualValues[2]
                if (!isInvalidDayForMonth(day, month)) {
                    isValidDate = isValidDateInRange(text, month, day, year)
                }
            }
        }
        return isValidDate
    }

    // The date must lie within the last two years and be a real day of February when applicable
    private fun isValidDateInRange(startDate: String, month: String, day: String, year: String): Boolean {
        val isValidDate: Boolean
        val dateFormat = MonthDayYear.MM_DD_YYYY_SLASH
        val currentCustomDate = startDate.parseZonedDateTime(dateFormat)
        val today = RelativeDates.now
        // The window starts one day after the same date two years back and ends now.
        val maxDay = RelativeDates.now
            .minusYears(2L)
            .plusDays(1L)
        isValidDate = currentCustomDate != null && currentCustomDate.isInDateTimeRange(
            maxDay,
            today
        )
        return if (isValidDate) {
            // February is checked after the range test: in a leap year days 30 and 31 are
            // rejected, otherwise 29 to 31. year.toInt() gets only digits, because the pattern
            // allows nothing else in the year.
            if (isFebruary(month)) {
                if (ZonedDateTimeUtil.isLeapYear(year.toInt())) isDayNotThirtyOrThirtyOne(day)
                else isDayNotLeapFebruaryEnd(day)
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * True only for day "31" in a listed month; higher February days are left to the February
     * checks.
     */
    private fun isInvalidDayForMonth(day: String, month: String) = (day == "31"
            && monthsWithFewerDays.contains(month))

    private fun isDayNotLeapFebruaryEnd(day: String) = (day != "29" && day != "30"
            && day != "31")

    private fun isFebruary(month: String) = (month == "2" || month == "02")

    private fun isDayNotThirtyOrThirtyOne(day: String) = (day != "30" && day != "31")

    private fun parseDateToMillis(dateString: String): Long {
        val startTime: LocalDateTime? =
            if (dateString.isNotKpBlank()) {
                // The parsed day is taken at midnight and converted as if it were UTC.
                dateString.parseZonedDateTime(MonthDayYear.MM_DD_YYYY_SLASH)?.toLocalDate()?.atStartOfDay()
            } else {
                null
            }
        val timeZoneOffset = ZoneOffset.UTC
        val startTimeMillis = startTime?.toInstant(timeZoneOffset)?.toEpochMilli()
        val defaultStartTimeMillis = RelativeDates.now.toInstant().toEpochMilli()
        // Blank or unparseable text falls back to the current instant.
        return startTimeMillis ?: defaultStartTimeMillis
    }

    private fun hasStateChanged(viewState: MedicalPaymentHistoryBottomSheetViewState?): Boolean {
        // Any field difference counts, including the apply flag itself, which is why callers clear
        // it before posting.
        return appliedViewState.value != viewState
    }

    private fun postViewStateIfChanged(viewState: MedicalPaymentHistoryBottomSheetViewState?) {
        // The apply button is enabled exactly when the new state differs from appliedViewState; a
        // null state stays null.
        mutableViewState.value = viewState?.copy(isApplyButtonEnabled = hasStateChanged(viewState))
    }
}
