/*
 * Singleton listener action that signals loading has started to listeners implementing
 * MapWidgetEventsListener, with the same behaviour as LoadingStartedNotifier.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

object ReloadLoadingStartedNotifier : (PTRListener) -> Unit {
    override operator fun invoke(ptrListener: PTRListener) {
        (ptrListener as? MapWidgetEventsListener)?.let {
            it.onDidStartLoading()
        }
    }
}
