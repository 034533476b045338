/*
 * Date helpers that test whether a date lies more than a given number of days before now or before
 * another date, order nullable dates, match calendar days, format epoch-second timestamps and
 * reformat short date strings. Each call builds its own Calendar or formatter, so no state is
 * shared between calls.
 */
package org.kp.mobile.core

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.kp.m.core.time.datetimeformats.DateTimeFormats.MonthDayYearTime
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil

/**
 * True only when this date is strictly before now minus days; with days = 30, a date 31 days old
 * gives true and one 29 days old gives false.
 */
fun Date.checkIfGivenDaysPassed(days: Long = 30): Boolean {
    val thirtyDaysAgo = ZonedDateTime.now().minusDays(days)
    return this.toInstant().isBefore(thirtyDaysAgo.toInstant())
}

/**
 * Same test, but counted back from date instead of from now.
 */
fun Date.checkIfGivenDaysPassedWithDate(days: Long, date: Date): Boolean {
    val thirtyDaysAgo = ZonedDateTimeUtil.newFromDate(date, true)
        .minusDays(days)
    return this.toInstant().isBefore(thirtyDaysAgo.toInstant())
}

fun Date.checkIfThirtyDaysPassed(): Boolean {
    val thirtyDaysAgo = ZonedDateTime.now().plusDays(-30)

    return this.toInstant().isBefore(thirtyDaysAgo.toInstant())
}

/**
 * Nulls sort first: two nulls compare equal, and a lone null is less than any date.
 */
fun compare(date1: Date?, date2: Date?): Int {
    return when {
        date1 == null && date2 == null -> 0
        date1 == null -> -1
        date2 == null -> 1
        else -> date1.compareTo(date2)
    }
}

fun convertTimestampToDateTime(timestamp: Long): String {
    // timestamp is in seconds, so it is multiplied by 1000 to get the milliseconds Date expects.
    val date = Date(timestamp * 1000)
    val formatter = SimpleDateFormat(MonthDayYearTime.MMM_DD_YYYY_H_MM_A.text, Locale.US)
    return formatter.format(date)
}

fun Date.dayMonthYearMatch(compareDate: Date): Boolean {
    val compareCal =
        Calendar.getInstance().apply {
            time = compareDate
        }
    val cal =
        Calendar.getInstance().apply {
            time = this@dayMonthYearMatch
        }
    return compareCal[Calendar.YEAR] == cal[Calendar.YEAR] &&
            compareCal[Calendar.MONTH] == cal[Calendar.MONTH] &&
            compareCal[Calendar.DAY_OF_MONTH] == cal[Calendar.DAY_OF_MONTH]
}

/**
 * Returns null when expiryDate is null or fails to parse; a ParseException is printed, not thrown.
 */
fun parseDateFromMMYYToMMYYYY(expiryDate: String?): String? {
    val inputFormat = SimpleDateFormat("mm/yy", Locale.US)
    val outputFormat = SimpleDateFormat("mm/yyyy", Locale.US)
    var str: String? = null
    try {
        val date = expiryDate?.let { inputFormat.parse(it) }
        if (date != null) {
            str = outputFormat.format(date)
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return str
}
