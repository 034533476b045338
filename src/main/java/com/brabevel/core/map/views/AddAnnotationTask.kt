/*
 * Adds one marker with text to the map by removing it first, then adding it through the marker
 * worker, and records it only on success.
 */
package com.brabevel.core.map.views

import com.mapbox.mapboxsdk.maps.MapView
import com.brabevel.core.map.models.PTRMapViewAnnotationLayer
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.nativecore.wrappers.Plog

internal class AddAnnotationTask(
    private val marker: PTRMapViewMarker,
    private val fragment: PTRMapFragment,
    private val layer: PTRMapViewAnnotationLayer
) : () -> Unit {
    override fun invoke() {
        // Null text gives null != true and empty text gives false != true, so both are rejected
        // here.
        if (marker.text?.isNotEmpty() != true) {
            Plog.e("PTRMapViewMarker should have a text of length more than zero!")
            return
        }

        val mapView: MapView = fragment.mapView ?: return

        // The add is issued from removeAnnotation's callback, so it follows the removal.
        fragment.removeAnnotation(marker) {
            fragment.markerWorker?.addAnnotations(
                mapView,
                listOf(marker),
                layer,
                fragment.level
            ) { success, errorMessage ->
                if (success) {
                    fragment.annotations[marker.id] = marker
                } else {
                    Plog.e("Unable to add the annotation: $errorMessage")
                }
            }
        }
    }
}
