/*
 * Filters lists of payments by date window: this calendar year, the last N days, last calendar
 * year, or a given range. Each filter parses a payment's date string with getPaymentHistoryDate
 * and drops any payment whose date parses to null. Range bounds entered as month/day/year with
 * slashes go through parseMonthDayYearDate.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import java.time.ZonedDateTime
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.areInSameYear
import org.kp.m.core.time.zoneddatetime.isInDateTimeRange
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime

fun List<PaymentResponse>.getYearToDatePayments(): List<PaymentResponse> {
    return filter {
        val paymentDate = it.date.getPaymentHistoryDate()
        paymentDate != null && paymentDate.areInSameYear(RelativeDates.now)
    }
}

/**
 * Now is read once before filtering, so every payment is compared with the same window; for
 * example, days = 30 keeps payments between 30 days ago and now.
 */
fun List<PaymentResponse>.getLastDaysPayments(days: Long): List<PaymentResponse> {
    val currentDate = RelativeDates.now
    val lastDaysDate = currentDate.minusDays(days)

    return filter {
        val paymentDate = it.date.getPaymentHistoryDate()
        paymentDate != null && paymentDate.isInDateTimeRange(
            startDateTime = lastDaysDate,
            endDateTime = currentDate
        )
    }
}

fun List<PaymentResponse>.getLastYearPayments(): List<PaymentResponse> {
    return filter {
        val paymentDate = it.date.getPaymentHistoryDate()
        paymentDate != null && paymentDate.areInSameYear(RelativeDates.lastYear)
    }
}

/**
 * A bound that fails to parse falls back to the current time, so an unparseable end date means up
 * to now.
 */
fun List<PaymentResponse>.getPaymentsInBetween(startDate: String, endDate: String): List<PaymentResponse> {
    val start = parseMonthDayYearDate(startDate) ?: RelativeDates.now
    val end = parseMonthDayYearDate(endDate) ?: RelativeDates.now

    return filter {
        val paymentDate = it.date.getPaymentHistoryDate()
        paymentDate != null && paymentDate.isInDateTimeRange(
            startDateTime = start,
            endDateTime = end
        )
    }
}

fun parseMonthDayYearDate(aDate: String): ZonedDateTime? {
    val dateFormat = DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH
    return aDate.parseZonedDateTime(dateFormat, false)
}

/**
 * Parses the year-month-day, dash-separated form used by payment records.
 */
fun String.getPaymentHistoryDate(): ZonedDateTime? = parseZonedDateTime(
    DateTimeFormats.YearMonthDay.YYYY_MM_DD_DASH,
    false
)
