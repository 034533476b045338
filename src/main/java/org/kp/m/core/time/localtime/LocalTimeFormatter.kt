/*
 * Prints a LocalTime with a TextFormat pattern and parses a string back into one. A null format
 * means the ISO form, such as 07:00, and a mismatch returns null.
 */
package org.kp.m.core.time.localtime

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.util.Locale
import org.kp.m.core.time.datetimeformats.TextFormat

/**
 * Printing uses Locale.US, so AM/PM text is English on any device, while parsing uses the default
 * locale that ofPattern picks.
 */
fun LocalTime.print(format: TextFormat): String =
    this.format(
        DateTimeFormatterBuilder().appendPattern(format.getText()).toFormatter(Locale.US)
    )

fun String.parseLocalTime(format: TextFormat?): LocalTime? {
    var time: LocalTime? = null
    try {
        time = if (format == null) {
            LocalTime.parse(this)
        } else {
            LocalTime.parse(this, DateTimeFormatter.ofPattern(format.getText()))
        }
    } catch (ex: DateTimeParseException) {
        // bad input
    }
    return time
}
