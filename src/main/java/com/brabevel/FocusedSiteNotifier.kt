/*
 * Forwards a focused-site detection to one listener: it calls mapDidDetectFocusedSite with the
 * captured fragment, site and building list only when the listener is a MapEventsListener.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.views.PTRMapFragment

internal class FocusedSiteNotifier(private val fragment: PTRMapFragment, private val site: Site?, private val sites: List<Building>): (PTRListener)->Unit {
    override fun invoke(listener: PTRListener) {
        (listener as? MapEventsListener)?.mapDidDetectFocusedSite(fragment,site,sites)
    }
}
