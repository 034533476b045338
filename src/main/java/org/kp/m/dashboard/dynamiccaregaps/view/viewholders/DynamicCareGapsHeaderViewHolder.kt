package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel
import org.kp.m.databinding.FeatureHeaderItemBinding

internal class DynamicCareGapsHeaderViewHolder(
    private val binding: FeatureHeaderItemBinding,
    viewModel: DynamicCareGapsListViewModel
) :
    BindingViewHolder<ViewTypeItem>(binding) {
    init {
        // generated BR id of the view model variable
        binding.setVariable(282, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the item variable
            setVariable(136, dataModel)
            // Flushing right away lets RecyclerView measure the header with the new item's content
            // instead of the recycled item's.
            executePendingBindings()
        }
    }
}
