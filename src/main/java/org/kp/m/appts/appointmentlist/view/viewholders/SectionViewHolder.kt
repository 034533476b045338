package org.kp.m.appts.appointmentlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.PartialFailureSurgeryKillSwitchItemState
import org.kp.mobile.core.BindingViewHolder

class SectionViewHolder(val appointmentsViewModel: AppointmentListViewModel, val binding: ViewDataBinding) :
    BindingViewHolder<PartialFailureSurgeryKillSwitchItemState>(binding) {

    override fun bindData(itemState: PartialFailureSurgeryKillSwitchItemState) {
        binding.setVariable(AppointmentsBR.viewModel, appointmentsViewModel)
        // The layout reads this state through surgeryKillSwitchItemState, the variable
        // LinkViewHolder fills with a different state type.
        binding.setVariable(AppointmentsBR.surgeryKillSwitchItemState, itemState)
        binding.executePendingBindings()
    }
}
