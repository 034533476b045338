/*
 * Takes the saved geolocation list and checks whether any entry's region name equals the current
 * region; an empty list counts as no match. When loadAlert is true, the result goes to the
 * cross-region check. Otherwise it goes to the visited-region insert, along with a new mutable
 * copy of the list.
 */
package org.kp.m.dashboard.viewmodel

import org.kp.m.dashboard.repository.local.model.GeoLocationData

class RegionCheckHandler(
    private val loadAlert: Boolean,
    private val homeViewModel: HomeViewModel,
    private val currentRegion: String
) :
    (List<GeoLocationData>) -> Unit {
    override fun invoke(locationList: List<GeoLocationData>) {
        val isMemberOfRegion = locationList.any { it.regionName == currentRegion }
        when (loadAlert) {
            true -> homeViewModel.checkVisitedCrossRegion(isMemberOfRegion, currentRegion)
            else -> homeViewModel.insertVisitedRegionIfNeeded(
                isMemberOfRegion,
                currentRegion, locationList.toMutableList()
            )
        }
    }
}
