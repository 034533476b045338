/*
 * Stateless action that calls handleMapTrackingModeChange only on LocationUpdatesEventsListener
 * instances; any other listener is skipped.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.LocationUpdatesEventsListener

internal object MapTrackingModeChangeAction: (PTRListener) -> Unit {
    override fun invoke(listener: PTRListener) {
        (listener as? LocationUpdatesEventsListener)?.handleMapTrackingModeChange()
    }
}
