/*
 * Binds an AppointmentSlotDetailsItemState to its detail layout by writing it to the binding's
 * state variable.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.AppointmentConfirmationDetailBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentSlotDetailsItemState

class AppointmentActionViewHolder(private val binding: AppointmentConfirmationDetailBinding) : BindingViewHolder<Any?>(binding) {
    fun bindData(dataModel: AppointmentSlotDetailsItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // Applies the new state now rather than on a later frame, so a recycled row shows it
        // before it is drawn.
        binding.executePendingBindings()
    }

    override fun bindData(data: Any?) {
        bindData(data as AppointmentSlotDetailsItemState)
    }
}
