package org.kp.m.remindertotakeprovider.repository.local

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.removeLastCharacter
import org.kp.m.remindertotakeprovider.ReminderFrequencyTypeSelection

/**
 * Calculates the difference between the start time and end time in case of daily frequency type
 *
 * @param startTime - the [LocalTime] value of the start time
 * @param endTime - the [LocalTime] value of the end time
 * @param drugFrequencyDisplay - the [Reminders] having the detail of frequency and type
 * @return returns the [Long] value of time difference in milliseconds
 */
internal fun calculateDailyDifference(
    startTime: LocalTime,
    endTime: LocalTime,
    drugFrequencyDisplay: Reminders?
): Long {
    val date = LocalDate.now()
    return drugFrequencyDisplay?.let {
        // A frequency of 0 is treated as every 1 day.
        val frequencyDays = if (drugFrequencyDisplay.frequency == 0) 1 else drugFrequencyDisplay.frequency
        val dateNextTake =
            if (it.lastSeenDate.isKpBlank()) {
                date
            } else {
                // Next take is the last seen date plus frequencyDays days; an unparseable date counts as
                // today.
                it.lastSeenDate?.let { parseLastSeenDate(it.trim()).plusDays(frequencyDays.toLong()) }
            }
        val diff = (dateNextTake != null && dateNextTake.isEqual(date))
        // Example: start 08:00, end 09:30, due today gives 5400 s. Due in 2 days gives 48 h plus
        // 1.5 h, which is 49.5 h. Otherwise, with start 10:00, end 09:00 and frequencyDays 1, it gives 24
        // h minus 1 h, which is 23 h.
        val timeDiffSecond = when {
            startTime.isBefore(endTime) && diff -> Duration.between(startTime, endTime).seconds
            dateNextTake != null && !dateNextTake.isEqual(date) ->
                Duration.ofHours(ChronoUnit.DAYS.between(date, dateNextTake) * 24)
                    .plus(Duration.between(startTime, endTime)).seconds
            else ->
                Duration.ofHours(frequencyDays * 24L).minus(Duration.between(endTime, startTime)).seconds
        }
        (timeDiffSecond * 1000).getExhaustive()
    } ?: 0L
}

/**
 * Calculates the difference between the start time and end time
 *
 * @param currentTime - the [String] value of the provided time
 * @return returns the [Long] value of time difference
 */
@SuppressLint("NewApi")
fun RttScheduleUserPreference.calculateTimeDifference(
    currentTime: String,
): Long {
    // time must split into at least two parts or destructuring throws. Hours are left padded and
    // minutes right padded, so "8:5" becomes "08:50".
    val (hours, minutes) = time.split(":")
    val endTime = LocalTime.parse(hours.padStart(2, '0') + ":" + minutes.padEnd(2, '0'))
    // currentTime must be an ISO time such as "08:30", or parse throws.
    val startTime = LocalTime.parse(currentTime)
    val reminder = getReminderByFrequencyTypeAndFrequency()

    // Every type other than DAY goes to the weekly calculation; no reminder gives 0.
    reminder?.let {
        return if (reminder.frequencyType == ReminderFrequencyTypeSelection.DAY.ordinal) {
            calculateDailyDifference(startTime, endTime, reminder)
        } else {
            calculateWeeklyDifference(startTime, endTime, reminder)
        }
    }
    return 0L
}

/**
 * Splits a bracketed, comma separated value such as "[1, 2, 3]" into its items
 */
fun convertStringToList(string: String): List<String> {
    // Drops the last character and a leading "[" and then splits on ", ", so "[1, 2, 3]" gives
    // ["1", "2", "3"]. Blank input gives an empty list.
    var list = listOf<String>()
    if (string.isNotKpBlank()) {
        val line: String = string.removeLastCharacter().removePrefix("[")
        list = line.split(", ")
    }
    return list
}

/**
 * Returns the numerically smallest item, or "" when the list is empty or its first item is blank.
 * Items must be integer strings, or toInt throws.
 */
fun getEarliestDay(frequency: List<String>): String {
    var day = ""
    if (frequency.isNotEmpty() && !frequency[0].isKpBlank()) {
        day = frequency.sortedWith { o1, o2 ->
            compareValues(o1.toInt(), o2.toInt())
        }[0]
    }
    return day
}

/**
 * Calculates the difference between the start time and end time for weekly frequency type
 *
 * @param startTime - the [LocalTime] value of the start time
 * @param endTime - the [LocalTime] value of the end time
 * @return returns the [Long] value of time difference in milliseconds
 */
internal fun calculateWeeklyDifference(
    startTime: LocalTime,
    endTime: LocalTime,
    drugFrequencyDisplay: Reminders?
): Long {

    return drugFrequencyDisplay?.let {
        val list = convertStringToList(string = it.frequencySelected)
        val date = LocalDate.now()
        // ISO day of week, where 1 is Monday and 7 is Sunday.
        val currentDayOfWeek = LocalDate.now().dayOfWeek.value
        val dateNextTake: LocalDate? =
            if (it.lastSeenDate.isKpBlank()) {
                date
            } else {
                // Weekly next take is the last seen date plus frequency times 7 days.
                it.lastSeenDate?.let { parseLastSeenDate(it.trim()).plusDays(drugFrequencyDisplay.frequency.toLong() * 7) }
            }
        val timeDiffSecond =
            if (startTime.isBefore(endTime) &&
                drugFrequencyDisplay.frequencySelected.contains(
                        currentDayOfWeek.toString(),
                        ignoreCase = false
                    ) && dateNextTake != null && dateNextTake.isEqual(date)
            ) {
                    Duration.between(startTime, endTime).seconds
                } else {
                    // Example: a gap of 3 days, frequency 1, start 10:00 and end 09:00 give 72 h
                    // minus 1 h, which is 71 h.
                    Duration.ofHours(getDaysGapForWeekFrequency(list, it, currentDayOfWeek) * it.frequency * 24L)
                        .minus(Duration.between(endTime, startTime)).seconds
                }
        timeDiffSecond * 1000
    } ?: 0L
}

private fun parseLastSeenDate(date: String): LocalDate {
    return try {
        // Parsed with the device's default locale and zone; a failure or null result falls back to
        // today.
        SimpleDateFormat(DateTimeFormats.YearMonthDayTime.STANDARD.text, Locale.getDefault())
            .parse(date)?.let {
                Date(it.time).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            }
    } catch (ex: Exception) {
        LocalDate.now()
    } ?: LocalDate.now()
}

/**
 * Returns the number of days until the next selected day of the week, skipping the last taken day
 */
@VisibleForTesting
fun getDaysGapForWeekFrequency(selectedDays: List<String>, reminders: Reminders, currentDayOfWeek: Int): Int {
    val listText = selectedDays.toMutableList()
    val size = selectedDays.size
    // With more than one selected day, the last taken day is removed so it is not picked again.
    if (size > 1)
        listText.removeIf { it == reminders.lastDayOfWeek.toString() }
    // The first remaining day after today, otherwise the earliest one, which wraps into next week.
    val currentDay = listText.firstOrNull {
        it.isNotKpBlank() && it.toInt() > currentDayOfWeek
    } ?: getEarliestDay(listText)

    // Example: today is 5 and the next day is 2, so the gap is 2 + 7 - 5 = 4. The same day or a
    // blank day gives 7.
    val differenceInDays = if (currentDay.isNotKpBlank() && currentDay.toInt() > currentDayOfWeek) {
        currentDay.toInt().minus(currentDayOfWeek)
    } else if (currentDay.isNotKpBlank() && currentDay.toInt() < currentDayOfWeek)
        currentDay.toInt().plus(7 - currentDayOfWeek)
    else 7
    return differenceInDays.getExhaustive()
}
