/*
 * Tells a listener that loading began, but only when it is a MapWidgetEventsListener; other
 * listeners are ignored.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

class PoiDetailsAltLoadingStarter : ((PTRListener) -> Unit) {

    override fun invoke(it: PTRListener) {
        (it as? MapWidgetEventsListener)?.onDidStartLoading()
    }
}
