package org.kp.m.appts.appointmentdetail.ncal.model

/**
 * Every field except isStartTimePassed may be null, so readers
 * must handle absent values.
 */
data class AppointmentDetailsQueryInfo(
    val ncalIdentifiers: List<String>?,
    val relationId: String?,
    val bookingReasonNote: String?,
    val isStartTimePassed: Boolean
)
