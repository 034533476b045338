/*
 * For each PTRListener it is applied to, it calls handleLevelChange only on
 * TrackingModeEventsListener instances and ignores all others.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.TrackingModeEventsListener

internal class TrackingLevelChangeAction: (PTRListener) -> Unit {
    override fun invoke(listener: PTRListener) {
        if(listener is TrackingModeEventsListener) {
            listener.handleLevelChange()
        }
    }
}
