/*
 * Extension that parses a string into a Date using a given pattern, defaulting to an ISO-style
 * timestamp in UTC.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.toDate(
    dateFormat: String = "yyyy-MM-dd'T'HH:mm:ssX",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date? {
    val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
    parser.timeZone = timeZone
    return try {
        parser.parse(this)
    } catch (e: ParseException) {
        // Text that does not match the pattern yields null instead of throwing.
        null
    }
}
