package org.kp.m.dashboard.caregaps.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.app.BR
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class HeaderViewHolder(private val binding: ViewDataBinding) :
    BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        // Set by BR id because the binding is untyped; a layout lacking it binds nothing.
        binding.setVariable(BR.todoListHeaderViewModel, dataModel)
        binding.executePendingBindings()
    }
}
