package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel

internal class DynamicCareGapsListItemViewHolder(
    private val binding: ViewDataBinding,
    private val dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    /**
     * This layout declares different variable ids from the other rows; setVariable returns false
     * and binds nothing if an id is not declared.
     */
    init {
        // generated BR id of the list view model variable
        binding.setVariable(70, dynamicCareGapsListViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the item view model variable
            setVariable(91, dataModel)
            executePendingBindings()
        }
    }
}
