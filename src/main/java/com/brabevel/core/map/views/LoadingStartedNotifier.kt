/*
 * Singleton listener action that tells a listener loading has started, but only when that listener
 * implements MapWidgetEventsListener; any other listener is ignored.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

object LoadingStartedNotifier: (PTRListener) -> Unit {
    override operator fun invoke(ptrListener: PTRListener) {
        (ptrListener as? MapWidgetEventsListener)?.let {
            it.onDidStartLoading()
        }
    }
}
