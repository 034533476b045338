/*
 * Tells the list's DiffUtil how to compare ItemState rows: rows of the same view type count as the
 * same item, and full equality decides whether a row is redrawn.
 */
package org.kp.m.appts.appointmentlist

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ItemState

class AppointmentListDiffCallback : DiffUtil.ItemCallback<ItemState>() {
    override fun areItemsTheSame(oldItem: ItemState, newItem: ItemState): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: ItemState, newItem: ItemState): Boolean {
        return oldItem == newItem
    }
}
