/*
 * Shows ViewTypeItem rows in a RecyclerView. Each row's view type is the ordinal of its
 * AppointmentSlotViewType, which picks the holder to build; holders are wired to the shared view
 * model and bound through BindingViewHolder.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder.AppointmentSlotViewType
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel

class AppointmentSlotAdapter(val viewModel: AppointmentSlotListViewModel) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(
    getGenericAsyncDifferConfig<ViewTypeItem>()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> =
        AppointmentSlotViewType.values()[viewType].createViewHolder(parent, viewModel)

    /**
     * Casts viewType to AppointmentSlotViewType, so an item with any other view type throws
     * ClassCastException; onCreateViewHolder turns this ordinal back into the enum through
     * values().
     */
    override fun getItemViewType(position: Int) =
        (getItem(position).viewType as AppointmentSlotViewType).ordinal
}
