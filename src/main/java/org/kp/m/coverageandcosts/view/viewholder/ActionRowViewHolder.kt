/*
 * Binds a McePopularSearchesItemBinding row to the CostForCareServicesViewModel, which is attached
 * once per holder in init and is the row's only data source.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.McePopularSearchesItemBinding
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel
import org.kp.m.coverageandcosts.viewmodel.SearchItemState
import org.kp.mobile.core.BindingViewHolder

class ActionRowViewHolder(val binding: McePopularSearchesItemBinding, viewModel: CostForCareServicesViewModel) : BindingViewHolder<SearchItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: SearchItemState) {
        // The SearchItemState is never handed to the binding, so every row of this type looks the
        // same; this only applies pending updates now.
        binding.executePendingBindings()
    }
}
