/*
 * Binds a checkout row: the flow's view model goes into the layout once, and the item's state goes
 * in on every bind.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.NddSpecialInstructionBaseBinding

class FooterLinkViewHolder(
    private val binding: NddSpecialInstructionBaseBinding,
    viewModel: CheckoutFlowViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    /**
     * Called again for each item a recycled holder shows, so only itemState is reset here.
     */
    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
