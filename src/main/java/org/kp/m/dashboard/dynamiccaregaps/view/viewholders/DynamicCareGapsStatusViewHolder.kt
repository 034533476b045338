/*
 * Binds a body row. The list view model is set once when the holder is built, and each bind then
 * swaps in the current item.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel
import org.kp.m.databinding.ItemDynamicCareGapsFeatureBodyBinding

internal class DynamicCareGapsStatusViewHolder(
    private val binding: ItemDynamicCareGapsFeatureBodyBinding,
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
            // Runs the pending bindings right away, so a recycled holder never shows the previous
            // item's data.
            executePendingBindings()
        }
    }
}
