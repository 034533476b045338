/*
 * Reads and records reminder-to-take data through ReminderToTakeDao. getRTTScheduleAndMappingData
 * parses a bracketed Rx list and inserts one user action with action "0" per Rx. It then zips the
 * schedule, its Rx link counts and today's reminder list into one Triple. updateUserAction looks
 * up existing actions for the schedule and Rx numbers at the current time, then either updates
 * them or inserts new rows. Both paths build their rows through buildAndInsertUserActions.
 */
package org.kp.m.remindertotakeprovider.usecase

import io.reactivex.Single
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.kp.m.configuration.getCurrentLocale
import org.kp.m.core.time.datetimeformats.DateTimeFormats.MonthDayYear
import org.kp.m.core.time.datetimeformats.DateTimeFormats.YearMonthDayTime
import org.kp.m.domain.removeLastCharacter
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.m.remindertotakeprovider.repository.local.model.UserActionLocalModel

internal class RTTUseCaseImpl(private val remindersToTakeProviderLocalRepository: ReminderToTakeDao) :
    ReminderToTakeUseCase {

    /**
     * Asks the DAO for reminders keyed by today's date, formatted with the MM_DD_YY_SLASH pattern
     * in the device default locale.
     */
    override fun getRTTForSchedule(): Single<List<RttScheduleUserPreference>> {
        val currentDateForMapping = SimpleDateFormat(MonthDayYear.MM_DD_YY_SLASH.text, Locale.getDefault()).format(Date())
        return remindersToTakeProviderLocalRepository.getReminderList(currentDateForMapping)
    }


    override fun getRTTScheduleAndMappingData(
        scheduleId: String,
        rxNumberList: String?
    ): Single<Triple<ScheduleLocal, List<RxScheduleLink>, List<RttScheduleUserPreference>>> {
        // removeLastCharacter is applied first, then the leading "[" is removed, the rest is split
        // on ", " and blanks are dropped. If the last character is "]", "[123, 456]" gives 123 and
        // 456. A null list gives an empty list.
        val rxNumbers = rxNumberList?.removeLastCharacter()?.removePrefix("[")?.split(", ")?.filter { it.isNotEmpty() } ?: listOf<String>()
        val scheduleSingle = remindersToTakeProviderLocalRepository.getRTTSchedule(scheduleId)
        val mappingSingle = remindersToTakeProviderLocalRepository.getRxCountForSchedule(
            listOf(scheduleId)
        )

        // This timestamp is LocalDateTime.toString() ISO-8601 text, not the pattern used by
        // updateUserAction.
        val currentDateForInsertUAOperation = LocalDateTime.now().toString()
        val insertUserActionsSingle =
            buildAndInsertUserActions(scheduleId, rxNumbers, "0", currentDateForInsertUAOperation)
        val schedulesSingle = getRTTForSchedule()
        // zip waits for all four Singles and ignores the insert's value. An error from any of
        // them, including the insert, fails the whole Triple.
        return Single.zip(scheduleSingle, mappingSingle, insertUserActionsSingle, schedulesSingle) { schedule, mapping, _, schedules ->
            Triple(schedule, mapping, schedules)
        }
    }

    // Updates the existing user actions of the schedule, or inserts one per Rx number when there are none yet.
    override fun updateUserAction(scheduleId: String, action: String, rxNumbers: String): Single<Any> {
        // The same timestamp is the lookup key and the value written on update or insert,
        // formatted with YearMonthDayTime.STANDARD and the app's current locale.
        val currentDateForUpdateOperation =
            SimpleDateFormat(
                YearMonthDayTime.STANDARD.text,
                getCurrentLocale()
            ).format(Date())
        // rxNumbers is non-null here, so it is parsed the same way as in
        // getRTTScheduleAndMappingData but without the null fallback.
        val rxNumberList = rxNumbers.removeLastCharacter().removePrefix("[").split(", ").filter { it.isNotEmpty() }
        return remindersToTakeProviderLocalRepository.getRemindersToTakeUserActionByScheduleIdAndRxNumber(
            scheduleId, rxNumberList, currentDateForUpdateOperation
        ).flatMap { rttUserActionList ->
            if (rttUserActionList.isNotEmpty()) {
            // Any matching row sends the call to an update that receives only scheduleId, action
            // and the timestamp, not the Rx list.
            remindersToTakeProviderLocalRepository
                .updateUserAction(scheduleId, action, currentDateForUpdateOperation)
            } else {
                // When no rows were found, one new row per parsed Rx number is inserted with the
                // given action.
                buildAndInsertUserActions(
                    scheduleId,
                    rxNumberList,
                    action,
                    currentDateForUpdateOperation
                )

            }
        }

    }

    // This method builds and persists UserAction for each Rx in a given list.
    private fun buildAndInsertUserActions(
        scheduleId: String,
        rxNumbers: List<String>,
        action: String,
        currentDate: String
    ): Single<Any> {
        // Bulk objects build for user actions and dbCall
        val userActions = mutableListOf<UserActionLocalModel>()
        // The day is read from Calendar for each Rx, using DAY_OF_WEEK numbering from 1 for Sunday
        // to 7 for Saturday.
        rxNumbers.forEach { rxNumber ->
            val dayOfWeek: Int = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
            // Every row is written with id 0 and memberId "self".
            userActions.add(
                UserActionLocalModel(
                    id = 0,
                    scheduleId = scheduleId,
                    rxNumber = rxNumber,
                    action = action,
                    createdOn = currentDate,
                    memberId = "self",
                    dayOfWeek = dayOfWeek
                )
            )
        }
        // All rows go to the DAO in one call as a read-only copy of the builder list.
        return remindersToTakeProviderLocalRepository.insertUserAction(userActions.toList())
    }

    companion object {

    }
}
