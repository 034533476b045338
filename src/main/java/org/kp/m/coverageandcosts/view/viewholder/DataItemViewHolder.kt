/*
 * Binds an ItemMemberIdBncBinding row. The view model is attached once per holder in init, and
 * each bindData call supplies the row's CoverageAndCostsFeatureItemState.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemMemberIdBncBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class DataItemViewHolder(val binding: ItemMemberIdBncBinding,
                         val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<PositionAware>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: PositionAware) {
        // Only CoverageAndCostsFeatureItemState may reach this holder, because any other
        // PositionAware makes the cast throw ClassCastException.
        binding.setInfoItem(dataModel as CoverageAndCostsFeatureItemState)
        binding.executePendingBindings()
    }
}
