/*
 * Relays a tracking-mode change to each listener. A MapEventsListener receives
 * mapDidChangeTrackingMode with the fragment, the previous mode and the new mode, in that order,
 * and other listeners are skipped.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class TrackingModeChangeNotifier(private val fragment: PTRMapFragment, private val oldMode: MapTrackingMode, private val newMode: MapTrackingMode): (PTRListener)->Unit {
    override fun invoke(listener: PTRListener) {
        (listener as? MapEventsListener)?.mapDidChangeTrackingMode(fragment, oldMode, newMode)
    }
}
