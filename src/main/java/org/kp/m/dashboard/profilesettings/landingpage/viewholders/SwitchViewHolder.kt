/*
 * Binds a check-mark row and reports switch toggles to the view model, passing the row's switch
 * type, the new state and whether the switch was pressed.
 */
package org.kp.m.dashboard.profilesettings.landingpage.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel
import org.kp.m.databinding.ProfileSettingsCheckMarkedBinding

class SwitchViewHolder(
    val binding: ProfileSettingsCheckMarkedBinding,
    val viewModel: ProfileSettingsViewModel
) : BindingViewHolder<SettingsUiModel.CheckMarkItemUiModel>(binding) {
    override fun bindData(dataModel: SettingsUiModel.CheckMarkItemUiModel) {
        // Data binding variable ids for the UI model and the view model
        binding.setVariable(277, dataModel)
        binding.setVariable(210, viewModel)
        // The listener is replaced on every bind, so a recycled holder reports the switch type of
        // its current model.
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.onSwitchToggleChanged(dataModel.switchType, isChecked, buttonView.isPressed)
        }
        binding.executePendingBindings()
    }
}
