/*
 * Binds one preventive care row on the secondary layout by setting the home view model and the
 * preventive care UI model as layout variables.
 */
package org.kp.m.dashboard.preventivecare.view

import androidx.databinding.ViewDataBinding
import org.kp.app.BR
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class PreventiveCareSecondaryViewHolder(
    private val viewModel: HomeViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<DashboardUiModel.PreventiveCareUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.PreventiveCareUiModel) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.preventiveCareUiModel, dataModel)
        // Running pending bindings now keeps a recycled row from briefly showing the earlier
        // item's values.
        binding.executePendingBindings()
    }
}
