/*
 * Defines the row models of the settings list. Each row carries a SettingsViewType that tells
 * which kind of row it is. Rows with text pass their string resource id up as title. Separator and
 * padding rows keep the default title of 0, which is not a real string id.
 */
package org.kp.m.dashboard.profilesettings.landingpage.uimodels

import androidx.annotation.StringRes
import org.kp.m.dashboard.profilesettings.landingpage.SettingsViewType

sealed class SettingsUiModel(
    open val viewType: SettingsViewType,
    @param:StringRes open val title: Int = 0
) {
    data class SectionSeparatorUiModel(
        val type: SettingsViewType = SettingsViewType.SECTION_SEPARATOR
    ) : SettingsUiModel(type)

    data class ItemSeparatorUiModel(
        val type: SettingsViewType = SettingsViewType.ITEM_SEPARATOR
    ) : SettingsUiModel(type)

    data class PaddingItemUiModel(
        val type: SettingsViewType = SettingsViewType.PADDING_ITEM
    ) : SettingsUiModel(type)

    /**
     * switchType has no default, so every check-mark row must name the switch it controls.
     */
    data class CheckMarkItemUiModel(
        @param:StringRes val itemTitle: Int,
        val isChecked: Boolean = false,
        val type: SettingsViewType = SettingsViewType.CHECK_MARKED_ITEM,
        val switchType: SwitchType
    ) : SettingsUiModel(type, itemTitle)

    data class AreaOfCareUiModel(
        @param:StringRes val itemTitle: Int = 0,
        @param:StringRes val currentRegion: Int = 0,
        val isBadgeShown: Boolean = false,
        val type: SettingsViewType = SettingsViewType.AREA_OF_CARE
    ) : SettingsUiModel(type, itemTitle)

    /**
     * By default, badgeText is empty and uiNotificationType is NONE, whose drawable id is 0, so a
     * default row carries no badge drawable.
     */
    data class ProfileSettingsItemUiModel(@param:StringRes val itemTitle: Int = 0,
                                          val type: SettingsViewType = SettingsViewType.PROFILE_SETTINGS_ITEM,
                                          val badgeText: String = "",
                                          val uiNotificationType :UiNotificationType = UiNotificationType.NONE) : SettingsUiModel(type, itemTitle)

}
