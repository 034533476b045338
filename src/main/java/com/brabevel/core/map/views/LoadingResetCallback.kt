/*
 * Tells a PTRListener that is also a PoiDetailEventsListener that the POI details view is no
 * longer loading; other listeners are left alone.
 */
package com.brabevel.core.map.views

import com.brabevel.MapWidgetBinding
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.PoiDetailEventsListener

internal class LoadingResetCallback(private val mapWidgetBinding: MapWidgetBinding) : (PTRListener) -> Unit {

    override fun invoke(ptrListener: PTRListener) {
        (ptrListener as? PoiDetailEventsListener)?.setLoading(
            mapWidgetBinding.poiDetailsView,
            false
        )
    }

}
