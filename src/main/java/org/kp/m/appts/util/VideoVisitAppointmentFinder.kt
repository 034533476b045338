/*
 * Finds the single appointment that is not NCal, is flagged video-visit-now, and has an
 * EPIC-formatted date on the same calendar day as the given date. Only flagged appointments have
 * their date parsed. A parse failure propagates as ParseException.
 */
package org.kp.m.appts.util

import org.kp.m.appts.data.model.Appointment2
import org.kp.m.commons.util.DateFormatters
import org.kp.mobile.core.dayMonthYearMatch
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

class VideoVisitAppointmentFinder : VideoVisitNowFinder {

    @Throws(ParseException::class)
    override fun findSingleVideoVisitNowAppointment(appointmentList: List<Appointment2>, currentDate: Date): Appointment2? {
        val davDateFormatter: DateFormat = DateFormatters.getInputFormatterEPIC()
        val matchingAppointments = appointmentList.filter {
            val isVideoVisit = !it.isNCalAppointment && it.isVideoVisitNow
            val isSameDay = if (isVideoVisit) {
                val apptDate: Date = davDateFormatter.parse(it.appointmentDateStr)
                currentDate.dayMonthYearMatch(apptDate)
            } else {
                false
            }
            isSameDay
        }
        // Zero matches, or two or more, yield null, so a result is returned only when exactly one
        // appointment qualifies.
        return if (matchingAppointments.size == 1) {
            matchingAppointments[0]
        } else {
            null
        }
    }
}
