/*
 * Fills a ProcedureTimeViewState in place from an appointment timestamp, an arrival time and
 * optional server text, then returns that same instance. The date and time are formatted first, in
 * the provider's zone. Labels come next: from SurgeryTime when it is present, otherwise from
 * bundled string resources. The within-48-hours path passes its extra text to applyWithin48Hours,
 * which uses the same server-or-resource fallback. The order matters because the 48-hour title
 * embeds the surgeryTime that the formatting step just wrote.
 */
package org.kp.m.appts.surgicalprocedure.viewmodel

import java.util.TimeZone

import org.kp.m.appts.R
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgeryTime
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.Within48Hours
import org.kp.m.appts.util.AppointmentUtil
import org.kp.m.commons.util.ContextProvider
import org.kp.m.core.time.datetimeformats.DateTimeFormats.Time
import org.kp.m.core.time.datetimeformats.DateTimeFormats.WeekdayMonthDayYear
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.print
import org.kp.m.core.time.zoneddatetime.printLocale

internal fun ProcedureTimeViewState.dataSet(
    appointmentIn48Hours: Boolean,
    appointmentDateTime: String,
    arrivalTime: String,
    showSurgeryTime: SurgeryTime?,
    contentDesc: String,
    providerTimezone: String
): ProcedureTimeViewState {
    // Falls back to the device time zone when the provider has none
    val tZone = if (providerTimezone.isEmpty()) TimeZone.getDefault()
    else TimeZone.getTimeZone(providerTimezone)

    // The 48-hour flag is stored even when the timestamp fails to parse, because also runs on a
    // null result too.
    val calendar = appointmentDateTime.parseZonedDateTime().also {
        this.isAppointmentIn48Hours = appointmentIn48Hours
    }
    // All three outputs convert the same instant to tZone first. For example, a 03:00 UTC instant
    // shown for a provider on America/Los_Angeles lands on the previous evening, so both the date
    // and the time shift.
    calendar?.let {
        surgeryDate =
            calendar.withZoneSameInstant(tZone.toZoneId()).printLocale(WeekdayMonthDayYear.DAY_MMM_DD_YYYY)
        this.contentDesc = calendar.withZoneSameInstant(tZone.toZoneId()).printLocale(
            WeekdayMonthDayYear.DAY_MMMM_DD_YYYY
        )
        surgeryTime = with(AppointmentUtil) {
            calendar.withZoneSameInstant(tZone.toZoneId()).print(Time.H_MM_AM).replaceDate()
        }
    } ?: run {
        surgeryDate = ""
        this.contentDesc = ""
        surgeryTime = ""
    }

    showSurgeryTime?.let {
        adaInformation = showSurgeryTime.adaInformation
        arrivalTimeLabel = showSurgeryTime.arriavalTimeLabel
        surgeryTimeLabel = showSurgeryTime.surgeryTimeLabel
        if (appointmentIn48Hours) {
            // In this branch surgeryDateLabel carries the arrival label plus the arrival time, for
            // example "label 7:30 AM", not a date label.
            surgeryDateLabel = showSurgeryTime.arriavalTimeLabel + " " + arrivalTime
            // The trim removes the trailing space when surgeryTime is empty. For example, the
            // label "Surgery time" with no parsed time yields "Surgery time", not "Surgery time ".
            title = (showSurgeryTime.surgeryTimeLabel + " " + surgeryTime).trim()
            this.arrivalTime = arrivalTime
            applyWithin48Hours(showSurgeryTime.within48Hours)
        } else {
            // Outside 48 hours, no time is put into title, and arrivalTime, surgeryTimeTitle and
            // arrivalTimeMessage keep their previous values.
            bottomSheetTitle = showSurgeryTime.title
            surgeryDateLabel = showSurgeryTime.surgeryDateLabel
            this.title = showSurgeryTime.subTitle
            subTitle = showSurgeryTime.desc
        }
    } ?: run {
        // No server content: use the bundled string resources
        adaInformation = ContextProvider.getInstance().applicationContext.getString(R.string.information)
        arrivalTimeLabel = ContextProvider.getInstance().applicationContext.getString(R.string.recommended_arrival_time)
        surgeryTimeLabel = ContextProvider.getInstance().applicationContext.getString(R.string.surgery_time)
        if (appointmentIn48Hours) {
            bottomSheetTitle = ContextProvider.getInstance().applicationContext.getString(R.string.time_subject_to_change)
            surgeryDateLabel = ContextProvider.getInstance().applicationContext.getString(R.string.recommended_arrival_time) + " " + arrivalTime
            title = (ContextProvider.getInstance().applicationContext.getString(R.string.surgery_time) + " " + surgeryTime).trim()
            subTitle = ContextProvider.getInstance().applicationContext.getString(R.string.message_time_subject_to_change)
            this.arrivalTime = arrivalTime
            surgeryTimeTitle = ContextProvider.getInstance().applicationContext.getString(R.string.surgery_time_is_subject_to_change)
            arrivalTimeMessage = ContextProvider.getInstance().applicationContext.getString(R.string.arrival_time_messsage)
        } else {
            bottomSheetTitle = ContextProvider.getInstance().applicationContext.getString(R.string.what_time_is_my_procedure)
            this.title = ContextProvider.getInstance().applicationContext.getString(R.string.surgery_time_to_be_determined)
            subTitle = ContextProvider.getInstance().applicationContext.getString(R.string.message_surgery_time_to_be_determined)
        }
    }
    return this
}

/**
 * Sets the four 48-hour text fields. A null Within48Hours falls back to the same four resources
 * that the no-server branch of dataSet uses, so both paths show identical fallback text.
 */
private fun ProcedureTimeViewState.applyWithin48Hours(within48Hours: Within48Hours?) {

    within48Hours?.let {
        bottomSheetTitle = within48Hours.title
        subTitle = within48Hours.desc
        surgeryTimeTitle = within48Hours.subTitle
        arrivalTimeMessage = within48Hours.arrivalTimeMessage
    } ?: run {
        bottomSheetTitle = ContextProvider.getInstance().applicationContext.getString(R.string.time_subject_to_change)
        subTitle = ContextProvider.getInstance().applicationContext.getString(R.string.message_time_subject_to_change)
        surgeryTimeTitle = ContextProvider.getInstance().applicationContext.getString(R.string.surgery_time_is_subject_to_change)
        arrivalTimeMessage = ContextProvider.getInstance().applicationContext.getString(R.string.arrival_time_messsage)
    }
}
