/*
 * Relays a region change to each listener, calling mapDidChangeRegion with the fragment and the
 * captured flag when the listener is a MapEventsListener.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class RegionChangeNotifier(private val fragment: PTRMapFragment, private val flag: Boolean): (PTRListener)->Unit {
    override fun invoke(listener: PTRListener) {
        (listener as? MapEventsListener)?.mapDidChangeRegion(fragment,flag)
    }
}
