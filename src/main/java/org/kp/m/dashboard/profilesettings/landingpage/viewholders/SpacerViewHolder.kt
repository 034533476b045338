/*
 * Holds an item separator row whose layout needs no data from its model.
 */
package org.kp.m.dashboard.profilesettings.landingpage.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel

/**
 * BindingViewHolder holding any view for lists.
 */
class SpacerViewHolder(
    binding: ViewDataBinding
) : BindingViewHolder<SettingsUiModel.ItemSeparatorUiModel>(binding) {

    /**
     * Sets nothing, so the row shows only what its layout defines.
     */
    override fun bindData(dataModel: SettingsUiModel.ItemSeparatorUiModel) {
    }
}
