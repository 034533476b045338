/*
 * Captures a map fragment and its zoom value, and reports that zoom to a listener when invoked.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class ZoomEventDispatcher(
    private val mapFragment: PTRMapFragment,
    private val zoom: Double
) : (PTRListener) -> Unit {

    override fun invoke(listener: PTRListener) {
        // Listeners of any other type are skipped without error.
        if (listener is MapEventsListener) {
            listener.mapDidZoom(mapFragment, zoom)
        }
    }
}
