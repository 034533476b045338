/*
 * Holds the member's name and initial, its visibility, whether a proxy exists, and a string
 * resource for the label.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.StringRes

data class EpicAppointmentMemberInfoModel(
    val memberName: String,
    val memberNameInitialLetter: String,
    val isVisible: Boolean,
    val hasProxy: Boolean,
    @StringRes val forLabel: Int
)
