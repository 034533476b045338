/*
 * Binds any layout that declares a multipleOrderNoticeItemState variable; each item is placed
 * there and executePendingBindings applies it at once.
 */
package org.kp.m.pharmacy.orderconfirmation.view.viewHolder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR

class ItemStateViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(itemState: ViewTypeItem) {
        binding.setVariable(BR.multipleOrderNoticeItemState, itemState)
        binding.executePendingBindings()
    }
}
