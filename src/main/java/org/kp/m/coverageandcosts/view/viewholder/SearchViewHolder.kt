/*
 * Binds an ItemFilteringBinding filter tag. The PopularSearchesFiltersViewModel is attached once
 * per holder in init, and each bind supplies a FilterTagsItemState.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemFilteringBinding
import org.kp.m.coverageandcosts.viewmodel.FilterTagsItemState
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewModel
import org.kp.mobile.core.BindingViewHolder

class SearchViewHolder(val binding: ItemFilteringBinding, viewModel: PopularSearchesFiltersViewModel) : BindingViewHolder<FilterTagsItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: FilterTagsItemState) {
        binding.setDataModel(dataModel)
        // Flushes at once so a recycled tag never shows its previous filter.
        binding.executePendingBindings()
    }
}
