/*
 * Notifies a listener that details for a known poi could not be shown, attaching a retry that
 * repeats showPoiDetails for that poi.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener
import com.brabevel.core.poi.models.Poi

class PoiDetailsFailureNotifier(private val fragment: PTRMapWidgetFragment,
                                private val poi: Poi,
                                private val animationType: PTRMapAnimationType,
                                private val origin: PTRPoiEventOrigin,
                                private val callback: ((String?) -> Unit)?) : ((PTRListener) -> Unit) {

    override fun invoke(it: PTRListener) {
        // failedAction is assigned before the listener type check, so it is set even when the
        // listener is not a MapWidgetEventsListener and onFailure is skipped.
        val error = PTRError.NoPoi.apply {
            failedAction = PoiDetailsRetryAction(fragment, poi, animationType, origin, callback)
        }
        (it as? MapWidgetEventsListener)?.onFailure(error)
    }
}
