/*
 * Empties one GeoJSON source by setting an empty feature collection, then asks the manager to
 * remove that source's annotation layer.
 */
package com.brabevel

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

import java.util.ArrayList

internal class SourceClearAction(
    val style: Style,
    val manager: AnnotationManager
) : (String, ArrayList<Feature>) -> Unit {
    override fun invoke(sourceId: String, featureArrayList: ArrayList<Feature>) {
        val sourceToAnnotate =
            style.getSource(sourceId)
                    as GeoJsonSource?

        if (sourceToAnnotate != null) {
            sourceToAnnotate.setGeoJson(FeatureCollection.fromFeatures(ArrayList<Feature>()))
        }
        // The layer removal runs even when the style has no source with this id.
        manager.removeAnnotationLayer(style, sourceId)
    }
}
