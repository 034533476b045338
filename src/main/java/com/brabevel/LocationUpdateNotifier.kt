package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.LocationUpdatesEventsListener
import com.brabevel.core.positioning.model.CalculatedLocation

/**
 * notifier action that passes a location update to location update listeners
 */
internal class LocationUpdateNotifier(private val location: CalculatedLocation): (PTRListener) -> Unit {
    /**
     * Listeners that are not LocationUpdatesEventsListener are skipped, so one notifier can run
     * over every listener.
     */
    override fun invoke(listener: PTRListener) {
        (listener as? LocationUpdatesEventsListener)?.handleLocationUpdate(location)
    }
}
