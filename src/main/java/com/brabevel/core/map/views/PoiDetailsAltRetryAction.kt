/*
 * Retry for a POI details request by index: invoking it calls showPoiDetails with the same index,
 * text, animation type, optional callback and event origin.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin

class PoiDetailsAltRetryAction(
        private val index: Int,
        private val text: String?,
        private val animationType: PTRMapAnimationType?,
        private val fragment: PTRMapWidgetFragment,
        private val callback: ((String?) -> Unit)?,
        private val origin: PTRPoiEventOrigin) : (() -> Unit) {

    override fun invoke() {
        fragment.showPoiDetails(index, text, animationType = animationType, callback = callback, origin = origin)
    }
}
