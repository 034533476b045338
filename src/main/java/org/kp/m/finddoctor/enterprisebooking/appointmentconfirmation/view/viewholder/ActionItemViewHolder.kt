/*
 * Binds one confidential-confirmation row. The holder attaches the shared
 * AppointmentConfirmationViewModel to its binding once, when it is created. Each bind then writes
 * an EnterpriseBookingConfirmationConfidentialItemState into the state variable and applies it at
 * once.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ConfidentialConfirmationBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate.EnterpriseBookingConfirmationConfidentialItemState

class ActionItemViewHolder(private val binding: ConfidentialConfirmationBinding, private val viewModel: AppointmentConfirmationViewModel) : BindingViewHolder<Any?>(binding) {

    /**
     * Set only here, so the view model stays on the binding through every rebind of this holder.
     */
    init {
        binding.viewModel = viewModel
    }

    fun bindData(dataModel: EnterpriseBookingConfirmationConfidentialItemState) {
        val viewDataBinding: ViewDataBinding = binding
        viewDataBinding.setVariable(BindingVariables.state, dataModel)
        viewDataBinding.executePendingBindings()
    }

    /**
     * The cast throws on null or on any item of another type.
     */
    override fun bindData(data: Any?) {
        bindData(data as EnterpriseBookingConfirmationConfidentialItemState)
    }
}
