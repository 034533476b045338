package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel

internal class DynamicCareGapsListViewHolder(
    private val binding: ViewDataBinding,
    viewModel: DynamicCareGapsListViewModel
) :
    BindingViewHolder<ViewTypeItem>(binding) {
    /**
     * The view model is set once per holder because it is the same for every row; bindData only
     * swaps the item.
     */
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
