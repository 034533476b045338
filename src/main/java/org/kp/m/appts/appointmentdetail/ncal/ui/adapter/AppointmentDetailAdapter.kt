/*
 * Shows appointment-detail items in a RecyclerView, with list diffs computed in the background
 * through AppointmentDetailDiffCallback. Each item's viewType enum ordinal serves as its
 * RecyclerView view type. onCreateViewHolder maps that ordinal back to the enum to build a holder
 * wired to the view model, and binding hands the whole item to the holder.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.appts.appointmentdetail.AppointmentDetailDiffCallback
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailItem
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailViewType
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel
import org.kp.mobile.core.BindingViewHolder

class AppointmentDetailAdapter(val ncalAppointmentDetailsViewModel: NcalAppointmentDetailViewModel) :
    ListAdapter<AppointmentDetailItem, BindingViewHolder<Any?>>(
        AsyncDifferConfig.Builder(AppointmentDetailDiffCallback()).build()
    ) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // This depends on getItemViewType returning an ordinal of this same enum, because an
        // out-of-range value would throw on the array index.
        return AppointmentDetailViewType.values()[viewType].createViewHolder(parent, ncalAppointmentDetailsViewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Both directions use AppointmentDetailViewType, so reordering its constants keeps
        // creation and typing consistent.
        return getItem(position).viewType.ordinal
    }
}
