/*
 * Holds a your health action row: the shared view model goes on the binding once when the holder
 * is created, and each bind call swaps in the row's item.
 */
package org.kp.m.dashboard.preventivecare.view.viewholder

import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.databinding.ItemYourHealthCareLayoutBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class YourHealthActionItemViewHolder(val binding: ItemYourHealthCareLayoutBinding, preventiveCareViewModel: PreventiveCareViewModel) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setViewModel(preventiveCareViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // 292: data-binding variable id of the item model
        binding.setVariable(292, dataModel)
        // Applies the new item before the row draws.
        binding.executePendingBindings()
    }
}
