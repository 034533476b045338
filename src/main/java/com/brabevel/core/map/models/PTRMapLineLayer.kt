/*
 * Wraps a Mapbox LineLayer that is created once, on the first getMapboxLayer call, and reused
 * afterwards. Colour, offset, opacity, width and zoom range are kept in backing fields and written
 * to the layer when it is built. After that, each assignment is also pushed to the live layer.
 * updateLevel, once the layer exists, filters features by building and level index.
 */
package com.brabevel.core.map.models

import android.graphics.Color
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.Source
import com.brabevel.MapFocusController
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.positioning.model.PositioningTypes
import java.util.UUID

class PTRMapLineLayer(
    override val identifier: String = UUID.randomUUID().toString()
) : PTRMapLayer(identifier) {

    /**
     * Stays null until getMapboxLayer; setters and updateLevel only affect Mapbox after it is set.
     */
    private var lineLayer: LineLayer? = null

    var lineColor: Int = Color.BLUE
        set(value) {
            // The setters forward first and then store, so a change made after creation reaches
            // both the live layer and any later read.
            lineLayer?.setProperties(PropertyFactory.lineColor(value))
            field = value
        }

    var lineOffset: Float = 0f
        get() = field
        set(value) {
            lineLayer?.setProperties(PropertyFactory.lineOffset(value))
            field = value
        }

    var lineOpacity: Float = 1.0f
        set(value) {
            lineLayer?.setProperties(PropertyFactory.lineOpacity(value))
            field = value
        }

    var lineWidth: Float = 1.0f
        set(value) {
            lineLayer?.setProperties(PropertyFactory.lineWidth(value))
            field = value
        }

    override var maxZoom = PTRMapFragment.defaultMaximumZoomLevel.toFloat()
        set(value) {
            lineLayer?.maxZoom = value
            field = value
        }

    override var minZoom = PTRMapFragment.defaultMinimumZoomLevel.toFloat()
        set(value) {
            lineLayer?.minZoom = value
            field = value
        }

    override fun getMapboxLayer(source: Source): Layer {
        // A cached layer is returned as is, and the source passed on later calls is ignored.
        if (lineLayer != null) return lineLayer!!

        // Built from the current field values, so properties assigned beforehand, such as
        // lineWidth = 3f, take effect here.
        lineLayer =
            LineLayer(internalIdentifier, source.id)
                .withProperties(
                    PropertyFactory.lineColor(lineColor),
                    PropertyFactory.lineOffset(lineOffset),
                    PropertyFactory.lineOpacity(lineOpacity),
                    PropertyFactory.lineWidth(lineWidth)
                )
        // Zoom limits are applied outside withProperties because they are layer attributes, not
        // paint properties.
        lineLayer?.maxZoom = maxZoom
        lineLayer?.minZoom = minZoom
        return lineLayer!!
    }

    override fun updateLevel(level: Level?) {
        // Calls made before the layer exists are dropped, not queued.
        if (lineLayer != null) {
            // Both conditions must hold. A missing level or building falls back to
            // PositioningTypes.INVALID_INTEGER for that part of the filter.
            lineLayer?.setFilter(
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
