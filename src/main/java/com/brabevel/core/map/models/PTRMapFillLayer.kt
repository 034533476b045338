/*
 * Wraps a Mapbox fill layer, keeping fill color, opacity, outline color and zoom range in fields
 * and applying each change to the layer once it has been built. getMapboxLayer creates the
 * FillLayer from the current field values and caches it. updateLevel then restricts that layer to
 * one building and level index.
 */
package com.brabevel.core.map.models

import android.graphics.Color
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.Source
import com.brabevel.MapExpressions
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.positioning.model.PositioningTypes
import java.util.UUID

public class PTRMapFillLayer(override val identifier: String = UUID.randomUUID().toString()) : PTRMapLayer(identifier) {

    public var fillColor: Int = Color.BLUE
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.fillColor(value)
            )
            field = value
        }

    /**
     * Named opacity here, but it maps to the Mapbox fill-opacity property, both in this setter and
     * when the layer is built.
     */
    public var opacity: Float = 1f
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.fillOpacity(value)
            )
            field = value
        }

    public var fillOutlineColor: Int = Color.BLUE
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.fillOutlineColor(value)
            )
            field = value
        }

    override var maxZoom: Float = PTRMapFragment.defaultMaximumZoomLevel.toFloat()
        set(value) {
            // The maxZoom and minZoom setters reach the same kind of layer call, one through the
            // property and one through the setter method.
            mapboxLayer?.maxZoom = value
            field = value
        }
    override var minZoom: Float = PTRMapFragment.defaultMinimumZoomLevel.toFloat()
        set(value) {
            mapboxLayer?.setMinZoom(value)
            field = value
        }

    private var mapboxLayer: FillLayer? = null

    internal override fun getMapboxLayer(source: Source): Layer {
        // Repeated calls return the cached layer, so properties set later reach it through the
        // setters rather than by rebuilding.
        mapboxLayer?.let {
            return it
        }

        return FillLayer(internalIdentifier, source.id).withProperties(
            PropertyFactory.fillColor(fillColor),
            PropertyFactory.fillOpacity(opacity),
            PropertyFactory.fillOutlineColor(fillOutlineColor)
        ).apply {
            mapboxLayer = this

            maxZoom = this@PTRMapFillLayer.maxZoom
            mapboxLayer?.minZoom = this@PTRMapFillLayer.minZoom
        }
    }

    // Shows only features of the given level's building and level index
    internal override fun updateLevel(level: Level?) {
        // Until getMapboxLayer has built the layer this does nothing. A null level or a missing
        // building fills in PositioningTypes.INVALID_INTEGER for the match values.
        mapboxLayer?.setFilter(
            Expression.all(
                MapExpressions.buildBuildingIdMatchExpression(
                    listOf(level?.building?.internalIdentifier ?: PositioningTypes.INVALID_INTEGER)
                ),
                MapExpressions.buildLevelIndexExpression(level?.index ?: PositioningTypes.INVALID_INTEGER)
            )
        )
    }
}
