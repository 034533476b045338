/*
 * Parses a string into a LocalDateTime by trying a full date-time first. If that fails, it parses
 * a date alone and uses the start of that day. Null means both attempts failed.
 */
package org.kp.m.core.time.localdatetime

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import org.kp.m.core.time.datetimeformats.TextFormat
import org.kp.m.core.time.localdate.parseLocalDate

fun String.parseLocalDateTime(format: TextFormat?): LocalDateTime? {
    val dateTime = tryParseLocalDateTime(this, format)
    if (dateTime != null) {
        return dateTime
    }
    // fall back to a date only value at the start of the day
    val date = this.parseLocalDate(format)
    if (date != null) {
        // With a null format, 2022-07-11 fails ISO date-time parsing, then parses as a date and
        // returns 2022-07-11T00:00.
        return LocalDateTime.of(date, LocalTime.MIN)
    }
    return null
}

private fun tryParseLocalDateTime(value: String, format: TextFormat?): LocalDateTime? {
    var dateTime: LocalDateTime? = null
    try {
         dateTime = if (format == null) {
            LocalDateTime.parse(value)
        } else {
             LocalDateTime.parse(value, DateTimeFormatter.ofPattern(format.getText()))
        }
    } catch (ex: DateTimeParseException) {
        // not the right format
    }
    return dateTime
}
