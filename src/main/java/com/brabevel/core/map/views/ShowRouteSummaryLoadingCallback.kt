/*
 * Counterpart to HideRouteSummaryLoadingCallback: it switches the POI details view into its
 * loading state for PoiDetailEventsListener instances and ignores every other listener.
 */
package com.brabevel.core.map.views

import com.brabevel.MapWidgetBinding
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.PoiDetailEventsListener

class ShowRouteSummaryLoadingCallback (
    private val mapWidgetBinding:MapWidgetBinding
):  (PTRListener) -> Unit {
    override fun invoke(ptrListener: PTRListener) {
        if (ptrListener is PoiDetailEventsListener) {
            ptrListener.setLoading(mapWidgetBinding.poiDetailsView, true)
        }
    }
}
