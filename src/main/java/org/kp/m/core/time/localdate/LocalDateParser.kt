/*
 * Parses a string into a LocalDate with the given TextFormat's pattern, or with the ISO form such
 * as 2022-07-11 when the format is null, and returns null on a mismatch.
 */
package org.kp.m.core.time.localdate

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import org.kp.m.core.time.datetimeformats.TextFormat

fun String.parseLocalDate(format: TextFormat?): LocalDate? {
    var date: LocalDate? = null
    try {
        date = if (format == null) {
            LocalDate.parse(this)
        } else {
            LocalDate.parse(this, DateTimeFormatter.ofPattern(format.getText()))
        }
    } catch (ex: DateTimeParseException) {
        // bad input
    }
    return date
}
