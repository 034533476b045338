package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewModel
import org.kp.m.databinding.WaitTimeDetailsBinding

/**
 * Gets a WaitTimeDetailViewModel rather than the list view model, under the same view model
 * variable id the other rows use.
 */
internal class DynamicCareGapsSummaryViewHolder(
    private val binding: WaitTimeDetailsBinding,
    viewModel: WaitTimeDetailViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // generated BR id of the view model variable
        binding.setVariable(282, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the item variable
            setVariable(136, dataModel)
            executePendingBindings()
        }
    }
}
