/*
 * Tells the list differ that two item states are the same row when their view types are equal, and
 * that the row is unchanged when the states compare equal. Two rows of one type therefore match
 * each other.
 */
package org.kp.m.appts.appointmentdetail.epic.view.adapter

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentItemState

class EpicAppointmentDetailDiffCallback : DiffUtil.ItemCallback<EpicAppointmentItemState>() {
    override fun areItemsTheSame(
        oldItem: EpicAppointmentItemState,
        newItem: EpicAppointmentItemState
    ): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(
        oldItem: EpicAppointmentItemState,
        newItem: EpicAppointmentItemState
    ): Boolean {
        return oldItem == newItem
    }
}
