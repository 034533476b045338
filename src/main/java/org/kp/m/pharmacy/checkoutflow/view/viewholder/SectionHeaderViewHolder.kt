/*
 * Binds the address error banner layout. The view model is assigned once when the holder is
 * created, and each bind sets only itemState, relying on data binding to refresh on its next
 * frame.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutAddressErrorBannerBinding

class SectionHeaderViewHolder(val binding: CheckoutAddressErrorBannerBinding, viewModel: CheckoutFlowViewModel) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        this.binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
    }
}
