/*
 * Carries an alert message, an optional spannable phone number, an icon resource and a visibility
 * flag.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

import androidx.annotation.DrawableRes

data class AppointmentAlertModel(
    val appointmentAlertMessage: String,
    val spannablePhoneNumber: String? = null,
    @DrawableRes val icon: Int,
    val isVisible: Boolean,
)
