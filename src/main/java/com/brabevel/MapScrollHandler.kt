/*
 * Forwards a map-scroll event only to listeners that are TrackingModeEventsListener instances and
 * skips every other PTRListener.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.TrackingModeEventsListener

internal object MapScrollHandler : (PTRListener) -> Unit {
    override fun invoke(listener: PTRListener) {
        if (listener is TrackingModeEventsListener) {
            listener.handleMapScroll()
        }
    }
}
