/*
 * Builds reminder history for the last eight days and records taken or not-taken toggles.
 * getWeekHistoryData takes each date string from getRecentDateStrings and loads that day's
 * histories from the reminder DAO. It fills each history with medicine names looked up by Rx
 * number in the prescription cache, then relabels the day in the display pattern.
 * updateReminderToTakeAction takes such a display date back into the STANDARD pattern, then
 * updates the stored user action or inserts new ones through insertNewUserActions.
 */
package org.kp.m.pharmacy.reminderhistory.usecase

import io.reactivex.Observable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import org.kp.m.configuration.getCurrentLocale
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeActionsEnum
import org.kp.m.pharmacy.reminderhistory.viewmodel.model.DateHistory
import org.kp.m.pharmacy.setreminder.repository.local.SetReminderLocalDataSource
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.m.remindertotakeprovider.repository.local.model.UserActionLocalModel

class ReminderHistoryUseCaseImpl(
    private val remindersToTakeLocalRepository: SetReminderLocalDataSource,
    private val remindersToTakeProviderLocalRepository: ReminderToTakeDao
) : RemindersToTakeHistoryUseCase {

    /**
     * Yields one DateHistory per recent date, eight in all; a date with no stored histories still
     * yields a DateHistory with an empty list, since toList on an empty stream emits an empty
     * list.
     */
    override fun getWeekHistoryData(): Single<List<DateHistory>> {
        return Observable.fromIterable(getRecentDateStrings())
            .flatMapSingle { date ->
                remindersToTakeProviderLocalRepository.getHistoryReminderList(date)
                    .flatMap { dateHistories ->
                        Observable.fromIterable(dateHistories)
                            .flatMapSingle { dateHistory ->
                                fetchMedicineNames(dateHistory.reminders.map { it.rxNumber })
                                    .map { medicineNames ->
                                        dateHistory.copy(prescriptionNames = medicineNames)
                                    }
                            }
                            .toList()
                            .map { Pair(date, it) }
                    }
            }
            .map { (date, dateHistories) ->
                val newDateFormat = SimpleDateFormat(
                    DateTimeFormats.WeekdayMonthDayYear.DAY_MMM_D_YYYY.text,
                    getCurrentLocale()
                )
                // Parse the STANDARD string back to a Date, then format it in the display pattern;
                // both formats use the current locale, so labels follow it.
                val inputDate = SimpleDateFormat(
                    DateTimeFormats.YearMonthDayTime.STANDARD.text,
                    getCurrentLocale()
                ).parse(date)
                val formattedDate = newDateFormat.format(inputDate)
                DateHistory(dateHistories, formattedDate)
            }
            .toList()
    }

    // Today followed by the previous seven days
    fun getRecentDateStrings(): List<String> {
        val dateList = mutableListOf<String>()
        // Eight entries, each in the STANDARD pattern that their readers parse (a clock finer than milliseconds
        // gave toString() more fraction digits, which SSS read as milliseconds, moving the day). now() is read anew.
        val standard = DateTimeFormatter.ofPattern(DateTimeFormats.YearMonthDayTime.STANDARD.text)
        dateList.add(LocalDateTime.now().format(standard))
        for (i in 1..7) {
            dateList.add(
                LocalDateTime.now().minusDays(i.toLong()).format(standard)
            )
        }
        return dateList
    }

    /**
     * Retrieves names of pharmacy prescriptions based on the given RX numbers.
     * @param rxNumbers - Rx number to get prescription names
     * @return Single<List<String>> - medicine names from the CachedData
     */
    fun fetchMedicineNames(rxNumbers: List<String>): Single<List<String>> {
        // Each cached entry gives one name, and the list follows the cache result as returned.
        return remindersToTakeLocalRepository.getPrescriptionDetailsFromCache(rxNumbers)
            .map { cacheData ->
                cacheData.map { it.medicineName }
            }
    }

    override fun updateReminderToTakeAction(
        scheduleId: String,
        action: RemindersToTakeActionsEnum,
        reminders: List<Reminder>,
        date: String,
    ): Single<*> {
        // The stored status is the opposite of the one passed in: TAKEN stores NOT_TAKEN, and any
        // other action, NOT_TAKEN included, stores TAKEN.
        val actionStatus =
            if (action == RemindersToTakeActionsEnum.TAKEN) {
                RemindersToTakeActionsEnum.NOT_TAKEN.actionId
            } else {
                RemindersToTakeActionsEnum.TAKEN.actionId
            }
        // Reverses the relabelling in getWeekHistoryData, so date must be in the display pattern;
        // a string that doesn't parse throws ParseException here, before any Single is returned.
        val formattedDate = SimpleDateFormat(
            DateTimeFormats.YearMonthDayTime.STANDARD.text,
            getCurrentLocale()
        ).format(
            SimpleDateFormat(
                DateTimeFormats.WeekdayMonthDayYear.DAY_MMM_D_YYYY.text,
                getCurrentLocale()
            ).parse(date)
        )

        val rxNumbers = reminders.map { it.rxNumber }
        return remindersToTakeProviderLocalRepository.getRemindersToTakeUserActionByScheduleIdAndRxNumber(
            scheduleId,
            rxNumbers,
            formattedDate
        ).flatMap { userActions ->
            if (userActions.isNotEmpty()) {
                // When any action already exists for this schedule, these Rx numbers and this
                // date, the update is keyed only by schedule and date; otherwise one new row per
                // Rx number is inserted.
                remindersToTakeProviderLocalRepository.updateUserAction(
                    scheduleId,
                    actionStatus,
                    formattedDate
                )
            } else {
                insertNewUserActions(scheduleId, rxNumbers, actionStatus, formattedDate)
            }
        }
    }

    fun insertNewUserActions(
        scheduleId: String,
        userActions: List<String>,
        actionStatus: String,
        formattedDate: String
    ): Single<*> {
        val reminderActionList: MutableList<UserActionLocalModel> = ArrayList()
        for (action in userActions) {
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is read from
            // formattedDate, not from the current clock.
            val dayOfWeek = Calendar.getInstance().apply {
                // formattedDate is the same on each pass, so every row gets the same dayOfWeek.
                time = SimpleDateFormat(
                    DateTimeFormats.YearMonthDayTime.STANDARD.text,
                    getCurrentLocale()
                ).parse(formattedDate)
            }[Calendar.DAY_OF_WEEK]
            reminderActionList.add(
                UserActionLocalModel(
                    id = 0,
                    scheduleId = scheduleId,
                    rxNumber = action,
                    action = actionStatus,
                    createdOn = formattedDate,
                    memberId = "self",
                    dayOfWeek = dayOfWeek
                )
            )
        }
        // All rows go to the DAO in one insertUserAction call; an empty Rx number list passes an
        // empty list.
        return remindersToTakeProviderLocalRepository.insertUserAction(reminderActionList)
    }

}
