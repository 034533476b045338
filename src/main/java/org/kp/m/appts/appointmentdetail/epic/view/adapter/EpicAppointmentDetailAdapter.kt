/*
 * Shows a list of appointment detail item states in a RecyclerView, picking a layout and holder
 * for each row from its view type. getItemViewType returns the ordinal of the item's viewType.
 * onCreateViewHolder turns that ordinal back into the enum entry that builds the holder, and
 * onBindViewHolder passes the item to that holder's bindData.
 */
package org.kp.m.appts.appointmentdetail.epic.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentItemState
import org.kp.mobile.core.BindingViewHolder

class EpicAppointmentDetailAdapter(private val epicAaptDetailsViewModel: EpicAppointmentDetailsViewModel) : ListAdapter<EpicAppointmentItemState, BindingViewHolder<Any?>>(AsyncDifferConfig.Builder(
    EpicAppointmentDetailDiffCallback()
).build()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // Indexing values() by the view type works only because getItemViewType returns ordinals.
        // Both ends follow the enum's declaration order.
        return EpicAppointmentDetailViewType.values()[viewType].createViewHolder(
            parent,
            epicAaptDetailsViewModel
        )
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }
}
