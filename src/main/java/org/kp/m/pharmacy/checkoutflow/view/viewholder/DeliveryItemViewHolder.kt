/*
 * Connects one checkout row layout to the flow's view model, set once, and to the item state given
 * on each bind.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutEstimatedTotalBinding

class DeliveryItemViewHolder(
    private val binding: CheckoutEstimatedTotalBinding,
    pharmacyCheckoutFlowViewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }

    /**
     * Runs during construction despite its position below bindData, so every bind sees the view
     * model already set.
     */
    init {
        binding.setVariable(BR.viewModel, pharmacyCheckoutFlowViewModel)
    }
}
