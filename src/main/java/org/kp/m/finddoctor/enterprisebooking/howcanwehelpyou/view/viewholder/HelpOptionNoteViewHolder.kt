/*
 * Binds a list row for an error item state in the same pattern as the other holders here: the view
 * model is set once at construction, and the state is set and flushed on each bind.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemHowCanWeHelpYouErrorViewBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouErrorItemState

class HelpOptionNoteViewHolder(
    private val binding: ItemHowCanWeHelpYouErrorViewBinding,
    private val viewModel: HowCanWeHelpYouViewModel
) : BindingViewHolder<HowCanWeHelpYouErrorItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: HowCanWeHelpYouErrorItemState) {
        with(binding) {
            setVariable(BindingVariables.state, dataModel)
            // Without this flush the layout updates on a later frame, which can leave stale
            // content visible while the list scrolls.
            executePendingBindings()
        }
    }
}
