/*
 * Holds an appointment's reminder and confirmation settings. Only reminderCode has no default, and
 * the dates are kept as unparsed strings.
 */
package org.kp.m.appts.appointmentdetail.ncal.model

data class ConfirmationInfo(
    val shouldSendConfirmationNotice: Boolean = false,
    val earliestConfirmationDate: String? = null,
    val reminderCode: String,
    val earliestMailReminderDate: String? = null,
    val earliestTelephoneReminderDate: String? = null
)
