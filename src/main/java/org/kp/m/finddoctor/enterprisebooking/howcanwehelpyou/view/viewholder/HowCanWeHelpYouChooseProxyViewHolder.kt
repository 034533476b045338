/*
 * Binds the choose-member row. The view model is attached once per holder, and each
 * HowCanWeHelpYouChooseProxyItemState goes into the layout's state variable.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemChooseMemberCareOptionsBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouChooseProxyItemState
import org.kp.mobile.core.BindingViewHolder

class HowCanWeHelpYouChooseProxyViewHolder(val binding: ItemChooseMemberCareOptionsBinding,
                                           viewModel: HowCanWeHelpYouViewModel) : BindingViewHolder<HowCanWeHelpYouChooseProxyItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: HowCanWeHelpYouChooseProxyItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // Flushes the binding at once, so the row already shows the new member's data when the
        // list measures and draws it.
        binding.executePendingBindings()
    }
}
