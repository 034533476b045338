/*
 * Captures a map fragment and its rotation value, and reports that rotation to a listener when
 * invoked.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class RotationDispatcher(
    private val mapFragment: PTRMapFragment,
    private val rotation: Double
) : (PTRListener) -> Unit {

    override fun invoke(listener: PTRListener) {
        // Listeners of any other type are skipped without error.
        if (listener is MapEventsListener) {
            listener.mapDidRotate(mapFragment, rotation)
        }
    }
}
