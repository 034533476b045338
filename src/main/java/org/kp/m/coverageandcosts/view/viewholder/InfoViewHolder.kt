/*
 * Binds a ServicesDetailedItemBinding row. The CostForCareServicesViewModel is set once per holder
 * in init, and each bindData call supplies the row's SearchItemState.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ServicesDetailedItemBinding
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel
import org.kp.m.coverageandcosts.viewmodel.SearchItemState
import org.kp.mobile.core.BindingViewHolder

class InfoViewHolder(val binding: ServicesDetailedItemBinding, viewModel: CostForCareServicesViewModel) : BindingViewHolder<SearchItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: SearchItemState) {
        binding.setInfoItem(dataModel)
        // Applies the item now, so the row never shows the previous item's data after recycling.
        binding.executePendingBindings()
    }
}
