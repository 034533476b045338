/*
 * Binds a checkout row with the view model given once at construction and item state set each time
 * the adapter binds it.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutEmptyShoppingCartBinding

class FooterItemViewHolder(
    private val binding: CheckoutEmptyShoppingCartBinding,
    pharmacyCheckoutFlowViewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, pharmacyCheckoutFlowViewModel)
    }

    /**
     * Sets itemState, then executes pending bindings so the views match the new item before the
     * row is laid out.
     */
    override fun bindData(footerItemState: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, footerItemState)
        binding.executePendingBindings()
    }
}
