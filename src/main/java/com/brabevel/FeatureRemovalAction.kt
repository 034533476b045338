/*
 * Removes the features with a given fid from one GeoJSON source's feature list and pushes the
 * shortened list to that source. It then updates the manager's featuresBySource map, dropping both
 * the layer and the map entry when the list becomes empty.
 */
package com.brabevel

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlin.jvm.internal.Ref

import java.util.ArrayList

internal class FeatureRemovalAction(
    private val style: Style,
    private val manager: AnnotationManager,
    private val featureId: String
) : (String, ArrayList<Feature>) -> Unit {
    override fun invoke(sourceId: String, listOfFeatures: ArrayList<Feature>) {
        val foundSource = style.getSource(sourceId) as GeoJsonSource?
        if (foundSource != null) {
            val found = Ref.BooleanRef()
            // FeatureFidFilter sets this flag, so when no feature matched, the source and the map
            // are not rewritten.
            listOfFeatures.removeAll(FeatureFidFilter(featureId, found))
            if (found.element) {
                foundSource.setGeoJson(FeatureCollection.fromFeatures(listOfFeatures))
                if (!listOfFeatures.isEmpty()) {
                    manager.featuresBySource
                        .put(sourceId, listOfFeatures)
                } else {
                    manager.removeAnnotationLayer(style, sourceId)
                    manager.featuresBySource.remove(sourceId)
                }
            }
        }
    }
}
