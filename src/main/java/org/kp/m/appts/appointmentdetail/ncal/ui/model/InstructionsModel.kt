/*
 * Describes an instructions row for one appointment type: icon, texts, visibility, and a content
 * description that defaults to empty.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

import androidx.annotation.DrawableRes

import org.kp.m.appts.data.model.AppointmentType

data class InstructionsModel(
    @DrawableRes val icon: Int,
    val appointmentType: AppointmentType,
    val title: String,
    val description: String,
    val isVisible: Boolean,
    val contentDescription: String = ""
)
