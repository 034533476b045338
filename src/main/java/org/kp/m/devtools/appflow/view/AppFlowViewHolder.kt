/*
 * View holder that binds one app flow row. The view model is set once, at construction. bindData
 * swaps in the item and runs pending bindings right away, so the row is current before it is
 * drawn.
 */
package org.kp.m.devtools.appflow.view

import org.kp.m.devtools.appflow.viewmodel.AppFlowItemState
import org.kp.m.devtools.appflow.viewmodel.AppFlowViewModel
import org.kp.m.devtools.databinding.ItemAppFlowBinding
import org.kp.mobile.core.BindingViewHolder

class AppFlowViewHolder(private val binding: ItemAppFlowBinding, viewModel: AppFlowViewModel) :
        BindingViewHolder<AppFlowItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: AppFlowItemState) {
        binding.setItem(dataModel)
        binding.executePendingBindings()
    }
}
