package com.brabevel.core.map.viewmodels.search.mappers

import com.brabevel.PositionListener
import com.brabevel.core.map.viewmodels.search.SearchItemViewModel
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.PathManager
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.poi.models.PoiGroup
import java.lang.ref.WeakReference
import java.util.ArrayList

internal object PoiGroupMapper {
    fun mapToItem(poiGroup: PoiGroup, poiList: ArrayList<Poi>, searchResults: ArrayList<SearchItemViewModel>?,
                  locationWorker: WeakReference<PositionListener>?, pathManager: PathManager?): SearchItemViewModel.PoiGroupViewModel {
        // A group is identified by the comma-separated ids of its POIs
        val groupId = poiList.joinToString(",") { it.id }
        // first() throws on an empty list; SearchItemMapper calls this only with two or more POIs.
        val poi = poiList.first()
        // Null if there is no reference, the listener is gone, it has no current location, or that
        // location is not valid.
        val userWorldLocation = locationWorker?.get()?.currentLocation?.takeIf { it.isValid() }

        val distanceToGroup = if (userWorldLocation != null && pathManager != null) {
            // Distances of zero or below become null, and toInt truncates, so 12.7 shows as 12.
            pathManager.getApproximateDistance(userWorldLocation, poi).takeIf { it > 0.0 }?.toInt()
        } else {
            null
        }

        // Produces "level, building, site" text, and only when the level has a building; otherwise
        // it logs a warning and uses null.
        val poiLocationText = if (poiList.first().location.level?.building != null) {
            "${poiList.first().location.level?.title}, ${poiList.first().location.level?.building?.displayableTitle}, ${poiList.first().location.level?.building?.site?.title}"
        } else {
            Plog.w("Poi location info is invalid. Can't assign location text")
            null
        }

        // Matching uses the joined id, so "a,b" matches an earlier "a,b" row but not "b,a".
        val isExpanded = searchResults?.find { it.id == groupId }?.isExpanded ?: false
        return SearchItemViewModel.PoiGroupViewModel(
                id = groupId,
                poiGroup = poiGroup,
                poiList = poiList,
                distance = distanceToGroup,
                locationText = poiLocationText,
                isExpanded = isExpanded,
                imageUrl = poiList.first().imageUrl,
                locationWorker = locationWorker,
                pathManager = pathManager,
                searchResults = searchResults
        )
    }
}
