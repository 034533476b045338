package org.kp.m.dashboard.importantalert.view

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

/**
 * Binds a P2 alert row. It uses the same variable ids as the P1 holder, so both layouts must
 * declare both variables.
 */
class ImportantAlertDetailBinding(private val viewModel: HomeViewModel, private val binding: ViewDataBinding) : BindingViewHolder<DashboardUiModel.P2AlertUiModel>(binding) {
    override fun bindData(dataModel: DashboardUiModel.P2AlertUiModel) {
        // Generated data binding variable ids for the alert model and the view model
        binding.setVariable(11, dataModel)
        binding.setVariable(289, viewModel)
        // Applies the bindings now instead of on the next frame, so a reused holder never shows
        // the previous alert.
        binding.executePendingBindings()
    }
}
