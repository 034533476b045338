/*
 * Captures a map fragment and the tapped POI, and reports that tap to a listener when invoked.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.poi.models.Poi

internal class PoiTapDispatcher(
    private val mapFragment: PTRMapFragment,
    private val poi: Poi
) : (PTRListener) -> Unit {

    override fun invoke(listener: PTRListener) {
        // Listeners that are not map event listeners are skipped without error.
        if (listener is MapEventsListener) {
            listener.mapDidReceiveTapOnPoi(mapFragment, poi)
        }
    }
}
