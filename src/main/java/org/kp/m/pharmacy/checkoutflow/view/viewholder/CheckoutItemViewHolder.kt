/*
 * Binds a checkout row to the CheckoutItemBinding2 layout by setting data binding variables
 * through their generated BR ids.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutItemBinding2

class CheckoutItemViewHolder(
    val binding: CheckoutItemBinding2,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // This runs on every bind and recycle, and only itemState changes, replacing the previous
        // row's ViewTypeItem.
        binding.setVariable(BR.itemState, dataModel)
    }
}
