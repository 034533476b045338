/*
 * Retry for a POI details request on a known poi: invoking it calls showPoiDetails again with that
 * poi, animation type, origin and optional callback.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.poi.models.Poi

class PoiDetailsRetryAction(
        private val fragment: PTRMapWidgetFragment,
        private val poi: Poi,
        private val animationType: PTRMapAnimationType,
        private val origin: PTRPoiEventOrigin,
        private val callback: ((String?) -> Unit)?) : (() -> Unit) {

    override fun invoke() {
        fragment.showPoiDetails(poi, animationType =  animationType, origin =  origin, callback = callback)
    }
}
