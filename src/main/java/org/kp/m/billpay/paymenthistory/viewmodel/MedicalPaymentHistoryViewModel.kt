/*
 * Drives the medical bill payment history screen: it fetches the history through
 * PaymentHistoryUseCase, turns payments into MedicalPaymentHistoryViewState values, and emits
 * one-off navigation and error events as SingleEvent values. The first load shows only
 * year-to-date payments, newest first, and then resets the saved sort and filter preference to its
 * default. Later sort or filter choices go through applySortAndFilter. It saves the preference,
 * reads the history that the use case keeps locally, narrows it to a date window, orders it and
 * replaces the whole view state. Each state is built fresh, so any field that is not passed falls
 * back to the state class default.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import java.time.format.DateTimeFormatter
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.BillPayConstants
import org.kp.m.billpay.BillPayUtils
import org.kp.m.billpay.paymenthistory.usecase.PaymentHistoryUseCase
import org.kp.m.billpay.paymenthistory.view.PaymentHistoryBillType
import org.kp.m.billpay.repository.remote.responsemodel.PaymentHistoryResponse
import org.kp.m.billpay.repository.remote.responsemodel.PaymentResponse
import org.kp.m.billpay.repository.remote.responsemodel.getLastDaysPayments
import org.kp.m.billpay.repository.remote.responsemodel.getLastYearPayments
import org.kp.m.billpay.repository.remote.responsemodel.getPaymentHistoryDate
import org.kp.m.billpay.repository.remote.responsemodel.getPaymentsInBetween
import org.kp.m.billpay.repository.remote.responsemodel.getYearToDatePayments
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.toDollarString
import org.kp.m.dynatrace.TraceManager
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The logger, trace manager, analytics manager and app flow only record events. The payments shown
 * come from paymentHistoryUseCase alone, and featureAccessManager is read only by
 * isPaymentHistoryEnhancementEnabled.
 */
class MedicalPaymentHistoryViewModel(
    private val paymentHistoryUseCase: PaymentHistoryUseCase,
    private val featureAccessManager: AccessLevelProvider,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow: AppFlow
) : BaseViewModel2<MedicalPaymentHistoryViewState, MedicalPaymentHistoryViewEvent>() {

    /**
     * This is evaluated on every read, so a change in the access level of
     * PAYMENT_HISTORY_ENHANCEMENT shows up without recreating the view model. Only GRANTED yields
     * true.
     */
    val isPaymentHistoryEnhancementEnabled: Boolean
        get() = featureAccessManager.getAccessLevel(Feature.PAYMENT_HISTORY_ENHANCEMENT) == FeatureAccessLevel.GRANTED

    /**
     * Stores the migration flag in the use case's local repository. Nothing in this class reads it
     * back.
     */
    fun setIntentParameters(isMigrationComplete: Boolean) {
        kaiserDeviceLog.i(
            TAG,
            "setIntentParameters() - User Migration Status: $isMigrationComplete"
        )
        paymentHistoryUseCase.setMigrationStatusToLocalRepo(isMigrationComplete)
    }

    fun onCreate() {
        kaiserDeviceLog.i(TAG, "onCreate(): Medical Bills Payment History Screen")

        traceManager.reportAction("KPM - MedicalPaymentHistoryViewModel - onCreate")
        appFlow.recordFlow("PaymentHstr", "PaymentHstr", "OnCreate called")
        appFlow.recordFlow("PaymentHstr", "PaymentHstr", "Load Payment History -> Started")
        // This is the screen's only network load. The subscription is added to disposables rather
        // than dropped.
        disposables.add(
            paymentHistoryUseCase.fetchPaymentHistory()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    kaiserDeviceLog.i(TAG, "onCreate(): Medical Bills Payment History Screen is loading")
                    traceManager.reportAction("KPM - MedicalPaymentHistoryViewModel - onCreate is loading")
                    setLoadingState(isLoading = true)
                }.subscribe(
                    { paymentHistoryDataResult ->
                        when (paymentHistoryDataResult) {
                            is DataResult.Success -> {
                                kaiserDeviceLog.i(TAG, "onCreate(): Payment History fetched Successfully.")
                                traceManager.reportAction("KPM - MedicalPaymentHistoryViewModel - onCreate - Payment History fetched Successfully")
                                appFlow.recordFlow(
                                    "PaymentHstr",
                                    "PaymentHstr",
                                    "Load Payment History -> Success"
                                )
                                // Order matters here: the list state is emitted first, and then
                                // the stored preference is reset to SortAndFilterPreference(). A
                                // later applySortAndFilter therefore starts from the default
                                // preference rather than a previously saved one.
                                handlePaymentHistoryResponse(paymentHistoryDataResult.data)
                                initSortAndFilterSelection()
                            }
                            else -> {
                                kaiserDeviceLog.e(
                                    TAG,
                                    "onCreate(): Error fetching Payment History"
                                )
                                traceManager.reportAction("KPM - MedicalPaymentHistoryViewModel - onCreate - Error fetching Payment History")
                                // A non-success result splits two ways. A NO_INTERNET remote error
                                // clears loading and raises a one-off event. Any other error,
                                // including a DataResult that is neither Success nor Error, sets
                                // isPaymentHistoryFailed.
                                when {
                                    paymentHistoryDataResult.isNoInternetError() -> {
                                        appFlow.recordFlow(
                                            "PaymentHstr",
                                            "PaymentHstr",
                                            "Load Payment History -> Failed - No Network"
                                        )
                                        showNoInternetError()
                                    }
                                    else -> {
                                        appFlow.recordFlow(
                                            "PaymentHstr",
                                            "PaymentHstr",
                                            "Load Payment History -> Failed"
                                        )
                                        setLoadingState(isPaymentHistoryFailed = true)
                                    }
                                }
                            }
                        }
                    },
                    {
                        // This handles a throwable raised by the stream itself rather than a
                        // DataResult.Error, and it leads to the same failed state as a non-network
                        // error.
                        kaiserDeviceLog.e(
                            TAG,
                            "onCreate(): Error fetching Payment History : ${it.message}"
                        )
                        traceManager.reportAction("KPM - MedicalPaymentHistoryViewModel - onCreate - Error fetching Payment History")
                        appFlow.recordFlow("PaymentHstr", "PaymentHstr", "Load Payment History -> Failed")
                        setLoadingState(isPaymentHistoryFailed = true)
                    }
                )
        )
    }

    // True only when the failure is a remote API error caused by missing connectivity
    private fun DataResult<*>.isNoInternetError(): Boolean {
        return this is DataResult.Error &&
            exception is RemoteApiException &&
            (exception as RemoteApiException).remoteApiError == RemoteApiError.NO_INTERNET
    }

    /**
     * Overwrites any stored choice with the default preference. It does not touch the view state,
     * so the list on screen stays as it is.
     */
    fun initSortAndFilterSelection() {
        kaiserDeviceLog.i(
            TAG,
            "initSortAndFilterSelection(): Initialize the sort and filter preferences"
        )
        paymentHistoryUseCase.saveSortAndFilterPreferenceToLocal(SortAndFilterPreference())
    }

    /**
     * Replaces the whole state rather than copying it, so the list, dates, criteria and flags
     * revert to the state class defaults. With no arguments it yields a state that is neither
     * loading nor failed.
     */
    fun setLoadingState(isLoading: Boolean = false, isPaymentHistoryFailed: Boolean = false) {
        mutableViewState.value =
            MedicalPaymentHistoryViewState(
                isLoading = isLoading,
                isPaymentHistoryFailed = isPaymentHistoryFailed
            )
    }

    fun navigateToMedicalBillFAQ() {
        kaiserDeviceLog.i(
            TAG,
            "navigateToMedicalBillFAQ(): Help button clicked"
        )
        analyticsManager.recordClickEvent("medical payment history:medical payment history:help")
        mutableViewEvents.value = SingleEvent(MedicalPaymentHistoryViewEvent.NavigateToBillPayFaq)
    }

    fun navigateToSortAndFilter(isSortAndFilterPreferenceApplied: Boolean) {
        kaiserDeviceLog.i(
            TAG,
            "navigateToSortAndFilter(): Sort and filter button clicked isSortAndFilterPreferenceApplied $isSortAndFilterPreferenceApplied"
        )
        // The flag is carried unchanged inside the event for the bottom sheet to read.
        mutableViewEvents.value = SingleEvent(
            MedicalPaymentHistoryViewEvent.NavigateToSortAndFilterBottomSheet(
                isSortAndFilterPreferenceApplied
            )
        )
    }

    fun removeSortCriteria() {
        kaiserDeviceLog.i(
            TAG,
            "removeSortCriteria(): Remove sort button clicked"
        )
        // Does nothing until a state has been emitted. The sort falls back to DateNewest with
        // isSortApplied false, while the current filter and its flag are kept. The list is
        // recomputed from local data, not reloaded.
        viewState.value?.let {
            applySortAndFilter(
                PaymentHistoryCriteria.SortCriteria.DateNewest,
                it.filterCriteria,
                isSortApplied = false,
                isFilterApplied = it.isFilterApplied
            )
        }
    }

    fun removeFilterCriteria() {
        kaiserDeviceLog.i(
            TAG,
            "removeFilterCriteria(): Remove filter button clicked"
        )
        // The filter falls back to DateRange, which filterPayments treats as the year-to-date
        // window, while the current sort and its flag are kept.
        viewState.value?.let {
            applySortAndFilter(
                it.sortCriteria,
                PaymentHistoryCriteria.DateFilter.DateRange,
                isFilterApplied = false,
                isSortApplied = it.isSortApplied
            )
        }
    }

    fun onPaymentHistoryInfoClick() {
        kaiserDeviceLog.i(
            TAG,
            "onPaymentHistoryInfoClick(): Payment History Info clicked"
        )
        mutableViewEvents.value = SingleEvent(MedicalPaymentHistoryViewEvent.NavigateToPaymentHistoryInfo)
    }

    fun onClickSpanText() {
        kaiserDeviceLog.i(
            TAG,
            "onClickSpanText(): Contact member service clicked"
        )

        analyticsManager.recordClickEvent("medical payment history:medical payment history:member services")
        mutableViewEvents.value = SingleEvent(MedicalPaymentHistoryViewEvent.NavigateToContactUs)
    }

    /**
     * The defaults of true mark both choices as applied; only the two remove methods pass false.
     * Data comes from fetchPaymentHistoryFromLocal, not the network, so the result reflects
     * whatever the use case holds locally.
     */
    fun applySortAndFilter(
        sortCriteria: PaymentHistoryCriteria.SortCriteria,
        filterCriteria: PaymentHistoryCriteria.DateFilter,
        isSortApplied: Boolean = true,
        isFilterApplied: Boolean = true
    ) {
        kaiserDeviceLog.i(
            TAG,
            "applySortAndFilter(): Sort criteria selected $sortCriteria and Filter criteria selected $filterCriteria"
        )
        with(paymentHistoryUseCase) {
            // The preference is saved before the list is computed, so it is stored even when the
            // filter leaves no payments.
            saveSortAndFilterPreferenceToLocal(SortAndFilterPreference(sortCriteria, filterCriteria))
            val paymentHistory = fetchPaymentHistoryFromLocal()
            val filtered = filterPayments(paymentHistory, filterCriteria)
            // An empty window gets its own state, which keeps the dates and criteria so the chosen
            // range and active choices can still be shown. Sorting is skipped in that case.
            when (filtered.payments.isEmpty()) {
                true -> showFilteredEmptyState(
                    filtered.startDate,
                    filtered.endDate,
                    filterCriteria,
                    sortCriteria,
                    isFilterApplied,
                    isSortApplied
                )
                else -> showPayments(
                    sortPayments(filtered.payments, sortCriteria), filtered.startDate,
                    filtered.endDate, filterCriteria, sortCriteria, isFilterApplied, isSortApplied
                )
            }
        }
    }

    private fun filterPayments(
        payments: List<PaymentResponse>,
        filterCriteria: PaymentHistoryCriteria.DateFilter
    ): FilteredPaymentHistory {
        // Each filter pairs a subset of payments with the from and to strings shown on screen,
        // both formatted with the MM_DD_YYYY_SLASH pattern. For example, with Last30Days and today
        // T, payments come from getLastDaysPayments(30) and the range reads from T minus 30 days
        // to T.
        val filteredPaymentHistory = when (filterCriteria) {
            is PaymentHistoryCriteria.DateFilter.DateRange -> {
                FilteredPaymentHistory(
                    payments.getYearToDatePayments(),
                    defaultStartDate(),
                    todayDate()
                )
            }
            is PaymentHistoryCriteria.DateFilter.Last30Days -> {
                FilteredPaymentHistory(
                    payments.getLastDaysPayments(BillPayConstants.THIRTY.toLong()),
                    daysAgoDate(BillPayConstants.THIRTY.toLong()),
                    todayDate()
                )
            }
            is PaymentHistoryCriteria.DateFilter.Last90Days -> {
                FilteredPaymentHistory(
                    payments.getLastDaysPayments(BillPayConstants.NINETY.toLong()),
                    daysAgoDate(BillPayConstants.NINETY.toLong()),
                    todayDate()
                )
            }
            is PaymentHistoryCriteria.DateFilter.LastYear -> {
                FilteredPaymentHistory(
                    payments.getLastYearPayments(),
                    lastYearStartDate(),
                    lastYearEndDate()
                )
            }
            is PaymentHistoryCriteria.DateFilter.CustomDateFilter -> {
                // Custom dates are used exactly as given, both for the query and for the range
                // shown.
                FilteredPaymentHistory(
                    payments.getPaymentsInBetween(filterCriteria.startDate, filterCriteria.endDate),
                    filterCriteria.startDate,
                    filterCriteria.endDate
                )
            }
            is PaymentHistoryCriteria.DateFilter.AllDates -> {
                // All payments are kept unfiltered, but the range shown starts two years before
                // now, whatever dates the payments carry.
                FilteredPaymentHistory(
                    payments,
                    twoYearsAgoDate(),
                    todayDate()
                )
            }
        }.exhaustive
        return filteredPaymentHistory
    }

    private fun twoYearsAgoDate(): String {
        // Subtracts BillPayConstants.TWO years from the current moment and formats the result with
        // the same pattern as todayDate.
        return RelativeDates.now.minusYears(BillPayConstants.TWO.toLong())
            .format(
                DateTimeFormatter.ofPattern(
                    DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.text
                )
            )
    }

    private fun handlePaymentHistoryResponse(
        paymentHistory: PaymentHistoryResponse
    ) {
        // isPaymentHistoryAvailable looks at all payments, while updatedPayments keeps only this
        // year's. If every payment is from an earlier year, the list is empty but
        // hasPaymentRecords is true, so the empty state can tell "nothing this year" apart from
        // "nothing at all". A null payments list gives null here and is handled as empty.
        val isPaymentHistoryAvailable = !paymentHistory.payments.isNullOrEmpty()
        val updatedPayments = paymentHistory.payments?.getYearToDatePayments()

        if (updatedPayments.isNullOrEmpty()) {
            showEmptyState(isPaymentHistoryAvailable)
        } else {
            showPaymentList(updatedPayments.sortedWith(NewestFirstComparator()))
        }
    }

    private fun showNoInternetError() {
        kaiserDeviceLog.i(TAG, "showNoInternetError(): No Internet Error")

        traceManager.reportAction("KPM - MedicalPaymentHistoryViewModel - showNoInternetError called")
        // The state is reset before the event is sent, so loading stops and no failed message
        // appears alongside the no-connection event.
        mutableViewState.value = MedicalPaymentHistoryViewState(isLoading = false)
        mutableViewEvents.value = SingleEvent(MedicalPaymentHistoryViewEvent.ShowNoInternetConnectionError)
    }

    private fun sortPayments(
        payments: List<PaymentResponse>,
        sortCriteria: PaymentHistoryCriteria.SortCriteria
    ): List<PaymentResponse> {
        // The amount sorts strip thousands separators before parsing. For example, "1,250.00"
        // compares as 1250.0 and ranks above "980.00", whereas a plain string comparison would put
        // it below. Each branch returns a new list.
        return when (sortCriteria) {
            is PaymentHistoryCriteria.SortCriteria.DateNewest ->
                payments.sortedWith(DescendingDateComparator())
            is PaymentHistoryCriteria.SortCriteria.DateOldest ->
                payments.sortedWith(OldestFirstComparator())
            is PaymentHistoryCriteria.SortCriteria.AmountHighest ->
                payments.sortedWith(Comparator { o1, o2 ->
                    o2.amount.stripCommas()
                        .toDouble()
                        .compareTo(o1.amount.stripCommas().toDouble())
                })
            is PaymentHistoryCriteria.SortCriteria.AmountLowest ->
                payments.sortedWith(Comparator { o1, o2 ->
                    o1.amount.stripCommas()
                        .toDouble()
                        .compareTo(o2.amount.stripCommas().toDouble())
                })
        }.exhaustive
    }

    /**
     * Puts the newer date first by swapping the arguments to compareValues. Sorting by criteria
     * uses this comparator, while the first load uses NewestFirstComparator, which has the same
     * body.
     */
    internal class DescendingDateComparator : Comparator<PaymentResponse> {
        override fun compare(o1: PaymentResponse, o2: PaymentResponse): Int {
            return compareValues(
                o2.date.getPaymentHistoryDate(),
                o1.date.getPaymentHistoryDate()
            )
        }
    }

    /**
     * Sorts in ascending order of the date that getPaymentHistoryDate parses, so the earliest
     * payment comes first.
     */
    internal class OldestFirstComparator : Comparator<PaymentResponse> {
        override fun compare(o1: PaymentResponse, o2: PaymentResponse): Int {
            return compareValues(o1.date.getPaymentHistoryDate(), o2.date.getPaymentHistoryDate())
        }
    }

    /**
     * Used only by handlePaymentHistoryResponse for the initial list. The arguments are swapped so
     * that newer dates come first.
     */
    internal class NewestFirstComparator : Comparator<PaymentResponse> {
        override fun compare(o1: PaymentResponse, o2: PaymentResponse): Int {
            return compareValues(
                o2.date.getPaymentHistoryDate(),
                o1.date.getPaymentHistoryDate()
            )
        }
    }

    /**
     * Unlike showPaymentList, this keeps the criteria and applied flags in the state, so
     * removeSortCriteria and removeFilterCriteria can read them back later.
     */
    private fun showPayments(
        payments: List<PaymentResponse>,
        fromDate: String,
        toDate: String,
        filterCriteria: PaymentHistoryCriteria.DateFilter,
        sortCriteria: PaymentHistoryCriteria.SortCriteria,
        isFilterApplied: Boolean,
        isSortApplied: Boolean
    ) {
        mutableViewState.value =
            MedicalPaymentHistoryViewState(
                isLoading = false,
                paymentHistoryList = payments.mapToListItems(),
                noResultsFound = false,
                totalAmount = payments.totalAmount(),
                fromDate = fromDate,
                toDate = toDate,
                filterCriteria = filterCriteria,
                sortCriteria = sortCriteria,
                isSortApplied = isSortApplied,
                isFilterApplied = isFilterApplied
            )
    }

    /**
     * Used only on the first load. The dates are the year-to-date window: for a current year Y,
     * from 01/01/Y to today.
     */
    private fun showEmptyState(hasPaymentRecords: Boolean) {
        val fromDate = defaultStartDate()
        val toDate = todayDate()
        mutableViewState.value =
            MedicalPaymentHistoryViewState(
                isLoading = false,
                noResultsFound = true,
                fromDate = fromDate,
                toDate = toDate,
                hasPaymentRecords = hasPaymentRecords
            )
    }

    /**
     * No list or total is set, so both take the state class defaults.
     */
    private fun showFilteredEmptyState(
        fromDate: String,
        toDate: String,
        filterCriteria: PaymentHistoryCriteria.DateFilter,
        sortCriteria: PaymentHistoryCriteria.SortCriteria,
        isFilterApplied: Boolean,
        isSortApplied: Boolean
    ) {
        mutableViewState.value =
            MedicalPaymentHistoryViewState(
                isLoading = false,
                noResultsFound = true,
                fromDate = fromDate,
                toDate = toDate,
                filterCriteria = filterCriteria,
                sortCriteria = sortCriteria,
                isFilterApplied = isFilterApplied,
                isSortApplied = isSortApplied
            )
    }

    /**
     * Leaves the criteria and applied flags at the state defaults, because no sort or filter has
     * been chosen on the first load.
     */
    private fun showPaymentList(payments: List<PaymentResponse>) {
        val totalAmount = payments.totalAmount()
        val fromDate = defaultStartDate()
        val toDate = todayDate()
        mutableViewState.value =
            MedicalPaymentHistoryViewState(
                isLoading = false,
                paymentHistoryList = payments.mapToListItems(),
                noResultsFound = false,
                totalAmount = totalAmount,
                fromDate = fromDate,
                toDate = toDate
            )
    }

    private fun defaultStartDate(): String {
        // Built from the current year alone; for year Y it gives 01/01/Y.
        return "01/01/${RelativeDates.now.year}"
    }

    private fun todayDate(): String {
        return RelativeDates.now
            .format(
                DateTimeFormatter.ofPattern(
                    DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.text
                )
            )
        }

    private fun lastYearStartDate(): String {
        // Uses the previous calendar year, so for a current year Y the range runs from 01/01/(Y-1)
        // to 12/31/(Y-1) together with lastYearEndDate.
        return "01/01/${RelativeDates.now.minusYears(BillPayConstants.ONE.toLong()).year}"
    }

    private fun lastYearEndDate(): String {
        return "12/31/${RelativeDates.now.minusYears(BillPayConstants.ONE.toLong()).year}"
    }

    /**
     * For example, 90 gives the start of the Last90Days window.
     */
    private fun daysAgoDate(days: Long): String {
        // Counts back from the current time of RelativeDates.now, so the start date follows that
        // zone's calendar day.
        return "${RelativeDates.now.minusDays(days).format(
            DateTimeFormatter.ofPattern(
                DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.text
            )
        )}"
    }

    private fun String.stripCommas(): String {
        return this.replace(",", "")
    }

    private fun List<PaymentResponse>.totalAmount(): String {
        var sum = 0.0
        forEach { paymentHistory: PaymentResponse ->
            sum += paymentHistory.amount.stripCommas().toDouble()
        }
        return sum.toDollarString()
    }

    private fun List<PaymentResponse>.mapToListItems(): List<MedicalPaymentHistoryItemState> {
        val list = this
        val updatedList = mutableListOf<MedicalPaymentHistoryItemState>()
        list.forEach {
            updatedList.add(
                MedicalPaymentHistoryItemState(
                    billType = PaymentHistoryBillType.values()
                        .firstOrNull { type ->
                            it.billType.equals(type.billName, ignoreCase = true)
                        }
                        ?.billLabelId,
                    billAmount = it.amount.stripCommas().toDouble().toDollarString(),
                    paidDate = BillPayUtils.getFormattedMedicalBillDueDate(it.date, kaiserDeviceLog),
                    accountNumber = it.guarantorNumber,
                    paymentMethod = it.paymentMethod
                )
            )
        }
        return updatedList
    }

    companion object {
        /**
         * Prefix for every log line written by this class.
         */
        private const val TAG: String = "BillPay:MedicalPaymentHistoryViewModel"
    }
}
