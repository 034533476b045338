/*
 * Holds the invite-guest section's title, icon, visit type, appointment info and invited guests,
 * with two visibility flags. The derived section flag is true when either flag is set, so a
 * visible guest list keeps the section shown even when isVisible is false.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.epicappointmentlist.AppointmentInfo

data class EpicAppointmentInviteGuestModel(
    @StringRes val titleResId: Int,
    @DrawableRes val icon: Int,
    val visitTypeCID: String,
    val appointmentInfo: AppointmentInfo,
    val invitedGuestList: ArrayList<EpicGuestInvite>,
    val isInvitedGuestListVisible: Boolean,
    val isVisible: Boolean
) {
    // Render the invite guest section if isInvitedGuestListVisible or isVisible is true
    val displayInviteGuestSection = isInvitedGuestListVisible || isVisible
}
