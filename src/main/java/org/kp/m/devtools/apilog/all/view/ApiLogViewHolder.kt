/*
 * Holds one API-log row and binds an ApiLogItemState into its layout.
 */
package org.kp.m.devtools.apilog.all.view

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogItemState
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewModel
import org.kp.m.devtools.databinding.ItemApiLogBinding

class ApiLogViewHolder(private val binding: ItemApiLogBinding, viewModel: ApiLogViewModel) : BindingViewHolder<ApiLogItemState>(
    binding
) {
    init {
        // Holders are reused, so the view model is set only once here, and bindData changes only
        // the item.
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: ApiLogItemState) {
        binding.setItem(dataModel)
        // Applies the bindings right away, so a recycled row shows its new item before it is
        // drawn.
        binding.executePendingBindings()
    }
}
