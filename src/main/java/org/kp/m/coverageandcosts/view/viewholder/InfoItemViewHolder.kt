/*
 * Binds an ItemShowingFilterResultsBinding row. The CostForCareServicesViewModel is attached once
 * in init, and each bindData call passes the row's SearchItemState.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemShowingFilterResultsBinding
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel
import org.kp.m.coverageandcosts.viewmodel.SearchItemState
import org.kp.mobile.core.BindingViewHolder

class InfoItemViewHolder(val binding: ItemShowingFilterResultsBinding, viewModel: CostForCareServicesViewModel) : BindingViewHolder<SearchItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: SearchItemState) {
        binding.setInfoItem(dataModel)
        // Flushes now so the recycled row shows this item instead of the previous one until the
        // next frame.
        binding.executePendingBindings()
    }
}
