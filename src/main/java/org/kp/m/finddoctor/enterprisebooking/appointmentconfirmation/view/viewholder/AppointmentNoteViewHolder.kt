/*
 * Binds a ProxyDetailItemState to the patient-info confirmation row by setting the binding's state
 * variable and applying it immediately.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemConfirmationPatientInfoBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.ProxyDetailItemState

class AppointmentNoteViewHolder(private val binding: ItemConfirmationPatientInfoBinding) : BindingViewHolder<Any?>(binding) {
    fun bindData(dataModel: ProxyDetailItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }

    /**
     * This is the generic entry point from the base holder; the cast fails on null or on any other
     * item type.
     */
    override fun bindData(data: Any?) {
        bindData(data as ProxyDetailItemState)
    }
}
