/*
 * Listener callback for the start of an external-identifier level load; the safe cast skips
 * listeners that are not MapWidgetEventsListener.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal object ShowLevel6LoadingStarted : (PTRListener) -> Unit {
    override fun invoke(ptrListener: PTRListener) {
        (ptrListener as? MapWidgetEventsListener)?.onDidStartLoading()
    }
}
