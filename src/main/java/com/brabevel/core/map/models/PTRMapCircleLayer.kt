/*
 * Wraps a Mapbox circle layer so its paint properties, zoom range and level filter can be set
 * before or after the layer exists. Each property keeps its value in a backing field and also
 * pushes it to the CircleLayer once getMapboxLayer has built it. getMapboxLayer builds the layer
 * once from the stored values and caches it. updateLevel then narrows that layer to one building
 * and level index, and has effect only after the first build.
 */
package com.brabevel.core.map.models

import android.graphics.Color
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.Source
import com.brabevel.MapExpressions
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.positioning.model.PositioningTypes
import java.util.UUID

public class PTRMapCircleLayer(override val identifier: String = UUID.randomUUID().toString()) : PTRMapLayer(identifier) {

    /**
     * Like the other paint setters, a change made before getMapboxLayer is only stored and gets
     * applied when the layer is built; after that it reaches the layer at once.
     */
    public var circleColor: Int = Color.BLUE
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.circleColor(value)
            )
            field = value
        }

    public var circleOpacity: Float = 1f
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.circleOpacity(value)
            )
            field = value
        }

    public var circleRadius: Float = 2f
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.circleRadius(value)
            )
            field = value
        }

    public var circleStrokeColor: Int = Color.BLUE
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.circleStrokeColor(value)
            )
            field = value
        }

    public var circleStrokeOpacity: Float = 1f
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.circleStrokeOpacity(value)
            )
            field = value
        }

    public var circleStrokeWidth: Float = 0f
        set(value) {
            mapboxLayer?.setProperties(
                PropertyFactory.circleStrokeWidth(value)
            )
            field = value
        }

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

    /**
     * Set by the first getMapboxLayer call and never cleared here, so this object stays tied to a
     * single Mapbox layer.
     */
    private var mapboxLayer: CircleLayer? = null

    internal override fun getMapboxLayer(source: Source): Layer {
        // A cached layer is returned as is, even if a different source is passed, so it stays
        // bound to the first source's id.
        mapboxLayer?.let {
            return it
        }

        return CircleLayer(internalIdentifier, source.id).withProperties(
            PropertyFactory.circleColor(circleColor),
            PropertyFactory.circleOpacity(circleOpacity),
            PropertyFactory.circleRadius(circleRadius),
            PropertyFactory.circleStrokeColor(circleStrokeColor),
            PropertyFactory.circleStrokeOpacity(circleStrokeOpacity),
            PropertyFactory.circleStrokeWidth(circleStrokeWidth)
        ).apply {
            this@PTRMapCircleLayer.mapboxLayer = this

            // Inside apply, maxZoom resolves to the CircleLayer's own property, while mapboxLayer
            // below is this class's field assigned just above, so both zoom bounds land on the new
            // layer.
            maxZoom = this@PTRMapCircleLayer.maxZoom
            mapboxLayer?.minZoom = this@PTRMapCircleLayer.minZoom
        }
    }

    // Shows only features of the given level's building and level index
    internal override fun updateLevel(level: Level?) {
        // A null level, or one without a building, puts PositioningTypes.INVALID_INTEGER into both
        // match values. If no layer has been built yet, the call does nothing and the filter is
        // not kept for later.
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
