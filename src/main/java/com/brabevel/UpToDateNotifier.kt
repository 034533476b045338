/*
 * Singleton that tells a listener the map data is up to date, but only if the listener is a map
 * widget event listener.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.PtrDataLoadState
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal object UpToDateNotifier : (PTRListener) -> Unit {
    override fun invoke(listener: PTRListener) {
        if (listener is MapWidgetEventsListener) {
            listener.onMapLoadStateUpdate(PtrDataLoadState.UPTO_DATE)
        }
    }

}
