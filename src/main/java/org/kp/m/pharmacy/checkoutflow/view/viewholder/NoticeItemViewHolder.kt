/*
 * Gives one checkout row layout the view model at construction and its ViewTypeItem each time it
 * is bound.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.PaymentCardTitleBinding

class NoticeItemViewHolder(
    private val binding: PaymentCardTitleBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    /**
     * Leaves the update to data binding's scheduled pass, so views change after this returns, not
     * within it.
     */
    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
    }
}
