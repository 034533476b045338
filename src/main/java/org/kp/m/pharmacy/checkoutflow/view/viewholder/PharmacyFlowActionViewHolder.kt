/*
 * Binds the shopping cart footer item, holding the checkout view model set once at construction.
 * Every bind assigns itemState and forces executePendingBindings, so the footer reflects that item
 * immediately when the holder is reused for a different item.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutShoppingCartFooterBinding

class PharmacyFlowActionViewHolder(
    val binding: CheckoutShoppingCartFooterBinding,
    pharmacyCheckoutFlowViewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        this.binding.setVariable(BR.viewModel, pharmacyCheckoutFlowViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        this.binding.executePendingBindings()
    }
}
