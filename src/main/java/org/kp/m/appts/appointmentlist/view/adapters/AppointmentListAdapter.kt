/*
 * Renders the appointment list from ItemState items, each drawn by the holder that its viewType
 * picks. Holders are created with the list view model so that rows can call back into it. Lists
 * given to submitList are diffed with AppointmentListDiffCallback; AsyncDifferConfig runs that
 * diff off the main thread by default.
 */
package org.kp.m.appts.appointmentlist.view.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.appts.appointmentlist.AppointmentListDiffCallback
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ItemState
import org.kp.mobile.core.BindingViewHolder

internal class AppointmentListAdapter(private val appointmentsViewModel: AppointmentListViewModel) :
    ListAdapter<ItemState, BindingViewHolder<Any?>>(AsyncDifferConfig.Builder(AppointmentListDiffCallback()).build()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = this.getItem(position)

        holder.bindData(item)
    }

    /**
     * viewType is the ordinal produced by getItemViewType, used here as an index into
     * AppointmentViewType.values(). An ordinal outside that enum's range throws IndexOutOfBounds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        return AppointmentViewType.values()[viewType].createViewHolder(parent, appointmentsViewModel)
    }

    /**
     * Returns the enum ordinal rather than a layout id. This keeps the value small and lets
     * onCreateViewHolder map it straight back to its enum constant.
     */
    override fun getItemViewType(position: Int): Int {
        val item = this.getItem(position)

        return item.viewType.ordinal
    }
}
