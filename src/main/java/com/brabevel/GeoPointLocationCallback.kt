package com.brabevel

import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.positioning.model.Location

/**
 * Builds a location at the given coordinates on the resolved level and hands it on
 * together with the completion and the level's site.
 */
private class GeoPointLocationCallback(
    private val latitude: Double,
    private val longitude: Double,
    private val resolver: PointrProvider,
    private val completion: (PTRPath?, String?) -> Unit
) : (Level?, Building?, Site?, String?) -> Unit {
    override fun invoke(
        level: Level?,
        building: Building?,
        site: Site?,
        error: String?
    ) {
        if (error != null) {
            completion(null, error)
            return
        }
        // Without an error, the level is expected to be present. Its building and that building's
        // site must also be set, or this throws.
        val location = Location(GeoPoint(latitude, longitude), level!!)
        // The site comes from the level, not from the site argument.
        PointrProvider.dispatchPathToLocation(resolver, location, completion, level.building!!.site!!)
    }

}
