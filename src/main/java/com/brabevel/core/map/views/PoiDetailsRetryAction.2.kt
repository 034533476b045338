/*
 * Retry action that repeats a POI details request through the showPoiDetails overload that takes
 * the internal and external identifiers, animation type, callback and event origin.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin

class PoiDetailsRetryAction(private val poiInternalId: Int,
                            private val origin: PTRPoiEventOrigin,
                            private val type: PTRMapAnimationType,
                            private val fragment: PTRMapWidgetFragment,
                            private val poiExternalId: String,
                            private val function: ((String) -> Unit)?,
) : () -> Unit {
    override operator fun invoke() {
        // Unlike the NoPoi and NoSite retries, this call passes the original origin back in.
        fragment.showPoiDetails(poiInternalId, poiExternalId, type, function, origin)
    }
}
