/*
 * Binds order-submission detail rows: OrderConfirmationViewModel is bound once at construction,
 * and each bind sets orderConfirmationSubmissionDetailsItemState and applies it at once. The
 * constructor takes the view model before the binding.
 */
package org.kp.m.pharmacy.orderconfirmation.view.viewHolder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.ItemOrderConfirmationOrderSubmitDetailsBinding
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel

class ViewModelBindingViewHolder(private val viewModel: OrderConfirmationViewModel, private val binding: ItemOrderConfirmationOrderSubmitDetailsBinding) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.orderConfirmationSubmissionDetailsItemState, dataModel)
        binding.executePendingBindings()
    }
}
