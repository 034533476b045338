/*
 * Performs one POI query on a worker thread and reports the resulting items to a listener. call
 * picks the source: a filter building takes precedence over the site, an empty text lists all
 * POIs, and any other text runs a search. The POI groups are then mapped to item view models. The
 * thread's interrupt flag is checked before querying, before mapping and before notifying, so a
 * cancelled Future skips the remaining work and makes no listener callback. setListener must be
 * called before submission for results to be delivered; the items are also returned as the
 * Future's value.
 */
package com.brabevel.core.map.viewmodels.search.helper

import com.brabevel.PositionListener
import com.brabevel.core.management.PoiManager
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.viewmodels.search.SearchItemViewModel
import com.brabevel.core.map.viewmodels.search.mappers.SearchItemMapper
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.PathManager
import com.brabevel.core.util.internal.orElse
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class SearchCallable(
    val site: Site?,
    val building: Building?,
    val searchText: String,
    val poiManager: PoiManager?,
    val pathManager: PathManager?,
    val locationWorker: WeakReference<PositionListener>?,
) : Callable<ArrayList<SearchItemViewModel>> {
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun call(): ArrayList<SearchItemViewModel> {
        // With no site, an empty list is still reported, so the listener gets a completion.
        if (site == null) {
            val empty = ArrayList<SearchItemViewModel>()
            if (!Thread.currentThread().isInterrupted) {
                listener?.onSearchComplete(empty)
            }
            return empty
        }

        // An interrupt before querying yields a null container, which falls through to an empty
        // result.
        val container = if (Thread.currentThread().isInterrupted) {
            null
        } else if (building != null) {
            if (searchText.isEmpty()) {
                poiManager?.getPois(building)
            } else {
                poiManager?.searchPois(building, searchText)
            }
        } else {
            if (searchText.isEmpty()) {
                poiManager?.getPois(site)
            } else {
                poiManager?.searchPois(site, searchText)
            }
        }

        // A missing container or group list counts as no results.
        val poiGroup = container?.poiGroupList.orElse { listOf() }
        val items = if (poiGroup.isEmpty()) {
            Plog.i("Poi search result is empty for search text='$searchText', searchBuilding = '$building', searchSite='$site'")

            ArrayList()
        } else {
            ArrayList<SearchItemViewModel>().also { items ->
                if (!Thread.currentThread().isInterrupted) {
                    items.addAll(SearchItemMapper.mapToItem(poiGroup, items, locationWorker, pathManager))
                }
            }
        }

        if (!Thread.currentThread().isInterrupted) {
            listener?.onSearchComplete(items)
        }

        return items
    }

    /**
     * Equality and hash use only searchString, so two listeners for the same query compare equal.
     */
    abstract class Listener(val searchString: String) {
        override fun equals(other: Any?): Boolean {
            if (other !is Listener) {
                return false
            }

            return searchString == other.searchString
        }

        override fun hashCode(): Int {
            return searchString.hashCode()
        }

        abstract fun onSearchComplete(searchItemViewModels: ArrayList<SearchItemViewModel>)

        override fun toString(): String {
            return searchString
        }
    }
}
