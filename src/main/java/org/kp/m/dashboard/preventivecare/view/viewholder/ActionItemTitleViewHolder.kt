/*
 * Binds a preventive care action header row to its item model and applies the binding at once;
 * unlike most sibling holders it takes no view model.
 */
package org.kp.m.dashboard.preventivecare.view.viewholder

import org.kp.m.databinding.PreventiveActionHeaderBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class ActionItemTitleViewHolder(val binding: PreventiveActionHeaderBinding) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        // 271: data-binding variable id of the item model
        binding.setVariable(271, dataModel)
        binding.executePendingBindings()
    }
}
