/*
 * Forwards a tap on a map marker to map event listeners; other listeners are ignored.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.map.models.events_listeners.MapEventsListener

internal class MarkerTapNotifier(private val marker: PTRMapViewMarker) : Function1<PTRListener, Unit> {
    override fun invoke(listener: PTRListener) {
        (listener as? MapEventsListener)?.mapDidReceiveTapOnMarker(marker)
    }
}
