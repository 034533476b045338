/*
 * Binds one checkout row: the view model is set when the holder is made, and item state plus an
 * immediate binding pass come on every bind.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.ItemCheckoutPaymentHpaBinding

class RefillItemViewHolder(
    private val binding: ItemCheckoutPaymentHpaBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    /**
     * Each call overwrites the previous item's state, which lets a recycled holder show a new row.
     */
    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }
}
