/*
 * Holds an instructions section's icon, title, description and visibility; the suffix string
 * resource may be null.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EpicAppointmentInstructionsModel(
    @DrawableRes val icon: Int,
    @StringRes val instructionsTitleResId: Int,
    val instructionsDescription: String,
    @StringRes val instructionDescriptionSuffixResId: Int?,
    val isVisible: Boolean
)
