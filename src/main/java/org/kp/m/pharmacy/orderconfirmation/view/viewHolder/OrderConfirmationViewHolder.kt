/*
 * Binds rows of the SetUpAutoRefillBannerBinding layout. The shared OrderConfirmationViewModel is
 * set once when the holder is created, and each bind replaces only the itemState variable and
 * applies it right away.
 */
package org.kp.m.pharmacy.orderconfirmation.view.viewHolder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.SetUpAutoRefillBannerBinding
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel

class OrderConfirmationViewHolder(private val binding: SetUpAutoRefillBannerBinding, private val viewModel: OrderConfirmationViewModel) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }
    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
