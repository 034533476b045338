/*
 * Predicate that matches a map feature whose "fid" string property equals the given POI's id.
 */
package com.brabevel

import com.mapbox.geojson.Feature
import com.brabevel.core.poi.models.Poi

internal class FeatureIdMatcher(private val poi: Poi) : (Feature) -> Boolean {
    override fun invoke(feature: Feature): Boolean {
        return feature.getStringProperty("fid") == poi.id
    }
}
