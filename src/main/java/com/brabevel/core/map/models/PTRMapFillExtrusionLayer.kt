/*
 * Wraps a Mapbox fill-extrusion layer, holding base, height, color, opacity and zoom range in
 * fields that are mirrored onto the layer once it exists. getMapboxLayer builds the
 * FillExtrusionLayer from those fields on its first call and caches it. Setters called after that
 * update the layer directly, and updateLevel filters it by building and level index.
 */
package com.brabevel.core.map.models

import android.graphics.Color
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.Source
import com.brabevel.MapExpressions
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.positioning.model.PositioningTypes
import java.util.UUID

public class PTRMapFillExtrusionLayer(override val identifier: String = UUID.randomUUID().toString()) : PTRMapLayer(identifier) {

    public var fillExtrusionBase: Float = 0f
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.fillExtrusionBase(value)
            )
            field = value
        }

    public var fillExtrusionColor: Int = Color.BLUE
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.fillExtrusionColor(value)
            )
            field = value
        }

    /**
     * The defaults give a 2.5-high extrusion starting at base 0. Changes made before the layer
     * exists are kept only here until getMapboxLayer copies them in.
     */
    public var fillExtrusionHeight: Float = 2.5f
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.fillExtrusionHeight(value)
            )
            field = value
        }

    public var fillExtrusionOpacity: Float = 0.7f
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.fillExtrusionOpacity(value)
            )
            field = value
        }

    /**
     * Zoom defaults come from PTRMapFragment's zoom bounds, converted to Float for the layer API.
     */
    override var maxZoom: Float = PTRMapFragment.defaultMaximumZoomLevel.toFloat()
        set(value) {
            mapboxLayer?.maxZoom = value
            field = value
        }
    override var minZoom: Float = PTRMapFragment.defaultMinimumZoomLevel.toFloat()
        set(value) {
            mapboxLayer?.setMinZoom(value)
            field = value
        }

    private var mapboxLayer: FillExtrusionLayer? = null

    internal override fun getMapboxLayer(source: Source): Layer {
        // Returns the first layer built and ignores the source passed now.
        mapboxLayer?.let {
            return it
        }

        return FillExtrusionLayer(
            internalIdentifier,
            source.id
        ).withProperties(
            PropertyFactory.fillExtrusionColor(fillExtrusionColor),
            PropertyFactory.fillExtrusionBase(fillExtrusionBase),
            PropertyFactory.fillExtrusionHeight(fillExtrusionHeight),
            PropertyFactory.fillExtrusionOpacity(fillExtrusionOpacity)
        ).apply {
            // FillExtrusionLayer has no mapboxLayer member, so this assigns the wrapper's cache
            // field, which the minZoom write two lines down relies on.
            mapboxLayer = this

            maxZoom = this@PTRMapFillExtrusionLayer.maxZoom
            mapboxLayer?.minZoom = this@PTRMapFillExtrusionLayer.minZoom
        }
    }

    // Shows only features of the given level's building and level index
    internal override fun updateLevel(level: Level?) {
        // Before getMapboxLayer has run this is a no-op, so it has to be called again after the
        // build for the filter to apply.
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
