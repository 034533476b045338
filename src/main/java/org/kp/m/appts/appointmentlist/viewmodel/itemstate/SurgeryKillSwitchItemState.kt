/*
 * Carries string resources for a surgery kill switch row; actionableTextResId is private, so
 * outside code can only set it through the constructor or copy.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import androidx.annotation.StringRes

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType

data class SurgeryKillSwitchItemState(
    @StringRes val descriptionTextResId: Int = 0,
    @StringRes private val actionableTextResId: Int = 0,
    override val viewType: AppointmentViewType = AppointmentViewType.RC_SURGERY_KILL_SWITCH
) : ItemState
