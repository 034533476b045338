/*
 * Declares the contract for querying points of interest within a site, building or level. Queries
 * can filter by a list of types or an exact name, or use free-text search or a category, and there
 * are identifier lookups and a farthest-point query. Most scoped queries return a PoiContainer or
 * null, and registered listeners hear when a site's points change.
 */
package com.brabevel.core.management

import com.brabevel.core.management.interfaces.Advertiser
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.poi.models.PoiCategory
import com.brabevel.core.poi.models.PoiContainer
import com.brabevel.core.positioning.model.LocationAware

interface PoiManager : Advertiser<PoiManager.Listener> {


    /**
     * Returns a nullable list whose entries may themselves be null, so callers must guard at both
     * levels.
     */
    fun getAllPoiTypes(site: Site): List<String?>?

    val categories: List<PoiCategory>
    fun getCategories(building: Building): List<PoiCategory>
    fun getFarthestPoi(locationAware: LocationAware): Poi?

    fun getPoiByExternalIdentifier(site: Site, poiExternalIdentifier: String): Poi?

    fun getPoiByIdentifier(site: Site, poiIdentifier: String): Poi?

    fun getPois(site: Site): PoiContainer?

    fun getPoisWithName(site: Site, name: String): PoiContainer?

    fun getPois(site: Site, types: List<String?>): PoiContainer?

    fun searchPois(site: Site, searchString: String): PoiContainer?

    fun searchPois(site: Site, searchString: String, types: List<String?>): PoiContainer?

    fun hasContentForSite(site: Site): Boolean

    /**
     * The boolean chooses whether the returned points are ordered by proximity; like the other
     * container queries, the result can be null.
     */
    fun getPois(site: Site, types: List<String?>, shouldSortByProximity: Boolean): PoiContainer?

    fun getPois(level: Level): PoiContainer?

    fun getPois(level: Level, types: List<String?>): PoiContainer?

    fun getPois(level: Level, types: List<String?>, shouldSortByProximity: Boolean): PoiContainer?

    fun getPois(site: Site, buildingInFocus: Building?, poiCategory: PoiCategory): List<Poi?>?

    fun getPoisWithName(level: Level, name: String): PoiContainer?

    fun getPois(building: Building): PoiContainer?

    fun getPois(building: Building, types: List<String?>): PoiContainer?

    fun getPois(building: Building, types: List<String?>, shouldSortByProximity: Boolean): PoiContainer?

    fun getPoisWithName(building: Building, name: String): PoiContainer?

    fun searchPois(building: Building, searchString: String): PoiContainer?

    fun searchPois(building: Building, searchString: String, types: List<String?>): PoiContainer?


    interface Listener: PTRListener {
        // The site argument is nullable, so listeners must handle a change notice that names no
        // site.
        fun onPoiManagerChangedPoisForSite(site: Site?)
    }
}
