/*
 * Binds an InvitedGuestInfoItemState into the layout's inviteGuestInfoItemState variable and then
 * applies the binding immediately.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.InvitedGuestInfoItemState
import org.kp.mobile.core.BindingViewHolder

class QuestionnaireViewHolder2(binding: ViewDataBinding) : BindingViewHolder<InvitedGuestInfoItemState>(binding) {
    val binding: ViewDataBinding = binding

    override fun bindData(dataModel: InvitedGuestInfoItemState) {
        // setVariable returns false and binds nothing if the layout declares no variable with this
        // id, so the id must match the layout's name.
        binding.setVariable(AppointmentsBR.inviteGuestInfoItemState, dataModel)
        binding.executePendingBindings()
    }
}
