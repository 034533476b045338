/*
 * Immutable state for an appointment's check-in control: drawable, color and optional string
 * resources for its look, the appointment ID and start time, check-in and visibility flags, an
 * optional status code and status UI model, optional arrival copy, a warnings flag and copay
 * details.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.appts.appointmentdetail.base.view.EciStatusUIModel

data class EpicAppointmentCheckInModel(
    @DrawableRes val drawableStartResourceId: Int,
    @ColorInt val textColor: Int,
    @DrawableRes val backgroundStyle: Int,
    @StringRes val titleResId: Int?,
    val appointmentId: String,
    val isCheckIn: Boolean,
    val isVisible: Boolean,
    @StringRes val contentDescriptionResID: Int?,
    val checkInStatusCode: Int?,
    val eciStatusUIModel: EciStatusUIModel?,
    val eArrivalApptCopy: AppointmentContentModel?,
    val eCheckinWarnings: Boolean,
    val copayValue: String?,
    val copayPaymentStatus: String,
    val appointmentStartTime: Long
)
