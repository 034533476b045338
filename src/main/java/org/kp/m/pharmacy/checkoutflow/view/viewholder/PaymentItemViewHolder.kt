/*
 * Binds a checkout row, keeping the view model as a property as well as handing it to the layout
 * at construction.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutContactInfoFooterBinding

class PaymentItemViewHolder(
    private val binding: CheckoutContactInfoFooterBinding,
    private val viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    /**
     * Replaces only itemState; the view model set in init stays the same for every item this
     * holder shows.
     */
    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }
}
