/*
 * Binds a footer row. The list view model is attached once at construction, so each bindData call
 * on a recycled holder replaces only the item and keeps the same view model.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel
import org.kp.m.databinding.ItemDynamicCareGapsFeatureFooterBinding

internal class DynamicCareGapsFooterViewHolder(
    private val binding: ItemDynamicCareGapsFeatureFooterBinding,
    viewModel: DynamicCareGapsListViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // generated BR id of the view model variable
        binding.setVariable(282, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the item variable
            setVariable(136, dataModel)
            // Applies the item right away instead of waiting for the next frame.
            executePendingBindings()
        }
    }
}
