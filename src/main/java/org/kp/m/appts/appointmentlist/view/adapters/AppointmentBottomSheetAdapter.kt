/*
 * Shows appointment options in a RecyclerView: each option is bound to a view holder, and the
 * holder's type comes from the option's own viewType. Holders are built through the options view
 * model, so clicks inside a row can reach it.
 */
package org.kp.m.appts.appointmentlist.view.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentBottomSheetViewType
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel
import org.kp.m.appts.model.appointments.ncal.AppointmentOption
import org.kp.mobile.core.BindingViewHolder

internal class AppointmentBottomSheetAdapter(private val createAppointmentViewModel: AppointmentOptionsViewModel) :
    ListAdapter<AppointmentOption, BindingViewHolder<Any?>>(AppointmentDiffCallback) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = this.getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        return AppointmentBottomSheetViewType.values()[viewType].createViewHolder(parent, createAppointmentViewModel)
    }

    /**
     * The ordinal returned here comes back as viewType in onCreateViewHolder, where it indexes
     * AppointmentBottomSheetViewType.values(). For example, an option whose viewType ordinal is 2
     * gets values()[2]'s holder.
     */
    override fun getItemViewType(position: Int): Int {
        return this.getItem(position).viewType.ordinal
    }
}
