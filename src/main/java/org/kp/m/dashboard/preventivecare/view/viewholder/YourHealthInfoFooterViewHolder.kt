/*
 * Holds the your health info footer row: the view model is bound once at creation and the row's
 * item on each bind, both by variable id.
 */
package org.kp.m.dashboard.preventivecare.view.viewholder

import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.databinding.YourHealthInfoFooterBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class YourHealthInfoFooterViewHolder(
        val binding: YourHealthInfoFooterBinding,
        viewModel: PreventiveCareViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        // 282: data-binding variable id of the view model
        binding.setVariable(282, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // 136: data-binding variable id of the item model
        binding.setVariable(136, dataModel)
        // Pushes the item into the views now rather than on the next frame.
        binding.executePendingBindings()
    }
}
