/*
 * Binds an invite-guest-link row by putting the item state into inviteGuestLinkItemState and the
 * details view model into epicAppointmentDetailsViewModel, then running the pending bindings at
 * once. It takes the base item state type, so any EpicAppointmentBaseItemState passes the cast in
 * the Any? override, and any other type throws ClassCastException.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentBaseItemState
import org.kp.mobile.core.BindingViewHolder

class InviteGuestLinkViewHolder(
    private val viewModel: EpicAppointmentDetailsViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<Any?>(binding) {
    fun bindData(dataModel: EpicAppointmentBaseItemState) {
        binding.setVariable(AppointmentsBR.inviteGuestLinkItemState, dataModel)
        binding.setVariable(AppointmentsBR.epicAppointmentDetailsViewModel, viewModel)
        binding.executePendingBindings()
    }

    override fun bindData(dataModel: Any?) {
        bindData(dataModel as EpicAppointmentBaseItemState)
    }
}
