package org.kp.m.appts.appointmentlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.SurgeryKillSwitchItemState
import org.kp.mobile.core.BindingViewHolder

class LinkViewHolder(val appointmentsViewModel: AppointmentListViewModel, val binding: ViewDataBinding) :
    BindingViewHolder<SurgeryKillSwitchItemState>(binding) {

    override fun bindData(itemState: SurgeryKillSwitchItemState) {
        binding.setVariable(AppointmentsBR.viewModel, appointmentsViewModel)
        // SectionViewHolder uses this same variable for its partial-failure state; this holder
        // supplies the plain kill-switch state.
        binding.setVariable(AppointmentsBR.surgeryKillSwitchItemState, itemState)
        binding.executePendingBindings()
    }
}
