package org.kp.m.dashboard.importantalert.view

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

/**
 * Binds a P1 alert row. The alert model and the HomeViewModel go into generated binding variables.
 */
class ImportantAlertBinding(private val viewModel: HomeViewModel, private val binding: ViewDataBinding) : BindingViewHolder<DashboardUiModel.P1AlertUiModel>(binding) {
    override fun bindData(dataModel: DashboardUiModel.P1AlertUiModel) {
        // Generated data binding variable ids for the alert model and the view model
        binding.setVariable(11, dataModel)
        binding.setVariable(289, viewModel)
        // Applies the bindings now instead of on the next frame, so a reused holder never shows
        // the previous alert.
        binding.executePendingBindings()
    }
}
