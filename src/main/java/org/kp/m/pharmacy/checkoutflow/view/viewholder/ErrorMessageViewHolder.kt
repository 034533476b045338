/*
 * Binds an error banner item. The view model is set once at construction, and each bind only swaps
 * the itemState variable. No executePendingBindings call follows, so data binding applies the
 * change on its next frame rather than immediately.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutSddSelectTimeErrorBannerBinding

class ErrorMessageViewHolder(
    val binding: CheckoutSddSelectTimeErrorBannerBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        this.binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
    }
}
