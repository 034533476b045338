/*
 * Holds a schedule's time of day and its reminders, and picks the reminder that drives the
 * next-take calculation. Day-based reminders take precedence over week-based ones.
 */
package org.kp.m.remindertotakeprovider.repository.local

import org.kp.m.remindertotakeprovider.ReminderFrequencyTypeSelection

class RttScheduleUserPreference(
    val scheduleId: String,
    val time: String,
    val rxList: List<Reminders>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RttScheduleUserPreference) return false

        if (scheduleId != other.scheduleId) return false
        if (time != other.time) return false
        if (rxList != other.rxList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scheduleId.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + rxList.hashCode()
        return result
    }

    override fun toString(): String {
        return "RTTScheduleUserPreference(scheduleId=$scheduleId, time=$time, rxList=$rxList)"
    }

    /**
     * Returns the day-type reminder with the lowest frequency. If there is none, it returns the
     * week-type reminder with the lowest frequency, or null. Example: day frequencies 3 and 1 give
     * the frequency-1 reminder.
     */
    fun getReminderByFrequencyTypeAndFrequency(): Reminders? {
        val rxListSortedDayWise = rxList.filter { it.frequencyType == ReminderFrequencyTypeSelection.DAY.ordinal }
            .sortedWith(DayReminderComparator())
        // A negative frequency on the lowest day reminder makes the code fall through to the week
        // reminders.
        if (rxListSortedDayWise.isNotEmpty() && rxListSortedDayWise.first().frequency >= 0) {
            return rxListSortedDayWise.first()
        } else {
            val rxListSortedWeekWise =
                rxList.filter { it.frequencyType == ReminderFrequencyTypeSelection.WEEK.ordinal }
                    .sortedWith(WeekReminderComparator())
            return if (rxListSortedWeekWise.isNotEmpty()) {
                rxListSortedWeekWise.first()
            } else {
                null
            }
        }
    }
}
