/*
 * Binds the shipping method layout. The view model is set once in init, and each bindData sets
 * itemState and then calls executePendingBindings, so the views show the new item immediately.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutShippingMethodBinding

class PrescriptionListViewHolder(
    val binding: CheckoutShippingMethodBinding,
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
