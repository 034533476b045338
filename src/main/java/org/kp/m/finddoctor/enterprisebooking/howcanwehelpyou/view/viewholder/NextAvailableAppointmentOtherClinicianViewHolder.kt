/*
 * Binds the row showing the next available appointment with another clinician. It sets the view
 * model once in init. Each NextAvailableAppointmentOtherClinicianItemState goes into the layout's
 * state variable.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemNextAvailableAppointmentForOtherClinicianBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentOtherClinicianItemState
import org.kp.mobile.core.BindingViewHolder

class NextAvailableAppointmentOtherClinicianViewHolder(val binding: ItemNextAvailableAppointmentForOtherClinicianBinding,
                                                       viewModel: HowCanWeHelpYouViewModel) : BindingViewHolder<NextAvailableAppointmentOtherClinicianItemState>(binding) {
    init {
        binding.viewModel = viewModel
    }

    override fun bindData(dataModel: NextAvailableAppointmentOtherClinicianItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // Applies the bindings before the list lays out the row, so a recycled holder shows the
        // new clinician's data on its first frame.
        binding.executePendingBindings()
    }
}
