/*
 * Builds the search row for a single POI, with location text made from its level, building and
 * site. A distance is added when there is a valid user position and a path manager. Expanded state
 * comes from a previous result with the same id.
 */
package com.brabevel.core.map.viewmodels.search.mappers

import com.brabevel.PositionListener
import com.brabevel.core.map.viewmodels.search.SearchItemViewModel
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.PathManager
import com.brabevel.core.poi.models.Poi
import java.lang.ref.WeakReference
import java.util.ArrayList

internal object PoiMapper {
    fun mapToItem(poi: Poi, searchResults: ArrayList<SearchItemViewModel>?,
                  locationWorker: WeakReference<PositionListener>?, pathManager: PathManager?): SearchItemViewModel.PoiViewModel {
        val poiLocationText = if (poi.location.level?.building != null) {
            "${poi.location.level?.title}, ${poi.location.level?.building?.displayableTitle}, ${poi.location.level?.building?.site?.title}"
        } else {
            Plog.w("Poi location info is invalid. Can't assign location text")
            null
        }

        // Null if there is no reference, the listener is gone, it has no current location, or that
        // location is not valid.
        val userWorldLocation = locationWorker?.get()?.currentLocation?.takeIf { it.isValid() }
        val distanceToPoi = if (userWorldLocation != null && pathManager != null) {
            // Only positive distances are kept; toInt drops the fraction, so 8.9 becomes 8.
            pathManager.getApproximateDistance(userWorldLocation, poi).takeIf { it > 0.0 }?.toInt()
        } else {
            null
        }

        // Without previous results or a match, the row starts collapsed.
        val isExpanded = searchResults?.find { it.id == poi.id }?.isExpanded ?: false
        return SearchItemViewModel.PoiViewModel(poi = poi,
                locationText = poiLocationText,
                distance = distanceToPoi,
                isExpanded = isExpanded)
    }
}
