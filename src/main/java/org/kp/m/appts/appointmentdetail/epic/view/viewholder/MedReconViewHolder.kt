/*
 * Binds a med-recon row by setting the shared view model and the med-recon item state on the
 * layout, then flushing bindings straight away so the row shows this item at once. The adapter
 * reaches it through the Any? override, whose cast throws ClassCastException if the item is of
 * another type.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentMedReconItemState as MedReconItemState
import org.kp.mobile.core.BindingViewHolder

class MedReconViewHolder(
    private val viewModel: EpicAppointmentDetailsViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<Any?>(binding) {
    fun bindData(dataModel: MedReconItemState) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        binding.setVariable(AppointmentsBR.medReconItemState, dataModel)
        binding.executePendingBindings()
    }

    override fun bindData(dataModel: Any?) {
        bindData(dataModel as MedReconItemState)
    }
}
