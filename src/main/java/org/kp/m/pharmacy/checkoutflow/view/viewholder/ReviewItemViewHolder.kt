/*
 * Hands a checkout row layout the view model once and the row's ViewTypeItem per bind, applying
 * bindings right away.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutMediCalExceptionBinding

class ReviewItemViewHolder(
    private val binding: CheckoutMediCalExceptionBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }

    /**
     * Placed after bindData but executed in the constructor, so the view model is ready before the
     * first bind.
     */
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }
}
