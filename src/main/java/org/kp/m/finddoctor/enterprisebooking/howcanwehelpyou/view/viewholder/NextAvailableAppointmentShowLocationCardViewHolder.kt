/*
 * Binds the location card for an appointment type care option. The view model is attached once
 * when the holder is created, and every bind supplies the card's
 * NextAvailableAppointmentShowLocationCardItemState.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.IncludeAppointmentTypeCareOptionBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentShowLocationCardItemState
import org.kp.mobile.core.BindingViewHolder

class NextAvailableAppointmentShowLocationCardViewHolder(val binding: IncludeAppointmentTypeCareOptionBinding,
                                                         viewModel: HowCanWeHelpYouViewModel) : BindingViewHolder<NextAvailableAppointmentShowLocationCardItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: NextAvailableAppointmentShowLocationCardItemState) {
        // This runs on every reuse of the holder, so each card's values must come from dataModel
        // and not be cached here.
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }
}
