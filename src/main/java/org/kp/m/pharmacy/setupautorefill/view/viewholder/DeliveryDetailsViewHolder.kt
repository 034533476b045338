/*
 * Binds the delivery details row by giving the layout the view model once at creation and the item
 * state on every bind.
 */
package org.kp.m.pharmacy.setupautorefill.view.viewholder

import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.SetupAutoRefillDeliveryDetailsBinding
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class DeliveryDetailsViewHolder(
    val binding: SetupAutoRefillDeliveryDetailsBinding,
    val viewModel: SetUpAutoRefillViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        // Applies the new item state at once, so a recycled row does not briefly show the previous
        // item's details.
        binding.executePendingBindings()
    }
}
