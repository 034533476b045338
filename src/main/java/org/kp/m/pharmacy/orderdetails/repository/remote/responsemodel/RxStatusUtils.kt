/*
 * Parses Epic-format timestamps and decides whether an order's status label is hidden.
 * shouldHideStatusLabel walks the first rx group, checking the commit date before the on-hold
 * status.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import java.time.ZonedDateTime
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.isBeforeThanDay
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.pharmacy.orderdetails.usecase.RxStatus

/**
 * Returns null for null input and otherwise parses with the EPIC year-month-day-time format.
 */
fun parseEpicDateTime(eventDateTime: String?): ZonedDateTime? {
    return eventDateTime?.let {
        it.parseZonedDateTime(DateTimeFormats.YearMonthDayTime.EPIC, true)
    }
}

fun OrderDetail.shouldHideStatusLabel(): Boolean {
    // Stays false when rxList is empty or the first group holds no prescriptions.
    var hide = false
    // Only the first rx group decides the result
    rxList.firstOrNull()?.rxInfoList?.let { rxGroup ->
        if (rxGroup.isNotEmpty()) {
            for (rxInfo in rxGroup) {
                // If the commit date parses and falls before today, the first prescription ends
                // the method. For example, a READY_FOR_PICKUP commit from yesterday returns false.
                parseEpicDateTime(orderCommittedDate)?.let { commitDateTime ->
                    if (commitDateTime.isBeforeThanDay(RelativeDates.today)) {
                        return !(rxInfo.rxStatus.equals(RxStatus.PICKED_UP.status) ||
                            rxInfo.rxStatus.equals(RxStatus.READY_FOR_PICKUP.status))
                    }
                }

                // This is reached only when the commit date is unparseable or not before today. An
                // on-hold status in any case hides the label.
                if (rxInfo.rxStatus.equals(RxStatus.ON_HOLD.status, ignoreCase = true)) {
                    hide = true
                    break
                }
            }
        }
    }
    return hide
}
