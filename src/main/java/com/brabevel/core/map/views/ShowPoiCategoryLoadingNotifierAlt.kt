/*
 * Signals the start of loading only to listeners that are MapWidgetEventsListener. The safe cast
 * makes every other listener a no-op.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal object ShowPoiCategoryLoadingNotifierAlt : Function1<PTRListener, Unit> {
    override fun invoke(p1: PTRListener) {
        (p1 as? MapWidgetEventsListener)?.onDidStartLoading()
    }

}
