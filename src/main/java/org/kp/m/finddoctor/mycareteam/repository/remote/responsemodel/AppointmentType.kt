package org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.finddoctor.R

/**
 * The care-team visit modality. type is the upper-case code the back end sends (callers upper-case
 * the modality before comparing); a code that is none of these maps to NONE, which has no icon or label.
 */
enum class AppointmentType(
    val type: String,
    @DrawableRes val typeIconId: Int,
    @DrawableRes val roundedIconId: Int,
    @StringRes val visitTypeTextId: Int
) {
    OFFICE_APPOINTMENT("OFFICE", R.drawable.ic_type_offcie, R.drawable.ic_rounded_office_visit, R.string.office_visit),
    PHONE_APPOINTMENT("PHONE", R.drawable.ic_type_phone, R.drawable.ic_rounded_phone, R.string.phone_appointment),
    VIDEO_APPOINTMENT("VIDEO", R.drawable.ic_type_video, R.drawable.ic_rounded_video_appt, R.string.video_visit),
    NONE("", 0, 0, 0);

    companion object {
        @JvmStatic
        fun getAppointmentType(type: String?): AppointmentType =
            values().firstOrNull { it.type == type?.uppercase() && it != NONE } ?: NONE
    }
}
