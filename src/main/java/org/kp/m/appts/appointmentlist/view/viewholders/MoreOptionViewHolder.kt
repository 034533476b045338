/*
 * Binds one more-option row of the options bottom sheet, setting the options view model and the
 * AppointmentOption on the layout and running the bindings at once.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel
import org.kp.m.appts.databinding.MoreOptionListItemBinding
import org.kp.m.appts.model.appointments.ncal.AppointmentOption
import org.kp.mobile.core.BindingViewHolder

class MoreOptionViewHolder(
        private val binding: MoreOptionListItemBinding,
        private val appointmentOptionsViewModel: AppointmentOptionsViewModel
) : BindingViewHolder<AppointmentOption>(binding) {
    override fun bindData(dataModel: AppointmentOption) {
        binding.setVariable(AppointmentsBR.viewModel, appointmentOptionsViewModel)
        // The option goes into the itemState variable, whereas NewAppointmentOptionViewHolder puts
        // the same type into dataModel.
        binding.setVariable(AppointmentsBR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
