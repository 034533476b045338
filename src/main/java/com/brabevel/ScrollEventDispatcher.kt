/*
 * Captures a map fragment and the view bounds it scrolled to, and reports that scroll to a
 * listener when invoked.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRMapViewBounds
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class ScrollEventDispatcher(
    private val mapFragment: PTRMapFragment,
    private val bounds: PTRMapViewBounds
) : (PTRListener) -> Unit {

    override fun invoke(listener: PTRListener) {
        // Listeners that are not map event listeners are skipped without error.
        if (listener is MapEventsListener) {
            listener.mapDidScrollTo(mapFragment, bounds)
        }
    }
}
