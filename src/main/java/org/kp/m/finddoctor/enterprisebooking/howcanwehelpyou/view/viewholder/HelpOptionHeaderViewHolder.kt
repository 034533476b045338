/*
 * Binds a list row to a health assessment state. The shared view model is attached once per
 * holder, and each bind supplies the row's state and applies it right away.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemScheduleHealthAssessmentBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouHealthAssessmentState

class HelpOptionHeaderViewHolder(
    private val binding: ItemScheduleHealthAssessmentBinding,
    viewModel: HowCanWeHelpYouViewModel
) : BindingViewHolder<HowCanWeHelpYouHealthAssessmentState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: HowCanWeHelpYouHealthAssessmentState) {
        with(binding) {
            setVariable(BindingVariables.state, dataModel)
            // Flushing here applies the new state before the row is laid out, so a recycled row
            // does not briefly show the previous item's values.
            executePendingBindings()
        }
    }
}
