/*
 * Tells a list differ how to compare appointment detail rows: rows with the same view type count
 * as the same item, and their contents are compared by equality.
 */
package org.kp.m.appts.appointmentdetail

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailItem

class AppointmentDetailDiffCallback : DiffUtil.ItemCallback<AppointmentDetailItem>() {
    override fun areItemsTheSame(oldItem: AppointmentDetailItem, newItem: AppointmentDetailItem): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: AppointmentDetailItem, newItem: AppointmentDetailItem): Boolean {
        return oldItem == newItem
    }
}
