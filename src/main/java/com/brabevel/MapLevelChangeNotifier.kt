package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.LocationUpdatesEventsListener

/**
 * notifier action that tells location update listeners about a map level change
 */
internal object MapLevelChangeNotifier : (PTRListener) -> Unit {
    /**
     * Only LocationUpdatesEventsListener instances are told. Other listener types are ignored
     * without error.
     */
    override fun invoke(listener: PTRListener) {
        (listener as? LocationUpdatesEventsListener)?.handleMapLevelChange()
    }
}
