package org.kp.m.settings.addareaofcare.viewmodel

import org.kp.m.domain.models.user.Region

/**
 * The care regions a member can add as an area of care, with the region code and name the add
 * screen lists. Washington (KPWA) is not here: the view model appends it when the member is
 * entitled to it.
 */
enum class AreaOfCare(private val region: Region) {
    NORTHERN_CALIFORNIA(Region.NORTHERN_CALIFORNIA),
    SOUTHERN_CALIFORNIA(Region.SOUTHERN_CALIFORNIA),
    COLORADO(Region.COLORADO),
    GEORGIA(Region.GEORGIA),
    HAWAII(Region.HAWAII),
    MID_ATLANTIC(Region.MID_ATLANTIC),
    NORTH_WEST(Region.NORTH_WEST);

    val regionCode: String get() = region.kpRegionCode
    val regionName: Int get() = region.regionName
}
