package org.kp.m.appts.appointmentdetail.ncal.model

/**
 * Visible only inside this module; every field except isStartTimePassed may be null, so readers
 * must handle absent values.
 */
internal data class AppointmentDetailsQueryInfoModel(
    val ncalIdentifiers: List<String>?,
    val relationId: String?,
    val bookingReasonNote: String?,
    val isStartTimePassed: Boolean
)
