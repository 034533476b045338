/*
 * Base class for the map layer models. It derives the Mapbox layer id and source id from one
 * identifier and holds the zoom range, a visibility flag and a feature list. Subclasses build
 * their Mapbox layer from a source through getMapboxLayer and refilter it through updateLevel.
 */
package com.brabevel.core.map.models

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.HeatmapLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.Source
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.views.PTRMapFragment
import java.util.UUID

abstract class PTRMapLayer(
    open val identifier: String = UUID.randomUUID().toString()
) {

    companion object {
        /**
         * For example, "roads" becomes "roads_ptr".
         */
        internal fun getInternalID(identifier: String) = identifier + "_ptr"

        /**
         * Returns the sourceId of the six layer types listed, and an empty string for any other
         * Layer subtype.
         */
        internal fun getLayerSourceId(layer: Layer): String {
            return when (layer) {
                is SymbolLayer -> layer.sourceId
                is FillLayer -> layer.sourceId
                is FillExtrusionLayer -> layer.sourceId
                is CircleLayer -> layer.sourceId
                is LineLayer -> layer.sourceId
                is HeatmapLayer -> layer.sourceId
                else -> ""
            }
        }
    }

    /**
     * Plain fields here; subclasses override them to forward changes to their own Mapbox layer.
     */
    open var maxZoom = PTRMapFragment.defaultMaximumZoomLevel.toFloat()
    open var minZoom = PTRMapFragment.defaultMinimumZoomLevel.toFloat()

    /**
     * Only stored; this class applies it to no Mapbox layer.
     */
    var isVisible: Boolean = true

    /**
     * Lazy so that identifier is read on first use rather than during base construction, when a
     * subclass's overriding identifier is not yet initialised.
     */
    private val internalIdLazy by lazy { getInternalID(identifier) }
    /**
     * For example, "roads" becomes "source_roads_ptr".
     */
    private val sourceIdLazy by lazy { "source_${identifier}_ptr".toString() }

    internal val internalIdentifier: String
        get() = internalIdLazy

    internal val sourceId: String
        get() = sourceIdLazy

    internal val features = arrayListOf<Feature>()

    abstract internal fun getMapboxLayer(source: Source): Layer

    abstract internal fun updateLevel(level: Level?)

}
