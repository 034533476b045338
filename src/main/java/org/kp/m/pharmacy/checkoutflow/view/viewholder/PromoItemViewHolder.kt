/*
 * Supplies a checkout row layout with the flow's view model at creation and with each item's state
 * when bound.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutMailAddressItemBinding

class PromoItemViewHolder(
    private val binding: CheckoutMailAddressItemBinding,
    viewModel: CheckoutFlowViewModel
) :
    BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }

    /**
     * Runs at construction even though it is written after bindData.
     */
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }
}
