/*
 * Binds a FilterRemovalItemBinding row. The view model is attached once per holder in init, and
 * each bindData call swaps in that row's SearchItemState.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.FilterRemovalItemBinding
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel
import org.kp.m.coverageandcosts.viewmodel.SearchItemState
import org.kp.mobile.core.BindingViewHolder

class ActionViewHolder(val binding: FilterRemovalItemBinding, viewModel: CostForCareServicesViewModel) : BindingViewHolder<SearchItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: SearchItemState) {
        binding.setInfoItem(dataModel)
        // Applies the new item at once rather than on the next frame, so a recycled row never
        // briefly shows its previous item.
        binding.executePendingBindings()
    }
}
