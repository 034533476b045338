/*
 * Pairs a reschedule message with a phone number; either may be null.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

data class EpicSurgeryRescheduleContactModel(
    val rescheduleMessage: String?,
    val phoneNumber: String?
)
