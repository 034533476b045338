/*
 * Describes a partial-failure or surgery kill switch row: whether its image shows, plus
 * description and actionable string resource ids that both default to 0.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import androidx.annotation.StringRes

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType

data class PartialFailureSurgeryKillSwitchItemState(
    val isImageVisible: Boolean = true,
    @StringRes val descriptionTextResId: Int = 0,
    @StringRes val actionableTextResId: Int = 0,
    override val viewType: AppointmentViewType = AppointmentViewType.PARTIAL_FAILURE_OR_SURGERY_KILL_SWITCH
) : ItemState
