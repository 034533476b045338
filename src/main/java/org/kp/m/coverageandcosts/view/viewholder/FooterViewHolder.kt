/*
 * Binds an ItemPopularSearchesInfoBinding row to CostForCareServicesViewModel, which is set once
 * in init and is the row's only data source.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemPopularSearchesInfoBinding
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel
import org.kp.m.coverageandcosts.viewmodel.SearchItemState
import org.kp.mobile.core.BindingViewHolder

class FooterViewHolder(val binding: ItemPopularSearchesInfoBinding, viewModel: CostForCareServicesViewModel) : BindingViewHolder<SearchItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: SearchItemState) {
        // No item data reaches the binding here, so every row of this type shows identical
        // content.
        binding.executePendingBindings()
    }
}
