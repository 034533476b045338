/*
 * Binds one list row's layout to an unpaneled-member item state. The shared view model is attached
 * once when the holder is built, and each bind pushes the new item state.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.UnPaneledMemberItemBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouUnPaneledItemState

class HelpOptionFooterViewHolder(
    private val binding: UnPaneledMemberItemBinding,
    viewModel: HowCanWeHelpYouViewModel
) : BindingViewHolder<HowCanWeHelpYouUnPaneledItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }
    override fun bindData(dataModel: HowCanWeHelpYouUnPaneledItemState) {
        with(binding) {
            // Unlike the other holders here, this row's state goes under the itemState variable
            // id. If the layout names its variable differently, setVariable returns false and the
            // value is not applied.
            setVariable(BindingVariables.itemState, dataModel)
            executePendingBindings()
        }
    }
}
