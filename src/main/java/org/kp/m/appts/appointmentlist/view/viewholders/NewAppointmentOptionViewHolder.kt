/*
 * Binds one new appointment option row in the bottom sheet, giving the layout the
 * AppointmentOptionsViewModel and the AppointmentOption, then running the bindings at once.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel
import org.kp.m.appts.databinding.ItemAppointmentOptionsListBinding
import org.kp.m.appts.model.appointments.ncal.AppointmentOption
import org.kp.mobile.core.BindingViewHolder

class NewAppointmentOptionViewHolder(
        private val binding: ItemAppointmentOptionsListBinding,
        private val appointmentOptionsViewModel: AppointmentOptionsViewModel
) : BindingViewHolder<AppointmentOption>(binding) {
    override fun bindData(dataModel: AppointmentOption) {
        binding.setVariable(AppointmentsBR.viewModel, appointmentOptionsViewModel)
        // This layout names the option variable dataModel, unlike itemState in
        // MoreOptionViewHolder, so the two layouts' ids are not interchangeable.
        binding.setVariable(AppointmentsBR.dataModel, dataModel)
        binding.executePendingBindings()
    }
}
