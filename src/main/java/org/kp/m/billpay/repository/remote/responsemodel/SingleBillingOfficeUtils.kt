/*
 * Decides whether the messaging info is shown right now. The visibility flag and startDate are
 * checked first, then startDate is parsed and compared with the current time. The message is shown
 * only while the current instant lies strictly after the start and strictly before the start plus
 * durationInDays.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import java.time.ZonedDateTime

import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.domain.isNotKpBlank

/**
 * Worked case: with a durationInDays of 0 the expiry equals the start, so no instant is both after
 * and before it, and the result is false. A negative duration gives the same false result.
 */
fun SingleBillingOfficeInfo.showHideSBOInfo(): Boolean {

    // Hidden if visibility is off OR startDate is blank
    if (!visibility || startDate.isNotKpBlank().not()
    ) return false
    // This stays null when startDate is null. In that case the later "?: return false" ends the
    // method with false.
    var zdtStartDate: ZonedDateTime? = null
    startDate?.let {
        // startDate is read as month-day-year separated by dashes.
        zdtStartDate = it.parseZonedDateTime(
                DateTimeFormats.MonthDayYear.MM_DD_YY_DASH,
                false
        )
    }
    // The current time comes from RelativeDates.now rather than the system clock directly.
    val zdtCurrentDate: ZonedDateTime = RelativeDates.now

    // The expiry is the parsed start shifted forward by durationInDays.
    val zdtExpiryDate: ZonedDateTime? =
            zdtStartDate?.plusDays(durationInDays) ?: zdtCurrentDate.minusDays(-1)

    // return showSBOInfo if the duration is valid
    return ((zdtCurrentDate.toInstant().isAfter(zdtStartDate?.toInstant() ?: return false))
            && (zdtCurrentDate.toInstant().isBefore(zdtExpiryDate?.toInstant())))
}
