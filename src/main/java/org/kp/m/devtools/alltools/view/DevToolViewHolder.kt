package org.kp.m.devtools.alltools.view

import org.kp.m.devtools.alltools.viewmodel.DevToolsItemState
import org.kp.m.devtools.alltools.viewmodel.DevToolsViewModel
import org.kp.m.devtools.databinding.AllToolsItemBinding
import org.kp.mobile.core.BindingViewHolder

/**
 * One tool row. A tap goes to the view model's handleItemClick through the binding.
 */
class DevToolViewHolder(private val binding: AllToolsItemBinding, viewModel: DevToolsViewModel) :
    BindingViewHolder<DevToolsItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: DevToolsItemState) {
        binding.setItemState(dataModel)
        binding.executePendingBindings()
    }
}
