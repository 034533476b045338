/*
 * Holds the facility phone number with its icon and a flag for whether it is shown.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.DrawableRes

data class EpicAppointmentPhoneNumberModel(
    @DrawableRes val icon: Int,
    val facilityPhoneNumber: String,
    val isVisible: Boolean
)
