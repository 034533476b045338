/*
 * Reorders appointments so that those sharing a calendar day sit together, with surgeries first in
 * each day's group. Days appear in the order their first appointment occurs in the input.
 */
package org.kp.m.dashboard.itinerary.usecase

import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil

fun sortAppointments(itineraryAppointmentList: List<Appointment2>): List<Appointment2> {
    val surgeryAppointmentList = arrayListOf<Appointment2>()
    val surgeryRelatedAppointmentList = arrayListOf<Appointment2>()
    val outputAppointmentList = arrayListOf<Appointment2>()

    for (index in itineraryAppointmentList.indices) {

        // A later appointment from a day that is already grouped is skipped, so no day's group is
        // added twice. The check uses Appointment2 equality.
        if (outputAppointmentList.contains(itineraryAppointmentList[index])) {

            // Appointment is already arranged do nothing
        } else {

            val zonedDate = ZonedDateTimeUtil.newFromDateInZone(
                itineraryAppointmentList[index].appointmentUtcDate,
                itineraryAppointmentList[index].timeZoneId
            )

            // Two appointments share a day when the string forms of their local dates match. Each
            // local date is built from that appointment's own UTC date and time zone id.
            surgeryAppointmentList.addAll(itineraryAppointmentList.filter { appointment -> ZonedDateTimeUtil.newFromDateInZone(appointment.appointmentUtcDate, appointment.timeZoneId).toLocalDate().toString() == zonedDate.toLocalDate().toString() && appointment.type == AppointmentType.SURGERY })

            surgeryRelatedAppointmentList.addAll(itineraryAppointmentList.filter { appointment -> ZonedDateTimeUtil.newFromDateInZone(appointment.appointmentUtcDate, appointment.timeZoneId).toLocalDate().toString() == zonedDate.toLocalDate().toString() && appointment.type != AppointmentType.SURGERY })

            // Example: input [A Mon visit, B Tue surgery, C Mon surgery]. At A, the Monday group
            // gives [C] then [A]. At B, Tuesday gives [B]. C is then skipped. Output: [C, A, B].
            outputAppointmentList.addAll(surgeryAppointmentList)
            outputAppointmentList.addAll(surgeryRelatedAppointmentList)

            // Set(s) back to zero count for next iterations
            surgeryAppointmentList.clear()
            surgeryRelatedAppointmentList.clear()
        }
    }
    return outputAppointmentList
}
