/*
 * Flattens POI groups into the list of search rows, keeping the input order. Each group goes to
 * PoiMapper or PoiGroupMapper depending on its size, and the location, path manager and previous
 * results are passed on to both. A null collection yields an empty list.
 */
package com.brabevel.core.map.viewmodels.search.mappers

import com.brabevel.PositionListener
import com.brabevel.core.map.viewmodels.search.SearchItemViewModel
import com.brabevel.core.pathfinding.PathManager
import com.brabevel.core.poi.models.PoiGroup
import java.lang.ref.WeakReference
import java.util.ArrayList

internal object SearchItemMapper {
    fun mapToItem(poiGroups: Collection<PoiGroup>?, searchResults: ArrayList<SearchItemViewModel>?,
                  locationWorker: WeakReference<PositionListener>?, pathManager: PathManager?): Collection<SearchItemViewModel> {
        val items = arrayListOf<SearchItemViewModel>()

        poiGroups?.forEach { group ->
            val poiList = ArrayList(group.poiList)
            // Empty groups produce no row, so the mappers' first() always has an element to
            // return.
            if (poiList.isNotEmpty()) {
                // A single-POI group is shown as a plain POI item
                val item = when (poiList.size) {
                    1 -> PoiMapper.mapToItem(poiList.first(), searchResults, locationWorker, pathManager)
                    else -> PoiGroupMapper.mapToItem(group, poiList, searchResults, locationWorker, pathManager)
                }
                items.add(item)
            }
        }
        return items
    }
}
