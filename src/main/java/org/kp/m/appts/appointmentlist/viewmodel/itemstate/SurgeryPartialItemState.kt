/*
 * Carries description and actionable string resource ids for a partial surgery appointment row,
 * tagged RC_SURGERY_PARTIAL_APPOINTMENT unless another viewType is passed.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import androidx.annotation.StringRes

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType

data class SurgeryPartialItemState(
    @StringRes val descriptionTextResId: Int = 0,
    @StringRes val actionableTextResId: Int = 0,
    override val viewType: AppointmentViewType = AppointmentViewType.RC_SURGERY_PARTIAL_APPOINTMENT
) : ItemState
