/*
 * Binds a list row for a no-appointment item state. The holder keeps its view model for its whole
 * life and only swaps the state variable when the adapter reuses it for another position.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.NoAppointmentHowCanWeHelpBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowWeCanHelpYouNoAppointmentItemState

class HelpOptionProviderViewHolder(
    private val binding: NoAppointmentHowCanWeHelpBinding,
    private val viewModel: HowCanWeHelpYouViewModel
) : BindingViewHolder<HowWeCanHelpYouNoAppointmentItemState>(binding) {
    init {
        // Set in init so it is not reassigned on every bind.
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: HowWeCanHelpYouNoAppointmentItemState) {
        with(binding) {
            setVariable(BindingVariables.state, dataModel)
            executePendingBindings()
        }
    }
}
