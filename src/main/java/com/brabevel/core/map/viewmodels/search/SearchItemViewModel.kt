package com.brabevel.core.map.viewmodels.search

import com.brabevel.PositionListener
import com.brabevel.core.pathfinding.PathManager
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.poi.models.PoiGroup
import java.lang.ref.WeakReference

/**
 * One row of the search results: a single point of interest or a group of them.
 *
 * distance (and its alias durationInMeters) is the approximate walking distance from the user in
 * meters, null when unknown.
 */
sealed class SearchItemViewModel(
    val id: String,
    val name: String,
    val locationText: String?,
    val distance: Int?,
    var isExpanded: Boolean
) {
    val durationInMeters: Int?
        get() = distance

    abstract fun isGroup(): Boolean

    class PoiViewModel(
        val poi: Poi,
        locationText: String?,
        distance: Int?,
        isExpanded: Boolean
    ) : SearchItemViewModel(poi.id, poi.name, locationText, distance, isExpanded) {
        override fun isGroup(): Boolean = false
    }

    class PoiGroupViewModel(
        id: String,
        val poiGroup: PoiGroup,
        val poiList: List<Poi>,
        distance: Int?,
        locationText: String?,
        isExpanded: Boolean,
        val imageUrl: String?,
        val locationWorker: WeakReference<PositionListener>?,
        val pathManager: PathManager?,
        val searchResults: ArrayList<SearchItemViewModel>?
    ) : SearchItemViewModel(id, poiGroup.name, locationText, distance, isExpanded) {
        val childPois: List<Poi>
            get() = poiList

        val childCount: Int
            get() = poiList.size

        override fun isGroup(): Boolean = true
    }
}
