/*
 * Holds one log row: the view model is set once when the holder is made, and each bind swaps in a
 * new item state.
 */
package org.kp.m.devtools.logs.view

import org.kp.m.devtools.databinding.ItemAllLogsBinding
import org.kp.m.devtools.logs.viewmodel.LogsItemState
import org.kp.m.devtools.logs.viewmodel.LogsViewModel
import org.kp.mobile.core.BindingViewHolder

class LogsViewHolder(
    private val binding: ItemAllLogsBinding,
    viewModel: LogsViewModel
) : BindingViewHolder<LogsItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: LogsItemState) {
        binding.itemState = dataModel
        // Applies the bindings now, so a recycled row does not show its old item for a frame.
        binding.executePendingBindings()
    }
}
