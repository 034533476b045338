/*
 * Toolbar state pairing an icon and visibility flag with optional check-in and join-video models,
 * both null by default; the description resource defaults to 0.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EpicAppointmentCheckinJoinVideoToolbarModel(
    @DrawableRes val icon: Int,
    @StringRes val contentDescription: Int = 0,
    val isVisible: Boolean,
    val checkInModel: EpicAppointmentCheckInModel? = null,
    val joinVideoModel: JoinVideoModel? = null
)
