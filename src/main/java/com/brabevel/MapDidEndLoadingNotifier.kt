/*
 * Tells map event listeners that the map fragment finished loading; other listeners are ignored.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class MapDidEndLoadingNotifier(private val mapFragment: PTRMapFragment) : Function1<PTRListener, Unit> {
    override fun invoke(listener: PTRListener) {
        (listener as? MapEventsListener)?.mapDidEndLoading(mapFragment)
    }
}
