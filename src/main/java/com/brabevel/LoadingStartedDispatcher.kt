/*
 * Function object that tells a listener the given map fragment has started loading.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class LoadingStartedDispatcher(
    private val mapFragment: PTRMapFragment
) : (PTRListener) -> Unit {

    override fun invoke(listener: PTRListener) {
        // Other listener types get nothing, so one dispatcher can run over a mixed listener list.
        if (listener is MapEventsListener) {
            listener.mapDidStartLoading(mapFragment)
        }
    }
}
