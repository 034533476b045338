/*
 * Binds a checkout row layout with the view model once and item state on each bind.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.ItemCheckoutMultipleErrorBannerBinding

class TotalItemViewHolder(
    private val binding: ItemCheckoutMultipleErrorBannerBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    /**
     * The new state reaches the views on the binding's next pass, since no immediate execute is
     * requested here.
     */
    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
    }
}
