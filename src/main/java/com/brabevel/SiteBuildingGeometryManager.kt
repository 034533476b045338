package com.brabevel

import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRMapViewBounds

/**
 * Keeps the bounds of the sites and buildings of the SDK and the bounds the map shows now, so the
 * widget can tell which of them are on screen.
 */
internal class SiteBuildingGeometryManager {

    /** The bounds the map shows; null until the map reports them. */
    var visibleBounds: PTRMapViewBounds? = null

    val siteBounds: Map<Site, PTRMapViewBounds>
        get() = sites().associateWith { it.boundingBox.toBounds() }

    val buildingBounds: Map<Building, PTRMapViewBounds>
        get() = sites().flatMap { it.buildings }.associateWith { it.boundingBox.toBounds() }

    val outdoorBuilding: Building?
        get() = Pointr.getPointr()?.siteManager?.getOutdoorBuilding()

    /** Zoom level at which the whole building fits a phone screen; null for an unknown size. */
    fun getZoomLevelForBuilding(building: Building): Double? {
        val box = building.boundingBox
        val span = maxOf(box.northLatitude - box.southLatitude, box.eastLongitude - box.westLongitude)
        if (span <= 0.0) return null
        return (Math.log(360.0 / span) / Math.log(2.0)).coerceIn(15.0, 21.0)
    }

    private fun sites(): List<Site> = Pointr.getPointr()?.siteManager?.getSites()?.toList() ?: emptyList()

    private fun com.brabevel.core.positioning.model.BoundingBox.toBounds() =
        PTRMapViewBounds(northLatitude, eastLongitude, southLatitude, westLongitude)
}
