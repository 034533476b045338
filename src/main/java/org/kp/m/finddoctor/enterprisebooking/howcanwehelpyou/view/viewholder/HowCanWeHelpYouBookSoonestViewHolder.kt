/*
 * Binds one book-soonest care option row. The view model is attached once when the holder is
 * created, and each bind hands the row's HowCanWeHelpYouBookSoonestItemState to the layout.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.databinding.BookSoonestAvailableCareOptionsBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouBookSoonestItemState
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables

class HowCanWeHelpYouBookSoonestViewHolder(val binding: BookSoonestAvailableCareOptionsBinding,
                                           viewModel: HowCanWeHelpYouViewModel) : BindingViewHolder<HowCanWeHelpYouBookSoonestItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: HowCanWeHelpYouBookSoonestItemState) {
        // The value goes to the itemState variable, not to state as in the sibling holders. The
        // layout must declare a variable with that name, or the value never reaches the views.
        binding.setVariable(BindingVariables.itemState, dataModel)
        binding.executePendingBindings()
    }
}
