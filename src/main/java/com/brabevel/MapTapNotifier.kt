/*
 * Forwards a map tap and the calculated location that was tapped to map event listeners; other
 * listener types are skipped.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.positioning.model.CalculatedLocation

internal class MapTapNotifier(private val mapFragment: PTRMapFragment, private val location: CalculatedLocation) : Function1<PTRListener, Unit> {
    override fun invoke(listener: PTRListener) {
        (listener as? MapEventsListener)?.mapDidReceiveTap(mapFragment, location)
    }
}
