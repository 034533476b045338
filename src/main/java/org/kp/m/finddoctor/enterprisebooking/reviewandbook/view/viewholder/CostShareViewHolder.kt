/*
 * Binds the cost share card with the shared view model, set in init, and the item's cost share
 * state, set on each bind.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ReviewAndBookCostShareBinding
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingCostShareItemState

class CostShareViewHolder(
    val binding: ReviewAndBookCostShareBinding,
    val viewModel: ReviewAndBookViewModel
) :
    BindingViewHolder<EnterpriseBookingCostShareItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: EnterpriseBookingCostShareItemState) {
        // Passes the view model the binding already holds, so this reassigns the same instance
        // alongside the new state.
        binding.setVariable(BR.viewModel,binding.viewModel)
        binding.setVariable(BR.state,dataModel)
        binding.executePendingBindings()
    }

}
