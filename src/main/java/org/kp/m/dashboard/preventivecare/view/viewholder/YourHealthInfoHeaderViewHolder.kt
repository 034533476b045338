/*
 * Holds the your health info header row, using the same variable ids as the footer holder: the
 * view model once at creation and the item on every bind.
 */
package org.kp.m.dashboard.preventivecare.view.viewholder

import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.databinding.YourHealthInfoHeaderBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class YourHealthInfoHeaderViewHolder(
        val binding: YourHealthInfoHeaderBinding,
        viewModel: PreventiveCareViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        // 282: data-binding variable id of the view model
        binding.setVariable(282, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // 136: data-binding variable id of the item model
        binding.setVariable(136, dataModel)
        binding.executePendingBindings()
    }
}
