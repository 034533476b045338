/*
 * Binds a clinician detail item to its row through the binding's state variable. It runs pending
 * bindings at once so the row reflects the item before it is drawn.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ConfirmationClinicianDetailBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.ClinicianDetailItemState
import org.kp.mobile.core.BindingViewHolder

class CareTeamViewHolder(private val binding: ConfirmationClinicianDetailBinding) : BindingViewHolder<ClinicianDetailItemState>(binding) {
    override fun bindData(dataModel: ClinicianDetailItemState) {
        binding.setVariable(BR.state, dataModel)
        binding.executePendingBindings()
    }
}
