/*
 * Derives moments from the current clock in the default zone. Each getter recomputes on every
 * read, so two reads can differ.
 */
package org.kp.m.core.time.zoneddatetime

import java.time.ZonedDateTime

object RelativeDates {

    val now: ZonedDateTime get() = ZonedDateTime.now(ZonedDateTimeUtil.defaultZoneId)

    val today: ZonedDateTime get() = now.atStartOfDay()

    val tomorrow: ZonedDateTime get() = today.plusDays(1)

    val yesterday: ZonedDateTime get() = today.minusDays(1)

    val lastYear: ZonedDateTime get() = today.minusYears(1)

    val nextYear: ZonedDateTime get() = today.plusYears(1)
}
