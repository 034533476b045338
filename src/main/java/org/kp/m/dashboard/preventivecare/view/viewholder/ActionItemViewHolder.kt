/*
 * Holds one care plan action row: the shared view model is attached once when the holder is made,
 * and each bind swaps in that row's item.
 */
package org.kp.m.dashboard.preventivecare.view.viewholder

import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.databinding.PreventiveCarePlanSectionBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class ActionItemViewHolder(val binding: PreventiveCarePlanSectionBinding, preventiveCareViewModel: PreventiveCareViewModel) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setViewModel(preventiveCareViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // 5: data-binding variable id of the item model
        binding.setVariable(5, dataModel)
        // Forces the new item onto the views before the row is drawn.
        binding.executePendingBindings()
    }
}
