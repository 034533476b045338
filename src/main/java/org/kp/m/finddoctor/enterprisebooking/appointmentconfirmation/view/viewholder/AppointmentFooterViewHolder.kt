/*
 * Binds a SlotsVisitItemState to the visit-type description row. The typed bindData sets the state
 * variable and runs pending bindings so the view shows it at once.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.VisitTypeDescriptionBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.SlotsVisitItemState

class AppointmentFooterViewHolder(private val binding: VisitTypeDescriptionBinding) : BindingViewHolder<Any?>(binding) {
    fun bindData(dataModel: SlotsVisitItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }

    /**
     * Throws on null or on any item that is not a SlotsVisitItemState.
     */
    override fun bindData(data: Any?) {
        bindData(data as SlotsVisitItemState)
    }
}
