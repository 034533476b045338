/*
 * Tells whether standby text is shown and which string resource supplies it.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.StringRes

data class EpicAppointmentStandByAppointment(
    val isStandByTextVisible: Boolean = false,
    @StringRes val standbyTextRes: Int = 0
)
