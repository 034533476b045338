/*
 * Tells each listener that loading started, skipping listeners that are not a
 * MapWidgetEventsListener.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal object StartLoadingNotifier2 : (PTRListener) -> Unit {
    override fun invoke(listener: PTRListener) {
        (listener as? MapWidgetEventsListener)?.onDidStartLoading()
    }
}
