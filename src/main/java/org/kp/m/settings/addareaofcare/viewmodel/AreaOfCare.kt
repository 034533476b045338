package org.kp.m.settings.addareaofcare.viewmodel

import org.kp.m.domain.models.user.Region
import org.kp.m.settings.R

/**
 * The care regions a member can add as an area of care, with the region code and name the add
 * screen lists. Washington (KPWA) is not here: the view model appends it when the member is
 * entitled to it. The first entry is the picker's prompt: it has no area code (its row shows
 * greyed) and choosing it leaves Continue disabled (position 0 in the view model).
 */
enum class AreaOfCare(private val region: Region?) {
    CHOOSE(null),
    NORTHERN_CALIFORNIA(Region.NORTHERN_CALIFORNIA),
    SOUTHERN_CALIFORNIA(Region.SOUTHERN_CALIFORNIA),
    COLORADO(Region.COLORADO),
    GEORGIA(Region.GEORGIA),
    HAWAII(Region.HAWAII),
    MID_ATLANTIC(Region.MID_ATLANTIC),
    NORTH_WEST(Region.NORTH_WEST);

    val regionCode: String get() = region?.kpRegionCode ?: ""
    val regionName: Int get() = region?.regionName ?: R.string.choose_an_area_of_care
}
