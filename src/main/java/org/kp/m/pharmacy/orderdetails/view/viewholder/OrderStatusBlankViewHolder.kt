/*
 * Each bind places the item into the layout's canceledOrBlankItemState variable; no view model or
 * listeners are involved.
 */
package org.kp.m.pharmacy.orderdetails.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR

class OrderStatusBlankViewHolder(
    private val binding: ViewDataBinding
) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem){
        binding.setVariable(BR.canceledOrBlankItemState, dataModel)
    }
}
