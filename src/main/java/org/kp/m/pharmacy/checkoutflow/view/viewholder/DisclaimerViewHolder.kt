/*
 * Binds a checkout row that takes only item state; no view model is handed to its layout.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.CheckoutSectionTitleHeaderBinding

class DisclaimerViewHolder(private val binding: CheckoutSectionTitleHeaderBinding) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        // Forces the bound values onto the views before the method returns.
        binding.executePendingBindings()
    }
}
