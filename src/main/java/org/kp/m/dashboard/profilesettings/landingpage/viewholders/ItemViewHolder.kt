package org.kp.m.dashboard.profilesettings.landingpage.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel

/**
 * BindingViewHolder holding any view for lists.
 */
class ItemViewHolder(
    val binding: ViewDataBinding,
    val viewModel: ProfileSettingsViewModel
) : BindingViewHolder<SettingsUiModel.ProfileSettingsItemUiModel>(binding) {

    /**
     * The binding is untyped, so variables are set by id. Any layout declaring both variables
     * works here.
     */
    override fun bindData(dataModel: SettingsUiModel.ProfileSettingsItemUiModel) {
        // Data binding variable ids for the UI model and the view model
        binding.setVariable(277, dataModel)
        binding.setVariable(210, viewModel)
        // Applies the bindings immediately, so a recycled row doesn't briefly show stale data.
        binding.executePendingBindings()
    }
}
