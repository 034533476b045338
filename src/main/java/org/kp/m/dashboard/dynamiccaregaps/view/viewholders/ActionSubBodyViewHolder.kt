package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel
import org.kp.m.databinding.DynamicCareGapsDetailAboutStateBinding

internal class ActionSubBodyViewHolder(
    private val binding: DynamicCareGapsDetailAboutStateBinding,
    viewModel: DynamicCareGapsDetailViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    /**
     * Uses the detail screen's view model, not the list one. It is set once because it is shared
     * by every item this holder shows.
     */
    init {
        // 282: binding variable id of the view model
        binding.setVariable(282, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // 136: binding variable id of the item's data model
        binding.setVariable(136, dataModel)
        // Runs the bindings immediately so a reused holder never shows the last item's content.
        binding.executePendingBindings()
    }
}
