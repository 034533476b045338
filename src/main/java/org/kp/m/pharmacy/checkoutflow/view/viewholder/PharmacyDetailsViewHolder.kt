/*
 * Binds a pickup item. The view model is attached once when the holder is built. Each bind sets
 * itemState and calls executePendingBindings, so the views update at once instead of on the next
 * frame.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutPickupItemBinding

class PharmacyDetailsViewHolder(
    val binding: CheckoutPickupItemBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        this.binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        this.binding.executePendingBindings()
    }
}
