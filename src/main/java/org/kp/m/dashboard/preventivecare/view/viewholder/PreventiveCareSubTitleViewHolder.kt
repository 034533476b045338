/*
 * Binds the subtitle row with no view model; it accepts any ViewDataBinding, sets the item by id,
 * then forces the bindings through immediately.
 */
package org.kp.m.dashboard.preventivecare.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class PreventiveCareSubTitleViewHolder(val binding: ViewDataBinding) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        // 207: data-binding variable id of the item model
        binding.setVariable(207, dataModel)
        binding.executePendingBindings()
    }
}
