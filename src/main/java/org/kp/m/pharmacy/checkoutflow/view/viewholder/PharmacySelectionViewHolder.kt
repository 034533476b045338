/*
 * Binds an Rx details item to ItemCheckoutScreenRxDetailsBinding. The constructor attaches the
 * view model, and bindData sets itemState and then runs executePendingBindings. The layout's
 * expressions therefore evaluate synchronously against the new item, not one frame later.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.ItemCheckoutScreenRxDetailsBinding

class PharmacySelectionViewHolder(
    val binding: ItemCheckoutScreenRxDetailsBinding,
    pharmacyCheckoutFlowViewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        this.binding.setVariable(BR.viewModel, pharmacyCheckoutFlowViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        this.binding.executePendingBindings()
    }
}
