/*
 * Resolves map widget requests against the running SDK instance, which is fetched anew on each
 * access, and answers through callbacks that run before the method returns. Lookups go from site
 * to building, then to level or point of interest, by internal or external identifier. The level
 * and path methods reuse the lookup methods through nested callbacks. Path requests end in
 * startPath or a direct path session and pass null on success or a message otherwise. With no SDK
 * running, every lookup yields null.
 */
package com.brabevel

import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.CalculatedLocation

/**
 * Looks up the sites, buildings, levels and points of interest the map widget is asked to show,
 * and starts the path sessions it is asked for. Each result is passed to the given callback; the
 * path and category calls pass null on success or the error message.
 */
internal class MapWidgetDataManager {

    /**
     * Read on each access, so a request made while no instance exists gets null or an error rather
     * than an earlier manager.
     */
    private val pointr: Pointr?
        get() = Pointr.getPointr()

    fun getSite(siteId: Int, callback: (Site?) -> Unit) {
        callback(pointr?.siteManager?.getSite(siteId))
    }

    fun getSiteByExternalIdentifier(siteExternalIdentifier: String, callback: (Site?) -> Unit) {
        callback(pointr?.siteManager?.getSite(siteExternalIdentifier))
    }

    /**
     * Matches the site's buildings by internal identifier, and the first match wins. An unknown
     * site or building gives null.
     */
    fun getBuilding(siteId: Int, buildingId: Int, callback: (Building?) -> Unit) {
        val building = pointr?.siteManager?.getSite(siteId)?.buildings
            ?.firstOrNull { it.internalIdentifier == buildingId }
        callback(building)
    }

    fun getBuildingByExternalIdentifier(siteExternalIdentifier: String, buildingExternalIdentifier: String, callback: (Building?) -> Unit) {
        val building = pointr?.siteManager?.getSite(siteExternalIdentifier)?.buildings
            ?.firstOrNull { it.externalIdentifier == buildingExternalIdentifier }
        callback(building)
    }

    /**
     * Levels are matched by their index value, not by list position, so index 2 finds the level
     * whose index is 2 wherever it sits in the list.
     */
    fun getLevel(siteId: Int, buildingId: Int, levelIndex: Int, callback: (Level?) -> Unit) {
        getBuilding(siteId, buildingId) { building ->
            callback(building?.levels?.firstOrNull { it.index == levelIndex })
        }
    }

    fun getFloorByExternalIdentifiers(siteExternalIdentifier: String, buildingExternalIdentifier: String, levelIndex: Int, callback: (Level?) -> Unit) {
        getBuildingByExternalIdentifier(siteExternalIdentifier, buildingExternalIdentifier) { building ->
            callback(building?.levels?.firstOrNull { it.index == levelIndex })
        }
    }

    fun getPoiByExternalIdentifiers(siteExternalIdentifier: String, poiExternalIdentifier: String, callback: (Poi?) -> Unit) {
        val site = pointr?.siteManager?.getSite(siteExternalIdentifier)
        callback(site?.let { pointr?.poiManager?.getPoiByExternalIdentifier(it, poiExternalIdentifier) })
    }

    fun getPoiByInternalIdentifier(siteId: Int, poiInternalIdentifier: String, callback: (Poi?) -> Unit) {
        val site = pointr?.siteManager?.getSite(siteId)
        callback(site?.let { pointr?.poiManager?.getPoiByIdentifier(it, poiInternalIdentifier) })
    }

    /**
     * Categories from all buildings of the site are searched case-insensitively, and the first
     * title match is used, so "cafe" matches "Cafe". Only whether the category has any points of
     * interest is reported, and a null list counts as empty. Each branch calls the callback once,
     * because return callback(...) calls it and then leaves.
     */
    fun getPoisByCategory(site: Site, categoryName: String, callback: (String?) -> Unit) {
        val poiManager = pointr?.poiManager ?: return callback("Pointr is not running")
        val categories = site.buildings.flatMap { poiManager.getCategories(it) }
        val category = categories.firstOrNull { it.title.equals(categoryName, ignoreCase = true) }
            ?: return callback("No category named $categoryName")
        val pois = poiManager.getPois(site, null, category)?.filterNotNull().orEmpty()
        callback(if (pois.isEmpty()) "No points of interest in category $categoryName" else null)
    }

    fun getPoisByCategoryForSite(siteExternalIdentifier: String, categoryName: String, callback: (String?) -> Unit) {
        val site = pointr?.siteManager?.getSite(siteExternalIdentifier) ?: return callback("No site $siteExternalIdentifier")
        getPoisByCategory(site, categoryName, callback)
    }

    fun getPoisByCategoryForSiteId(siteId: Int, categoryName: String, callback: (String?) -> Unit) {
        val site = pointr?.siteManager?.getSite(siteId) ?: return callback("No site $siteId")
        getPoisByCategory(site, categoryName, callback)
    }

    fun startPathToPoi(siteExternalIdentifier: String, poiExternalIdentifier: String, callback: (String?) -> Unit) {
        getPoiByExternalIdentifiers(siteExternalIdentifier, poiExternalIdentifier) { poi ->
            startPath(poi, callback)
        }
    }

    fun startPathToPoiByInternalIdentifier(siteId: Int, poiInternalIdentifier: String, callback: (String?) -> Unit) {
        getPoiByInternalIdentifier(siteId, poiInternalIdentifier) { poi ->
            startPath(poi, callback)
        }
    }

    /**
     * Only a level found in the given building yields a destination. The destination takes its
     * site and building from that level, so they agree with it.
     */
    fun startPathToLocation(siteId: Int, buildingId: Int, levelIndex: Int, latitude: Double, longitude: Double, callback: (String?) -> Unit) {
        getLevel(siteId, buildingId, levelIndex) { level ->
            if (level == null) {
                callback("No level $levelIndex in building $buildingId of site $siteId")
                return@getLevel
            }
            val destination = CalculatedLocation(latitude, longitude, level.building?.site, level.building, level)
            // A null session, including the case where no SDK is running, is reported as no path.
            val session = pointr?.pathManager?.startPathSession(listOf(destination))
            callback(if (session == null) "No path to the location" else null)
        }
    }

    /**
     * Shared by both point-of-interest path methods. A missing point, whether from an unknown site
     * or an unknown identifier, ends here with a message.
     */
    private fun startPath(poi: Poi?, callback: (String?) -> Unit) {
        if (poi == null) {
            callback("No such point of interest")
            return
        }
        val session = pointr?.pathManager?.startPathSession(listOf(poi))
        if (session == null) {
            Plog.w("Could not start a path session to ${poi.id}")
            callback("No path to ${poi.name}")
        } else {
            callback(null)
        }
    }
}
