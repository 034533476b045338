/*
 * Holds the keys and flags for one Epic appointment details query; only relationId and contactId
 * must be given, and the rest default to false or null.
 */
package org.kp.m.appts.appointmentdetail.epic

/**
 * Identifies the appointment whose Epic details are queried.
 */
data class EpicAppointmentDetailsQueryInfo(
    val relationId: String?,
    val contactId: String?,
    val isStartTimePassed: Boolean = false,
    val isSurgery: Boolean = false,
    val csnContactId: String? = null
) {
    override fun toString(): String {
        return "EpicAppointmentDetailsQueryInfoModel(relationId=$relationId, contactId=$contactId, isStartTimePassed=$isStartTimePassed, isSurgery=$isSurgery, csnContactId=$csnContactId)"
    }
}
