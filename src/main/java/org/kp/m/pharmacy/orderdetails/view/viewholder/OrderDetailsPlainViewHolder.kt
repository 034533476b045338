package org.kp.m.pharmacy.orderdetails.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Holder of the order details separator row (OrderDetailsViewType.SEPARATOR): the layout has
 * nothing to bind.
 */
class OrderDetailsPlainViewHolder(
    binding: ViewDataBinding
) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) = Unit
}
