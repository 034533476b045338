/*
 * Carries display data for an appointment's reason-for-visit section: icons, string resource IDs
 * for the title, reason and booking text, a free-text description and visibility.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EpicAppointmentReasonForVisitModel(
    @DrawableRes val icon: Int,
    @DrawableRes val apptTypeIcon: Int,
    @StringRes val reasonForVisitTitleResId: Int,
    val reasonForVisitDescription: String?,
    val isVisible: Boolean,
    @StringRes val reasonForVisitId:Int?,
    @StringRes val appointmentBy: Int,
    @StringRes val reasonForVisitDescriptionId: Int = 0
)
