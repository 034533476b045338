package org.kp.m.pharmacy.orderdetails.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel

/**
 * Holder of the order details payment information row and of the rows whose holders are named after it
 * (OrderDetailsViewType): the view model is bound once, the row's item state on every bind, under the name
 * its binding declares (each row's binding reads its state under its own name).
 */
class PharmacyItemStateViewHolder(
    private val viewModel: OrderDetailsViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        STATE_IDS.any { binding.setVariable(it, dataModel) }
        binding.executePendingBindings()
    }

    private companion object {
        val STATE_IDS = intArrayOf(
            BR.itemState, BR.orderStatusItemState, BR.phoneItemState, BR.shippingDetailItemState,
            BR.rxStatusItemState, BR.rxDetailItemState, BR.rxTrackingItemState
        )
    }
}
