/*
 * Tells a listener that loading has started, but only if it is a MapWidgetEventsListener; other
 * listener types are ignored.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal object ShowSiteExternalStartListener : (PTRListener) -> Unit {
    override fun invoke(it: PTRListener) {
        (it as? MapWidgetEventsListener)?.onDidStartLoading()
    }
}
