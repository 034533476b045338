/*
 * Turns off the loading state of the POI details view for a listener. It acts only on
 * PoiDetailEventsListener instances and silently ignores any other listener type.
 */
package com.brabevel.core.map.views

import com.brabevel.MapWidgetBinding
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.PoiDetailEventsListener

class HideRouteSummaryLoadingCallback (
    private val mapWidgetBinding:MapWidgetBinding
):  (PTRListener) -> Unit {
    override fun invoke(ptrListener: PTRListener) {
        if (ptrListener is PoiDetailEventsListener) {
            ptrListener.setLoading(mapWidgetBinding.poiDetailsView, false)
        }
    }
}
