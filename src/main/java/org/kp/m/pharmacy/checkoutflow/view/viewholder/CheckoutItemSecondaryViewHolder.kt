/*
 * Binds a checkout row to the ItemPaymentHeaderBinding layout by setting data binding variables
 * through their generated BR ids.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.ItemPaymentHeaderBinding

class CheckoutItemSecondaryViewHolder(
    val binding: ItemPaymentHeaderBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // This is set once per holder, so the layout keeps the same CheckoutFlowViewModel through
        // every later rebind.
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
    }
}
