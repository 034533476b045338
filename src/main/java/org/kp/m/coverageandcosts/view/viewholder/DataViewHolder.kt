/*
 * Binds an IncludeBenefitServicesHeaderBinding row to BenefitsSummaryViewModel. The view model is
 * set once in init, and each bind sets the row's CoverageItemState.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.IncludeBenefitServicesHeaderBinding
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel
import org.kp.m.coverageandcosts.viewmodel.CoverageItemState
import org.kp.mobile.core.BindingViewHolder

class DataViewHolder(val binding: IncludeBenefitServicesHeaderBinding, viewModel: BenefitsSummaryViewModel) : BindingViewHolder<CoverageItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: CoverageItemState) {
        // Goes through setDataModel, not setInfoItem, so the layout's variable is named dataModel.
        binding.setDataModel(dataModel)
        binding.executePendingBindings()
    }
}
