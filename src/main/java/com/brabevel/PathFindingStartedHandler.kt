/*
 * Forwards a path-finding-started event only to listeners that are TrackingModeEventsListener
 * instances and ignores all other PTRListener types.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.TrackingModeEventsListener

internal object PathFindingStartedHandler : (PTRListener) -> Unit {
    override fun invoke(listener: PTRListener) {
        if (listener is TrackingModeEventsListener) {
            listener.handlePathFindingStarted()
        }
    }
}
