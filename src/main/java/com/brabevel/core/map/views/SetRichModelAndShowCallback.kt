/*
 * Pushes a POI details model into a view for a listener and shows it, with or without animation.
 * Listeners that are not PoiDetailEventsListener are skipped, so only those see the model.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.models.events_listeners.PoiDetailEventsListener
import com.brabevel.core.map.views.poi.PoiDetailsView

class SetRichModelAndShowCallback (
    private val view : PoiDetailsView,
    private val model :PoiDetailsModel,
    private val animated :Boolean
):  (PTRListener) -> Unit {
    override fun invoke(ptrListener: PTRListener) {
        if (ptrListener is PoiDetailEventsListener) {
            ptrListener.setModelAndShow(view, model, animated)
        }
    }
}
