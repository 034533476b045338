/*
 * Binds an IncludeBsPlanDetailsLayoutBinding row to BenefitsSummaryViewModel. The view model is
 * set once in init, and each bind sets the row's CoverageItemState.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.IncludeBsPlanDetailsLayoutBinding
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel
import org.kp.m.coverageandcosts.viewmodel.CoverageItemState
import org.kp.mobile.core.BindingViewHolder

class ListViewHolder(val binding: IncludeBsPlanDetailsLayoutBinding, viewModel: BenefitsSummaryViewModel) : BindingViewHolder<CoverageItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: CoverageItemState) {
        // The layout variable here is dataModel, so this calls setDataModel rather than
        // setInfoItem.
        binding.setDataModel(dataModel)
        binding.executePendingBindings()
    }
}
