@file:JvmName("ZonedDateTimeUtils")

package org.kp.m.core.time.zoneddatetime

import java.time.DayOfWeek
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.util.Locale
import org.kp.m.core.time.datetimeformats.TextFormat
import org.kp.m.core.time.localdatetime.parseLocalDateTime

/**
 * Parses a date-time. A null format means ISO (with or without an offset or zone). Text that names
 * its own zone keeps that instant; with [useSystemZone] it is then moved to the device zone. Text
 * without a zone is read as local time of the device zone, or of UTC when [useSystemZone] is false.
 * Text that does not match gives null.
 */
fun String.parseZonedDateTime(format: TextFormat? = null, useSystemZone: Boolean = true): ZonedDateTime? {
    val zoned = try {
        if (format == null) {
            ZonedDateTime.parse(this)
        } else {
            ZonedDateTime.parse(this, DateTimeFormatter.ofPattern(format.getText()))
        }
    } catch (ex: DateTimeParseException) {
        null
    }
    if (zoned != null) {
        return if (useSystemZone) zoned.withZoneSameInstant(ZonedDateTimeUtil.defaultZoneId) else zoned
    }
    val zone = if (useSystemZone) ZonedDateTimeUtil.defaultZoneId else ZoneId.of("UTC")
    return this.parseLocalDateTime(format)?.atZone(zone)
}

/**
 * Locale.US keeps AM/PM and month names fixed, as for LocalTime.print.
 */
fun ZonedDateTime.print(format: TextFormat): String =
    this.format(DateTimeFormatterBuilder().appendPattern(format.getText()).toFormatter(Locale.US))

/**
 * Prints in the device's default locale, so names and AM/PM markers follow the language.
 */
fun ZonedDateTime.printLocale(format: TextFormat): String =
    this.format(DateTimeFormatter.ofPattern(format.getText(), Locale.getDefault()))

/** Whole minutes from this to [other]; negative when [other] is earlier. */
fun ZonedDateTime.getMinuteDifference(other: ZonedDateTime): Long =
    Duration.between(this, other).toMinutes()

/** Whole hours from this to [other]; negative when [other] is earlier. */
fun ZonedDateTime.getHourDifference(other: ZonedDateTime): Long =
    Duration.between(this, other).toHours()

/** Midnight of this date in this zone. */
fun ZonedDateTime.atStartOfDay(): ZonedDateTime = toLocalDate().atStartOfDay(zone)

/** True when this lies between [startDateTime] and [endDateTime], both ends included. */
fun ZonedDateTime.isInDateTimeRange(startDateTime: ZonedDateTime, endDateTime: ZonedDateTime): Boolean =
    !isBefore(startDateTime) && !isAfter(endDateTime)

/** Adds [days] days, counting only Monday to Friday. */
fun ZonedDateTime.skipWeekends(days: Long): ZonedDateTime {
    var date = this
    var added = 0L
    while (added < days) {
        date = date.plusDays(1)
        if (date.dayOfWeek != DayOfWeek.SATURDAY && date.dayOfWeek != DayOfWeek.SUNDAY) {
            added++
        }
    }
    return date
}

/** Same calendar date, each read in its own zone. */
fun ZonedDateTime.isEqualDay(other: ZonedDateTime): Boolean = toLocalDate() == other.toLocalDate()

fun ZonedDateTime.isBeforeThanDay(other: ZonedDateTime): Boolean = toLocalDate().isBefore(other.toLocalDate())

fun ZonedDateTime.isBeforeThanEqualDay(other: ZonedDateTime): Boolean = !toLocalDate().isAfter(other.toLocalDate())

fun ZonedDateTime.isAfterThanDay(other: ZonedDateTime): Boolean = toLocalDate().isAfter(other.toLocalDate())

fun ZonedDateTime.isAfterThanEqualTime(other: ZonedDateTime): Boolean = !isBefore(other)

/** Month as 0-11, as date pickers take it. */
fun ZonedDateTime.getMonthBaseZero(): Int = monthValue - 1

/** Compares the instants: negative, zero or positive. */
fun ZonedDateTime.compareTime(other: ZonedDateTime): Int = toInstant().compareTo(other.toInstant())

fun ZonedDateTime.areInSameYear(other: ZonedDateTime): Boolean = year == other.year
