/*
 * Turns an optional date string into an age in whole years, or an empty string when the text is
 * blank or parsing gives no date.
 */
package org.kp.m.session.util

import java.time.Period
import java.time.ZonedDateTime
import org.kp.m.core.time.datetimeformats.TextFormat
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.domain.isNotKpBlank

fun getProxyAgeFromDate(dateString: String?, format: TextFormat): String {
    var age = ""
    if (dateString.isNotKpBlank()) {
        val dateTime: ZonedDateTime? = dateString?.let { it.parseZonedDateTime(format, false) }
        if (dateTime != null) {
            // Only completed years count, so a date eleven months and thirty days ago still gives
            // "0".
            age = Period.between(dateTime.toLocalDate(), ZonedDateTime.now().toLocalDate()).years.toString()
        }
    }
    return age
}
