/*
 * Maps each kind of settings row to the binding layout and view holder that render it.
 * SettingsAdapter reports a row's SettingsViewType ordinal as its RecyclerView view type and turns
 * that integer back into a constant in onCreateViewHolder. The order of the constants is therefore
 * the key both sides share. Each constant inflates its binding with attachToParent false, because
 * RecyclerView attaches the item view itself. It then wraps the binding in a holder, and only the
 * interactive rows receive the shared ProfileSettingsViewModel.
 */
package org.kp.m.dashboard.profilesettings.landingpage

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.dashboard.profilesettings.landingpage.viewholders.ItemViewHolder
import org.kp.m.dashboard.profilesettings.landingpage.viewholders.AreaOfCareViewHolder
import org.kp.m.dashboard.profilesettings.landingpage.viewholders.PlaceholderViewHolder
import org.kp.m.dashboard.profilesettings.landingpage.viewholders.SectionViewHolder
import org.kp.m.dashboard.profilesettings.landingpage.viewholders.SpacerViewHolder
import org.kp.m.dashboard.profilesettings.landingpage.viewholders.SwitchViewHolder
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel
import org.kp.m.databinding.ItemProfileSettingsCommonBinding
import org.kp.m.databinding.ProfileSettingsAreaOfCareBinding
import org.kp.m.databinding.ProfileSettingsCheckMarkedBinding
import org.kp.m.databinding.ProfileSettingsPaddingSeparatorBinding
import org.kp.m.databinding.ProfileSettingsSeparatorBinding
import org.kp.m.databinding.ProfileSettingsSeparatorBinding2
import org.kp.mobile.core.BindingViewHolder

enum class SettingsViewType {
    /**
     * This is the common row layout, bound by ItemViewHolder, which gets the view model, unlike
     * the separator and padding rows.
     */
    PROFILE_SETTINGS_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            profileSettingsViewModel: ProfileSettingsViewModel
        ): BindingViewHolder<Any?> {
            // Passing false keeps the inflated view detached; attaching it here would give it a
            // parent before RecyclerView adds it.
            val view = ItemProfileSettingsCommonBinding.inflate(layoutInflater, parent, false)
            return ItemViewHolder(view, profileSettingsViewModel)
        }
    },
    /**
     * The check-marked layout is bound by SwitchViewHolder, which also receives the view model.
     */
    CHECK_MARKED_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            profileSettingsViewModel: ProfileSettingsViewModel
        ): BindingViewHolder<Any?> {
            val view = ProfileSettingsCheckMarkedBinding.inflate(layoutInflater, parent, false)
            return SwitchViewHolder(view, profileSettingsViewModel)
        }
    },
    /**
     * This uses ProfileSettingsSeparatorBinding2, a different layout from the
     * ProfileSettingsSeparatorBinding that SECTION_SEPARATOR inflates.
     */
    ITEM_SEPARATOR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            profileSettingsViewModel: ProfileSettingsViewModel
        ): BindingViewHolder<Any?> {
            val view = ProfileSettingsSeparatorBinding2.inflate(layoutInflater, parent, false)
            return SpacerViewHolder(view)
        }
    },
    /**
     * A padding-only row whose holder takes just the binding, with no view model.
     */
    PADDING_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            profileSettingsViewModel: ProfileSettingsViewModel
        ): BindingViewHolder<Any?> {
            val view = ProfileSettingsPaddingSeparatorBinding.inflate(layoutInflater, parent, false)
            return PlaceholderViewHolder(view)
        }
    },
    /**
     * Section separators get their own holder type, separate from the spacer used by
     * ITEM_SEPARATOR.
     */
    SECTION_SEPARATOR {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            profileSettingsViewModel: ProfileSettingsViewModel
        ): BindingViewHolder<Any?> {
            val view = ProfileSettingsSeparatorBinding.inflate(layoutInflater, parent, false)
            return SectionViewHolder(view)
        }
    },
    /**
     * The area-of-care row is the other holder besides the item and switch rows that gets the view
     * model.
     */
    AREA_OF_CARE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            profileSettingsViewModel: ProfileSettingsViewModel
        ): BindingViewHolder<Any?> {
            val view = ProfileSettingsAreaOfCareBinding.inflate(layoutInflater, parent, false)
            return AreaOfCareViewHolder(view, profileSettingsViewModel)
        }
    };

    /**
     * Every constant must override this, and all of them return their holder as
     * BindingViewHolder<Any?> so the adapter can bind any SettingsUiModel without knowing the
     * concrete type.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        profileSettingsViewModel: ProfileSettingsViewModel
    ): BindingViewHolder<Any?>
}
