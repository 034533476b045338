/*
 * Binds a checkout row that receives only item state, with no view model in its layout.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.CheckoutContactInfoPhoneEmailBinding

class SummaryItemViewHolder(private val binding: CheckoutContactInfoPhoneEmailBinding) :
    BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        // Pushes the state to the views before returning, so the row is current when drawn.
        binding.executePendingBindings()
    }
}
