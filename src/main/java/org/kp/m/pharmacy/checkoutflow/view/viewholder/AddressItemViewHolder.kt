/*
 * Binds a checkout row: the view model once at construction, the row's ViewTypeItem on each bind.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.EstimatedTotalSubmitButtonBinding

class AddressItemViewHolder(
    private val binding: EstimatedTotalSubmitButtonBinding,
    pharmacyCheckoutFlowViewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }

    /**
     * Kotlin runs init during construction, before any bindData, even though it is declared after
     * it.
     */
    init {
        binding.setVariable(BR.viewModel, pharmacyCheckoutFlowViewModel)
    }
}
