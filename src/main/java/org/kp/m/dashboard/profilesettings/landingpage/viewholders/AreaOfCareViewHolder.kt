/*
 * Binds an area-of-care UI model into its generated layout binding. The view model is set once per
 * holder in init, and each bind only swaps the UI model.
 */
package org.kp.m.dashboard.profilesettings.landingpage.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel
import org.kp.m.databinding.ProfileSettingsAreaOfCareBinding

class AreaOfCareViewHolder(
    val binding: ProfileSettingsAreaOfCareBinding,
    val viewModel: ProfileSettingsViewModel
) : BindingViewHolder<SettingsUiModel.AreaOfCareUiModel>(binding) {

    init {
        binding.setProfileSettingsViewModel(viewModel)
    }

    override fun bindData(areaOfCareUIModel: SettingsUiModel.AreaOfCareUiModel) {
        binding.setUimodel(areaOfCareUIModel)
        // Applies the bindings now, so a recycled row shows the new model at once.
        binding.executePendingBindings()
    }
}
