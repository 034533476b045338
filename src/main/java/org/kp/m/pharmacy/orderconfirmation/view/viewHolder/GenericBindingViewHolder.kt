/*
 * Binds any layout that declares an orderConfirmationSuccessItemState variable, putting each item
 * into it and running executePendingBindings so the row updates right away.
 */
package org.kp.m.pharmacy.orderconfirmation.view.viewHolder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR

class GenericBindingViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.orderConfirmationSuccessItemState, dataModel)
        binding.executePendingBindings()
    }
}
