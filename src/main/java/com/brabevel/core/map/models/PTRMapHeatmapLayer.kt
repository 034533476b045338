/*
 * Wraps a Mapbox HeatmapLayer that is built on the first getMapboxLayer call and cached from then
 * on. Colour, opacity, radius, weight, intensity and zoom range live in backing fields. A value
 * set before the layer exists is applied when the layer is built, and a value set after goes
 * straight to the live layer. Once the layer exists, updateLevel narrows what it draws to one
 * building and level index.
 */
package com.brabevel.core.map.models

import android.graphics.Color
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.HeatmapLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.Source
import com.brabevel.MapFocusController
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.positioning.model.PositioningTypes
import java.util.UUID

class PTRMapHeatmapLayer(override val identifier: String = UUID.randomUUID().toString()) : PTRMapLayer(identifier) {

    /**
     * Null until getMapboxLayer runs. Every setter and updateLevel uses a safe call, so before
     * that they only store values.
     */
    private var heatmapLayer: HeatmapLayer? = null

    var heatmapColor = Color.RED
        set(value) {
            // The live layer is updated before the backing field is assigned, so both end up
            // holding the same value.
            heatmapLayer?.setProperties(PropertyFactory.heatmapColor(value))
            field = value
        }

    var heatmapOpacity = 1f
        set(value) {
            heatmapLayer?.setProperties(PropertyFactory.heatmapOpacity(value))
            field = value
        }

    var heatmapRadius = 2f
        set(value) {
            heatmapLayer?.setProperties(PropertyFactory.heatmapRadius(value))
            field = value
        }

    var heatmapWeight = 1f
        set(value) {
            heatmapLayer?.setProperties(PropertyFactory.heatmapWeight(value))
            field = value
        }

    var heatmapIntensity = 1f
        set(value) {
            heatmapLayer?.setProperties(PropertyFactory.heatmapIntensity(value))
            field = value
        }

    override var maxZoom = PTRMapFragment.defaultMaximumZoomLevel.toFloat()
        set(value) {
            heatmapLayer?.maxZoom = value
            field = value
        }

    override var minZoom = PTRMapFragment.defaultMinimumZoomLevel.toFloat()
        set(value) {
            heatmapLayer?.minZoom = value
            field = value
        }

    override fun getMapboxLayer(source: Source): Layer {
        // Later calls return the same instance even if a different source is passed, so the source
        // only matters on the first call.
        if (heatmapLayer != null) return heatmapLayer!!

        // The layer id is internalIdentifier, so a layer created with identifier "heat" is added
        // as "heat_ptr" and reads from the given source's id.
        heatmapLayer =
            HeatmapLayer(internalIdentifier, source.id).withProperties(
                PropertyFactory.heatmapColor(heatmapColor),
                PropertyFactory.heatmapOpacity(heatmapOpacity),
                PropertyFactory.heatmapRadius(heatmapRadius),
                PropertyFactory.heatmapWeight(heatmapWeight),
                PropertyFactory.heatmapIntensity(heatmapIntensity)
            )
        // Zoom bounds are not style properties, so they are set on the layer after construction
        // rather than through withProperties.
        heatmapLayer?.maxZoom = maxZoom
        heatmapLayer?.minZoom = minZoom
        return heatmapLayer!!
    }

    override fun updateLevel(level: Level?) {
        // Before getMapboxLayer has run, this does nothing and keeps no filter for later, so the
        // level must be applied again after the layer is created.
        if (heatmapLayer != null) {
            // Expression.all requires a feature to pass both the building match and the
            // level-index match. A null level, or a level without a building, uses
            // PositioningTypes.INVALID_INTEGER in place of the missing value.
            heatmapLayer?.setFilter(
                Expression.all(
                    MapFocusController.buildBuildingIdMatchExpression(
                        listOf(
                            level?.building?.internalIdentifier ?: PositioningTypes.INVALID_INTEGER
                        )
                    ),
                    MapFocusController.buildLevelIndexExpression(level?.index ?: PositioningTypes.INVALID_INTEGER)
                )
            )
        }
    }
}
