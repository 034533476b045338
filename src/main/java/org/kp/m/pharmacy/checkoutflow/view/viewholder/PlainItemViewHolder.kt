/*
 * Binds a checkout row layout, giving it the view model once and the adapter's item as itemState
 * on each bind.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutMailErrorBannerBinding

class PlainItemViewHolder(
    private val binding: CheckoutMailErrorBannerBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    /**
     * Without executePendingBindings, the views pick up the new state on the next frame rather
     * than immediately.
     */
    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
    }
}
