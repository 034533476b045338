/*
 * Binds a save-cost banner item. The view model is set once in init, and each bind replaces only
 * the itemState variable. No executePendingBindings call follows, so updates apply on the next
 * frame.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.ItemCheckoutSaveCostBannerBinding

class PaymentSummaryViewHolder(
    val binding: ItemCheckoutSaveCostBannerBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        this.binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
    }
}
