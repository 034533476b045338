/*
 * Sends a map load state to a listener only if it is a map widget event listener, and ignores
 * other types. It sends UPDATING when the flag is true and PREPARING when the flag is false or
 * null.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.PtrDataLoadState
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal class MapLoadStateNotifier(private val isUpdating:Boolean?) : (PTRListener) -> Unit {
    override fun invoke(listener: PTRListener) {
        if (listener is MapWidgetEventsListener) {
            if (isUpdating == true)
                listener.onMapLoadStateUpdate(PtrDataLoadState.UPDATING)
            else
                listener.onMapLoadStateUpdate(PtrDataLoadState.PREPARING)
        }
    }

}
