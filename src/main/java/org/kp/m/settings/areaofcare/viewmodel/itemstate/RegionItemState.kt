/*
 * State for one region row: its role type, region code, a string resource id for the name, a
 * drawable resource id for the background, and a selection flag.
 */
package org.kp.m.settings.areaofcare.viewmodel.itemstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.domain.models.user.RoleType
import org.kp.m.settings.areaofcare.view.AreaOfCareSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class RegionItemState(
    val roleType: RoleType,
    val regionCode: String,
    @StringRes val regionName: Int,
    @DrawableRes val regionBackground: Int,
    val isSelected: Boolean = false,
    override val viewType: AreaOfCareSectionType = AreaOfCareSectionType.REGION_ITEM
) : ViewTypeItem
