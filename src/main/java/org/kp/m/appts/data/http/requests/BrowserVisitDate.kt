package org.kp.m.appts.data.http.requests

import org.kp.m.appts.util.VideoVisitUtil
import org.kp.m.commons.util.DateFormatters
import java.util.Date

// Format a date the way Browser Visit expects in their REST API,
// in the user's time zone. Returns an empty string when no user
// time zone is available.
//
fun Date.formatForBrowserVisit(): String {
    // Applies the user's time zone to the formatter before formatting. Without it, the output
    // would use the formatter's own zone.
    val result: String
    val formatter = DateFormatters.getyyyyMMddHHmmssZFormatter()
    val timeZone = VideoVisitUtil.getUserTimeZone()
        ?: return ""
    formatter.timeZone = timeZone
    result = formatter.format(this)
    return result
}

// Parse an Epic appointment date/time string.
//
fun String.parseEpicApptDatetime(): Date {
    // A parse failure is not caught here, so it reaches the caller.
    return DateFormatters.getInputFormatterEPIC().parse(this)
}

// Shortcut method for getting a suitible date/time representation from
// the UI date/time string from epic.
fun String.reformatForBrowserVisitRequest(): String {
    return parseEpicApptDatetime().formatForBrowserVisit()
}
