/*
 * Binds a pickup type item. The constructor hands the view model to the layout, and each bindData
 * sets itemState and calls executePendingBindings, so the views match the new item at once.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutPickupTypeItemBinding

class ShippingMethodViewHolder(
    val binding: CheckoutPickupTypeItemBinding,
    viewModel: CheckoutFlowViewModel
) :
    BindingViewHolder<ViewTypeItem>(binding) {
    init {
        this.binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        this.binding.executePendingBindings()
    }
}
