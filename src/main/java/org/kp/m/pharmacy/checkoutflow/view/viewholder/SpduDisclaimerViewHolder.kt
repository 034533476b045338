/*
 * Binds the shipping method bottom view. No variables are set, so bindData ignores its item and
 * only runs executePendingBindings on whatever the layout already holds.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.databinding.CheckoutShippingMethodBottomViewBinding

class SpduDisclaimerViewHolder constructor(
    private val binding: CheckoutShippingMethodBottomViewBinding
) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(itemState: ViewTypeItem) {
        binding.executePendingBindings()
    }
}
