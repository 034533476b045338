/*
 * Tells the options list how to diff: rows match by id, and a matched row is redrawn only when the
 * two options are not equal.
 */
package org.kp.m.appts.appointmentlist.view.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import org.kp.m.appts.model.appointments.ncal.AppointmentOption

internal object AppointmentDiffCallback : DiffUtil.ItemCallback<AppointmentOption>() {
    /**
     * Silences the lint check about comparing contents with == here; equality is whatever
     * AppointmentOption's equals defines.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: AppointmentOption, newItem: AppointmentOption): Boolean {
        return oldItem == newItem
    }

    /**
     * Two options with the same id are treated as one row that moved or changed, not as a removal
     * plus an insert.
     */
    override fun areItemsTheSame(oldItem: AppointmentOption, newItem: AppointmentOption): Boolean {
        return oldItem.id == newItem.id
    }
}
