/*
 * Stateless singleton that calls handlePoiHighlighted on each listener implementing
 * TrackingModeEventsListener and ignores other listeners.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.TrackingModeEventsListener

internal object PoiHighlightNotifier: (PTRListener)->Unit {
    override fun invoke(listener: PTRListener) {
        (listener as? TrackingModeEventsListener)?.handlePoiHighlighted()
    }
}
