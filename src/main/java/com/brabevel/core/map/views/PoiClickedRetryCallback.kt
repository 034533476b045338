/*
 * Retry action that replays a POI click by calling onPoiClicked with the stored id, selection
 * flag, animation flag and event origin.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin

class PoiClickedRetryCallback (
    private val fragment : PTRMapWidgetFragment,
    private val poiId:String,
    private val selected :Boolean,
    private val animated :Boolean,
    private val origin :PTRPoiEventOrigin
    ):  () -> Unit {

    override fun invoke() {
        fragment.onPoiClicked(poiId,selected,animated,origin = origin)
    }
}
