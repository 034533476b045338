/*
 * Holds the locator's shared constants in a singleton object: two lists of region codes, and a
 * lookup from affiliation labels to display string resources.
 */
package org.kp.m.locator.utils

import org.kp.m.domain.models.user.Region
import org.kp.m.locator.R

object LocatorConstants {
    /**
     * All KP Regions Code supported in MAPP
     */
    val allKPRegions = listOf(
            Region.COLORADO.kpRegionCode,
            Region.HAWAII.kpRegionCode,
            Region.NORTH_WEST.kpRegionCode,
            Region.SOUTHERN_CALIFORNIA.kpRegionCode,
            Region.GEORGIA.kpRegionCode,
            Region.MID_ATLANTIC.kpRegionCode,
            Region.NORTHERN_CALIFORNIA.kpRegionCode,
            Region.WASHINGTON.kpRegionCode)

    /**
     * Regional Notice shall be shown only in the below Regions
     */
    val kpRegionsForRegionalNotice = listOf(
            Region.COLORADO.kpRegionCode,
            Region.HAWAII.kpRegionCode,
            Region.NORTHERN_CALIFORNIA.kpRegionCode,
            Region.SOUTHERN_CALIFORNIA.kpRegionCode)

    /**
     * Maps each affiliation label to its display string; lookup is by exact, case-sensitive key,
     * so any other label gets null from get.
     */
    val facilityAffiliationMap = hashMapOf(
            "KP Location" to R.string.kp_location,
            "Preferred Location" to R.string.preferred_location,
            "Affiliate Location" to R.string.affiliate_location)
}
