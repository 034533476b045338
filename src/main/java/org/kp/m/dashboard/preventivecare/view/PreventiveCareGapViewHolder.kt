/*
 * Binds one preventive-care-gaps row by setting the home view model and the gap UI model as layout
 * variables, then flushing the binding at once.
 */
package org.kp.m.dashboard.preventivecare.view

import androidx.databinding.ViewDataBinding
import org.kp.app.BR
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class PreventiveCareGapViewHolder(
    private val viewModel: HomeViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<DashboardUiModel.PreventiveCareGapsUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.PreventiveCareGapsUiModel) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.preventiveCareGapsUiModel, dataModel)
        // Running pending bindings now applies the values in this frame, so a recycled row does
        // not briefly show the previous item's data.
        binding.executePendingBindings()
    }
}
