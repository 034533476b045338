/*
 * Builds a day-by-day reminder history list from a week of DateHistory fetched through the use
 * case. Each day becomes a date header followed by one status row per schedule due that day, or a
 * placeholder row when none are due. A schedule is due by a daily-interval check or, when every
 * reminder is weekly, by a weekly-cycle check. Both checks parse the day string with the
 * weekday-month-day-year pattern and the start dates with the month/day/year pattern. Tapping a
 * row sends its current action to the use case; on success only that row is replaced in a copied
 * list with the opposite action and adjusted text.
 */
package org.kp.m.pharmacy.reminderhistory.viewmodel

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.configuration.getCurrentLocale
import org.kp.m.domain.isNotKpBlank
import org.kp.m.pharmacy.reminderhistory.usecase.RemindersToTakeHistoryUseCase
import org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeActionsEnum
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.BucketStatusHistoryItemState
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.DateViewItemState
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.NoReminderItemState
import org.kp.m.pharmacy.reminderhistory.viewmodel.model.DateHistory
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.remindertotakeprovider.repository.local.model.ReminderSchedule
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

/**
 * Every change to the screen is published by copying the current RemindersToTakeHistoryViewState,
 * so the screen content set in init stays available to later updates.
 */
class RemindersToTakeHistoryViewModel(private val historyUseCase: RemindersToTakeHistoryUseCase) : BaseViewModel2<RemindersToTakeHistoryViewState, Any>() {

    companion object {
        /**
         * Compared against each reminder's frequencyType to choose between the daily-interval
         * check and the weekly-cycle check.
         */
        private const val REMINDER_FREQUENCY_DAILY = 0
        private const val REMINDER_FREQUENCY_WEEKLY = 1
    }

    /**
     * Content is stored before loading starts because buildSectionItems and the text helpers read
     * their labels from viewState.value.content.
     */
    init {
        mutableViewState.value = RemindersToTakeHistoryViewState(
            isLoading = true,
            content = ContentValuesUtil.getRemindersToTakeHistoryScreenResponse()
        )
        initialize()
    }

    /**
     * Each call adds a new subscription. On error only the loading flag is cleared, so any list
     * already shown stays in place.
     */
    fun initialize() {
        disposables.add(
            historyUseCase.getWeekHistoryData()
                .iOSubscribeMainThreadObserve()
                .subscribe({ response ->
                    buildSectionItems(response)
                }, {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                })
        )
    }

    /**
     * Walks the days in the order the use case returns them and publishes the whole list in one
     * state update.
     */
    private fun buildSectionItems(aemReminderHistoryDateResponse: List<DateHistory>) {
        val remindersToTakeItemList = mutableListOf<ViewTypeItem>()

        aemReminderHistoryDateResponse.forEach { dateHistory ->
            val date = dateHistory.date
            var remindersAdded = false
            // Today's date is formatted with the same pattern as the day strings, so an exact
            // string match marks the row for today and swaps in the "today" label.
            val displayDate = if ( SimpleDateFormat(DateTimeFormats.WeekdayMonthDayYear.DAY_MMM_D_YYYY.text, getCurrentLocale()).format(Date()) == date)
                AemContentHelper.getValidAemContent(viewState.value?.content?.today) else date
            remindersToTakeItemList.add(DateViewItemState(displayDate))
            dateHistory.currentDateHistoryList.forEach {
                // hasOnlyWeeklyReminders is checked first, so schedules mixing daily and weekly
                // reminders only get the daily check.
                val isWeeklyFrequencyAdded =
                    hasOnlyWeeklyReminders(it) && isWeeklyDue(dateHistory.date, it)
                val isFrequencyAdded = isDueOnDate(dateHistory.date, it)
                if (isWeeklyFrequencyAdded || isFrequencyAdded) {
                    addReminderItems(it, remindersToTakeItemList, dateHistory)
                    remindersAdded = true
                }
            }
            // remindersAdded becomes true when a schedule passes a due check, whether or not
            // addReminderItems actually added a row.
            if (!remindersAdded) {
                remindersToTakeItemList.add(
                    NoReminderItemState(
                        AemContentHelper.getValidAemContent(
                            viewState.value?.content?.noRemindersForSelectedDay
                        )
                    )
                )
            }
        }
        // isEmptyState counts only status rows, so a week of headers and placeholders still reads
        // as empty.
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            isEmptyState = isReminderListEmpty(remindersToTakeItemList),
            remindersToTakeHistorySectionList = remindersToTakeItemList
        )
    }

    /**
     * An empty reminders list also counts as all-weekly; isWeeklyDue then returns false for it.
     */
    private fun hasOnlyWeeklyReminders(it: ReminderSchedule): Boolean {
        return it.reminders.all { reminder -> reminder.frequencyType == REMINDER_FREQUENCY_WEEKLY }
    }

    private fun isReminderListEmpty(remindersToTakeItemList: MutableList<ViewTypeItem>): Boolean {
        val filteredList = remindersToTakeItemList.filter { it is BucketStatusHistoryItemState }
        return filteredList.isEmpty()
    }

    private fun addReminderItems(
        it: ReminderSchedule,
        remindersToTakeItemList: MutableList<ViewTypeItem>,
        dateHistory: DateHistory,
    ) {
        // Any action id other than NOT_TAKEN's is shown as TAKEN.
        val action = if (it.action == RemindersToTakeActionsEnum.NOT_TAKEN.actionId) RemindersToTakeActionsEnum.NOT_TAKEN
        else RemindersToTakeActionsEnum.TAKEN

        // Rows are added only for schedules with a non-blank ID and at least one prescription
        // name. The divider is hidden for the day's last schedule, matched by scheduleID.
        if (it.scheduleID.isNotKpBlank() && it.prescriptionNames.isNotEmpty()) {
            remindersToTakeItemList.add(
                BucketStatusHistoryItemState(
                    scheduleID = it.scheduleID ?: "",
                    scheduleName = it.scheduleName ?: "",
                    prescriptionNames = it.prescriptionNames,
                    action = action,
                    taken = action.drawable,
                    isPrescriptionsVisible = it.prescriptionNames.isNotEmpty(),
                    isDividerVisible = dateHistory.currentDateHistoryList.last().scheduleID != it.scheduleID,
                    allPrescriptionNames = getPrescriptionNamesText(it),
                    selectedADA = AemContentHelper.getValidAemContent(viewState.value?.content?.selectedADA),
                    unSelectedADA = AemContentHelper.getValidAemContent(viewState.value?.content?.unSelectedADA),
                    date = dateHistory.date,
                    reminders = it.reminders
                )
            )
        }
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one gives 0 to 6,
     * which is then searched for as text inside frequencySelected; for example, a Wednesday gives
     * "3". If the date format returns null, the calendar falls back to the current date.
     */
    private fun isWeeklyDue(displayFormattedDate: String, it: ReminderSchedule): Boolean {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(DateTimeFormats.WeekdayMonthDayYear.DAY_MMM_D_YYYY.text,
            getCurrentLocale())
        calendar.time = dateFormat.parse(displayFormattedDate) ?: Date()
        val formatter = DateTimeFormatter.ofPattern(DateTimeFormats.WeekdayMonthDayYear.DAY_MMM_D_YYYY.text, getCurrentLocale())
        val formatterMonthDayYear = DateTimeFormatter.ofPattern(DateTimeFormats.MonthDayYear.MM_DD_YY_SLASH.text, getCurrentLocale())
        val currentDate = LocalDate.parse(displayFormattedDate, formatter)

        val filteredList = it.reminders.filter { reminder -> reminder.frequencyType == REMINDER_FREQUENCY_WEEKLY }
        if (filteredList.isNotEmpty()) {
            filteredList.forEach { reminder ->
                val frequencySelected = reminder.frequencySelected
                if (frequencySelected.contains((calendar.get(Calendar.DAY_OF_WEEK) - 1).toString())) {
                    // The difference is negative for days before the start date, and those days
                    // are rejected below. Example: with frequency 2 the cycle is 14 days. Ten days
                    // after the start gives 10 % 14 = 10, so it is not due; three days after gives
                    // 3, so it is due.
                    val differentDays = ChronoUnit.DAYS.between(LocalDate.parse(reminder.startDate, formatterMonthDayYear), currentDate).toInt()

                    // Due only within the first week of each repeat cycle of `frequency` weeks
                    if (differentDays >= 0 && differentDays % ((reminder.frequency ?: 1) * 7) < 7) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Uses only the first daily reminder whose frequency is non-null and zero or more. A schedule
     * without one is never due by this check.
     */
    private fun isDueOnDate(displayFormattedDate: String, it: ReminderSchedule): Boolean {
        val formatter = DateTimeFormatter.ofPattern(DateTimeFormats.WeekdayMonthDayYear.DAY_MMM_D_YYYY.text, getCurrentLocale())
        val formatterMonthDayYear = DateTimeFormatter.ofPattern(DateTimeFormats.MonthDayYear.MM_DD_YY_SLASH.text, getCurrentLocale())
        val currentDate = LocalDate.parse(displayFormattedDate, formatter)

        val defaultReminder = it.reminders.firstOrNull { reminder ->
            reminder.frequencyType == REMINDER_FREQUENCY_DAILY && reminder.frequency
                ?.let { freq -> freq >= 0 } ?: false
        } ?: return false

        val startDate = LocalDate.parse(defaultReminder.startDate, formatterMonthDayYear)
        val daysBetween = ChronoUnit.DAYS.between(startDate, currentDate).toInt()
        // A frequency of 0 is treated as 1, so that reminder is due every day from its start.
        // Example: with frequency 3, day 6 after the start is due (6 % 3 == 0) but day 7 is not.
        val interval = defaultReminder.frequency?.takeIf { it != 0 } ?: 1
        return daysBetween >= 0 && daysBetween % interval == 0
    }

    /**
     * List.toString gives "[a, b]". Removing every bracket leaves "a, b", which also strips
     * brackets that appear inside names. For NOT_TAKEN, " - " and the notTaken label are appended.
     */
    private fun getPrescriptionNamesText(it: ReminderSchedule): String {
        return if (it.action == RemindersToTakeActionsEnum.NOT_TAKEN.actionId){
            "${it.prescriptionNames.toString().replace("[","").replace("]","")} - ${viewState.value?.content?.notTaken}"
        }else{
            it.prescriptionNames.toString().replace("[","").replace("]","")
        }
    }

    /**
     * The item's action before the toggle is what gets sent. The loading flag is set when the
     * request is subscribed and cleared by either outcome.
     */
    fun updateAction(itemState: BucketStatusHistoryItemState) {
        disposables.add(
            historyUseCase.updateReminderToTakeAction(
                itemState.scheduleID,
                itemState.action,
                itemState.reminders,
                itemState.date
            ).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                }
                .subscribe({
                    updateActionInState(itemState)
                }, {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                })
        )
    }

    /**
     * The row is found by both scheduleID and date, since the same schedule can appear on several
     * days. Only the first match is replaced, in a new list, so other rows keep their state.
     */
    private fun updateActionInState(item: BucketStatusHistoryItemState) {
        val newActionState = if (item.action == RemindersToTakeActionsEnum.NOT_TAKEN)
            RemindersToTakeActionsEnum.TAKEN else RemindersToTakeActionsEnum.NOT_TAKEN
        mutableViewState.value?.remindersToTakeHistorySectionList?.let { list ->
            val matchedItem = list.filterIsInstance<BucketStatusHistoryItemState>()
                .firstOrNull { it.scheduleID == item.scheduleID && it.date == item.date }

            matchedItem?.let { scheduleItem ->
                val index = list.indexOf(scheduleItem)
                if (index >= 0) {
                    val updatedItem = scheduleItem.copy(
                        action = newActionState,
                        taken = newActionState.drawable,
                        allPrescriptionNames = buildActionText(
                            item.allPrescriptionNames,
                            newActionState
                        ))

                    mutableViewState.value = mutableViewState.value?.run {
                        copy(
                            isLoading = false,
                            remindersToTakeHistorySectionList = list.toMutableList().apply {
                                this[index] = updatedItem
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The suffix is built exactly as in getPrescriptionNamesText. Example: "A, B - <notTaken>"
     * switched to TAKEN splits at the suffix and keeps "A, B". In every other case the suffix is
     * appended.
     */
    private fun buildActionText(
        allPrescriptionNames: String,
        newActionState: RemindersToTakeActionsEnum
    ): String {
        val notTakenSuffix = " - ${viewState.value?.content?.notTaken}"
        return if (allPrescriptionNames.contains(notTakenSuffix) && newActionState == RemindersToTakeActionsEnum.TAKEN) allPrescriptionNames.split(
            notTakenSuffix
        )[0].trim() else
            allPrescriptionNames + notTakenSuffix
    }
}
