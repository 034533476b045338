/*
 * Passes a map load failure and its exception to map event listeners; other listeners are ignored.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class MapLoadFailedNotifier(private val mapFragment: PTRMapFragment, private val error: Exception) : Function1<PTRListener, Unit> {
    override fun invoke(listener: PTRListener) {
        (listener as? MapEventsListener)?.mapDidFailToLoad(mapFragment, error)
    }
}
