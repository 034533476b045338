/*
 * Tells a listener that loading has ended, but only if it is a MapWidgetEventsListener. It passes
 * the stored message, which may be null; other listener types are ignored.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal class SiteInternalEndLoadingListener(private val message: String?) : (PTRListener) -> Unit {
    override fun invoke(it: PTRListener) {
        (it as? MapWidgetEventsListener)?.onDidEndLoading(message)
    }
}
