/*
 * Listener action that turns off the loading state of the bound POI details view, for listeners
 * implementing PoiDetailEventsListener; other listeners are skipped.
 */
package com.brabevel.core.map.views

import com.brabevel.MapWidgetBinding
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.PoiDetailEventsListener

class RouteSummaryLoadingResetHandler(
    private val binding: MapWidgetBinding
) : (PTRListener) -> Unit {
    override operator fun invoke(ptrListener: PTRListener) {
        (ptrListener as? PoiDetailEventsListener)
            ?.setLoading(binding.poiDetailsView, false)
    }
}
