/*
 * Stateless singleton that tells each TrackingModeEventsListener the user location was lost,
 * skipping listeners of any other type.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.TrackingModeEventsListener

internal object UserLocationLostNotifier: (PTRListener)->Unit {
    override fun invoke(listener: PTRListener) {
        (listener as? TrackingModeEventsListener)?.handleUserLocationLost()
    }
}
