package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel
import org.kp.m.databinding.DynamicCareGapDetailRowBinding

class SingleLineItemViewHolder(
    private val binding: DynamicCareGapDetailRowBinding,
    viewModel: DynamicCareGapsDetailViewModel
) :
    BindingViewHolder<ViewTypeItem>(binding) {
    /**
     * Set once in init; only the item changes between binds, while the view model stays the same
     * for the holder's life.
     */
    init {
        // 282: binding variable id of the view model
        binding.setVariable(282, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // 136: binding variable id of the item's data model
        binding.setVariable(136, dataModel)
        // Flushing now makes RecyclerView measure the row with this item's text instead of stale
        // text.
        binding.executePendingBindings()
    }
}
