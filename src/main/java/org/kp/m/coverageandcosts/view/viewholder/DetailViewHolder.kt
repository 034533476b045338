/*
 * Binds an ItemYourPlanInformationBinding row. The CoverageAndCostsViewModel is attached once in
 * init, and each bind supplies a CoverageAndCostYourPlanInformationItemState before flushing the
 * bindings.
 */
package org.kp.m.coverageandcosts.view.viewholder

import org.kp.m.coverageandcosts.databinding.ItemYourPlanInformationBinding
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostYourPlanInformationItemState
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PositionAware
import org.kp.mobile.core.BindingViewHolder

class DetailViewHolder(val binding: ItemYourPlanInformationBinding,
                       val viewModel: CoverageAndCostsViewModel) : BindingViewHolder<PositionAware>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: PositionAware) {
        // The adapter must send only CoverageAndCostYourPlanInformationItemState to this holder,
        // because any other PositionAware makes this cast throw ClassCastException.
        binding.setInfoItem(dataModel as CoverageAndCostYourPlanInformationItemState)
        binding.executePendingBindings()
    }
}
