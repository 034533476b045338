/*
 * Holds resource IDs and an optional phone number for an appointment alert, and builds the alert
 * sentence from them with a Context when it is shown.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EpicAppointmentAlertModel(
    @DrawableRes val icon: Int,
    @StringRes val appointmentAlertResId: Int?,
    val isVisible: Boolean,
    val contactMessageResId: Int?,
    val phoneNumber: String?,
) {
    /**
     * Gives the contact resource text followed by the phone number when that is non-empty, or an
     * empty string when no contact resource is set.
     */
    private fun getContactMessage(context: Context) =
        contactMessageResId?.let {
            "${context.getString(it)}${if (!phoneNumber.isNullOrEmpty()) phoneNumber else ""}"
        } ?: ""

    /**
     * Example: alert text "A", contact text "B" and phone "555" give "AB555."; a null alert ID
     * gives an empty string even when a contact is set.
     */
    fun getAlertText(context: Context): String {
        return appointmentAlertResId?.let {
            "${context.getString(it)}${getContactMessage(context)}."
        } ?: ""
    }
}
