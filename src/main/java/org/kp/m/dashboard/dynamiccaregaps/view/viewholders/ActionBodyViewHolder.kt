package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel
import org.kp.m.databinding.DynamicCareGapsActionItemBinding

internal class ActionBodyViewHolder(
    private val binding: DynamicCareGapsActionItemBinding,
    viewModel: DynamicCareGapsListViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    /**
     * Set once per holder, because the same view model serves every item this holder is recycled
     * for.
     */
    init {
        // 282: binding variable id of the view model
        binding.setVariable(282, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // 136: binding variable id of the item's data model
        binding.setVariable(136, dataModel)
        // Flushes right away so the row's size reflects this item before RecyclerView lays it out.
        binding.executePendingBindings()
    }
}
