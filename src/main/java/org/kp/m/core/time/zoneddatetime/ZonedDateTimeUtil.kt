/*
 * Builds ZonedDateTime values in the system default zone, either from calendar fields or from a
 * java.util.Date, and tests years for leap status. Every builder reads defaultZoneId afresh.
 */
package org.kp.m.core.time.zoneddatetime

import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

object ZonedDateTimeUtil {

    val defaultZoneId: ZoneId
        get() {
            var zone: ZoneId? = null
            try {
                zone = ZoneId.systemDefault()
            } catch (ex: DateTimeException) {
                // not able to get system zone
                // we will not try guess
            }
            // A missing or invalid system zone surfaces as IllegalStateException instead of
            // falling back to a guessed zone.
            return zone ?: throw IllegalStateException("not able to get the system default timezone id")
        }

    fun new(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0, second: Int = 0, nano: Int = 0): ZonedDateTime {
        // Month.of rejects values outside 1 to 12, and LocalDateTime.of rejects days the month
        // lacks, such as 30 for February, both with DateTimeException.
        val date = LocalDateTime.of(year, Month.of(month), day, hour, minute, second, nano)
        return ZonedDateTime.of(date, defaultZoneId)
    }

    fun new(date: Date, useDefaultZone: Boolean = true): ZonedDateTime {
        val zone = if (useDefaultZone) {
            defaultZoneId
        } else {
            ZoneId.of("UTC")
        }
        // The instant stays the same; the zone only decides which local fields are read from it.
        return ZonedDateTime.ofInstant(date.toInstant(), zone)
    }

    fun new(date: Date, zoneId: ZoneId): ZonedDateTime {
        return ZonedDateTime.ofInstant(date.toInstant(), zoneId)
    }

    /** [new] for a [Date], under the name that callers outside Kotlin use. */
    fun newFromDate(date: Date, useDefaultZone: Boolean = true): ZonedDateTime = new(date, useDefaultZone)

    /** [new] for a [Date] in the given zone. */
    fun newFromDateInZone(date: Date, zoneId: ZoneId): ZonedDateTime = new(date, zoneId)

    /**
     * A year is a leap year if it divides by 4, and also by 400 when it divides by 100: 2024 and
     * 2000 are leap years, 1900 is not.
     */
    fun isLeapYear(year: Int): Boolean =
        (year % 4 == 0) && (
                year % 400 == 0 ||
                        (year % 100 != 0)
                )
}
