/*
 * Holds the display state of an appointment's check-in control: label, visibility, icon, text
 * colour, background and appointment id, plus an optional status code and ECI status.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import org.kp.m.appts.appointmentdetail.base.view.EciStatusUIModel

data class AppointmentCheckInModel(
    val title: String,
    @StringRes val contentDescription: Int?,
    val isVisible: Boolean,
    val appointmentId: String,
    val isCheckin: Boolean,
    @DrawableRes val drawableStartResourceId: Int,
    @ColorInt val textColor: Int,
    @DrawableRes val backgroundStyle: Int,
    val checkInStatusCode: Int?,
    val eciStatusUIModel: EciStatusUIModel?
)
