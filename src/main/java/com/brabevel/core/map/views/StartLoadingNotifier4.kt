/*
 * Signals the start of loading, but only to listeners that implement MapWidgetEventsListener;
 * others are ignored.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal object StartLoadingNotifier4 : (PTRListener) -> Unit {
    override fun invoke(listener: PTRListener) {
        (listener as? MapWidgetEventsListener)?.onDidStartLoading()
    }
}
