package org.kp.m.dashboard.preventivecare.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class PreventiveCareErrorStateViewHolder(val binding: ViewDataBinding, viewModel: PreventiveCareViewModel) : BindingViewHolder<ViewTypeItem>(binding) {

    /**
     * Set once at creation. The binding is untyped, so this id must match a variable declared in
     * the error layout.
     */
    init {
        // 208: data-binding variable id of the view model
        binding.setVariable(208, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // 84: data-binding variable id of the item model
        binding.setVariable(84, dataModel)
        binding.executePendingBindings()
    }
}
