/*
 * Lists the fixed appointment-screen states, each bundling the resource ids for title, icon,
 * description and action. Zero stands for "no resource" wherever a state has no such element.
 */
package org.kp.m.appts.appointmentlist.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.appts.R
import org.kp.mobile.core.R as CoreR

enum class AppointmentsScreenState(
    @StringRes
    val titleRes: Int,
    @DrawableRes
    val titleIconRes: Int,
    @StringRes
    val descriptionRes: Int,
    @DrawableRes
    val actionIconRes: Int,
    @StringRes
    val actionDescriptionRes: Int
) {
    NO_DATA(
            R.string.no_upcoming_appointments,
            R.drawable.ic_appointment_empty_icon,
            R.string.no_upcoming_appts_description,
            0,
            0
    ),
    NO_DATA_DUAL_CHOICE_PPO(
            R.string.no_upcoming_appointments_found,
            R.drawable.ic_appointment_empty_icon,
            R.string.dc_no_appointments,
            0,
            0
    ),
    ERROR(
            R.string.error_loading,
            R.drawable.ic_failure_alert,
            R.string.error_loading_description,
            0,
            0
    ),
    /**
     * All five ids are zero, so this state provides no text or icon resources.
     */
    FULLSCREEN_LOADING(
            0,
            0,
            0,
            0,
            0
    ),
    /**
     * The only state with a non-zero actionDescriptionRes; actionIconRes is zero in every entry.
     */
    ACCESS_DENIED(
            CoreR.string.access_denied_title,
            R.drawable.ic_failure_alert,
            CoreR.string.access_denied_message_dialog,
            0,
            CoreR.string.call_for_assistance
    )
}
