/*
 * Fills a checkout row layout: the view model stays for the holder's life, and the item state
 * changes on each bind.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.EstimatedTotalBinding

class CouponItemViewHolder(
    private val binding: EstimatedTotalBinding,
    pharmacyCheckoutFlowViewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        // Applies the state immediately instead of on the next frame, so a reused row shows the
        // new item at once.
        binding.executePendingBindings()
    }

    init {
        binding.setVariable(BR.viewModel, pharmacyCheckoutFlowViewModel)
    }
}
