/*
 * Delivers the sites and buildings it was built with, together with the map fragment, to a
 * listener, but only when that listener is a MapEventsListener. Any other PTRListener is skipped.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site

internal class VisibleSitesNotifier(
    private val mapFragment: PTRMapFragment,
    private val sites: List<Site>,
    private val buildings: List<Building>,
) : Function1<PTRListener, Unit> {

    override fun invoke(listener: PTRListener) {
        (listener as? MapEventsListener)?.let {
            it.mapDidDetectVisibleSites(mapFragment, sites, buildings)
        }
    }
}
