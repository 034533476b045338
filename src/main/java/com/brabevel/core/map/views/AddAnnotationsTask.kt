/*
 * Adds a batch of markers in one marker worker call, with none of the text check or prior removal
 * used for a single marker, and records each by id only if the whole call succeeds.
 */
package com.brabevel.core.map.views

import com.mapbox.mapboxsdk.maps.MapView
import com.brabevel.core.map.models.PTRMapViewAnnotationLayer
import com.brabevel.core.map.models.PTRMapViewMarker

internal class AddAnnotationsTask(private val fragment: PTRMapFragment,
                                  private val view: MapView,
                                  private val markers: ArrayList<PTRMapViewMarker>,
                                  private val layer: PTRMapViewAnnotationLayer) : () -> Unit {

    override fun invoke() {
        fragment.markerWorker?.addAnnotations(view, markers, layer, fragment.level) { success, _ ->
            if (success)
                markers.forEach { annotation ->
                    fragment.annotations[annotation.id] = annotation
                }
        }
    }
}
