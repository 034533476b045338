/*
 * Calls handleUserLocationDetected with the captured follow state on each listener that is a
 * TrackingModeEventsListener, and the safe cast skips other listener types.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.TrackingModeEventsListener

internal class UserLocationDetectedNotifier(private val followState: Boolean): (PTRListener)->Unit {
    override fun invoke(listener: PTRListener) {
        (listener as? TrackingModeEventsListener)?.handleUserLocationDetected(followState)
    }
}
