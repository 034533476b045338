package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

/** Calls [MapWidgetEventsListener.onDidStartLoading] on a listener that is a [MapWidgetEventsListener]. */
internal object StartLoadingNotifier : (PTRListener) -> Unit {
    /**
     * Any other listener type is skipped, so this can be passed to every listener.
     */
    override fun invoke(it: PTRListener) {
        (it as? MapWidgetEventsListener)?.onDidStartLoading()
    }
}
