/*
 * Binds an ECI row by putting the shared details view model and the ECI item state into the
 * layout, then running executePendingBindings so the row shows this item at once. The adapter
 * calls the Any? override, whose cast throws ClassCastException if the item is of another type.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentEciItemState
import org.kp.mobile.core.BindingViewHolder

class EciViewHolder(
    private val viewModel: EpicAppointmentDetailsViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<Any?>(binding) {
    fun bindData(dataModel: EpicAppointmentEciItemState) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        binding.setVariable(AppointmentsBR.eciItemState, dataModel)
        binding.executePendingBindings()
    }

    override fun bindData(dataModel: Any?) {
        bindData(dataModel as EpicAppointmentEciItemState)
    }
}
