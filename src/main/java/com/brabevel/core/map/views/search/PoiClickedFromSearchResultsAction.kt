/*
 * Listener action for opening a point of interest from search results: a SearchEventsListener gets
 * ShowPoiDetail for the model twice, first with the Search origin, then through the callback that
 * takes no origin.
 */
package com.brabevel.core.map.views.search

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRSearchAction
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.models.events_listeners.SearchEventsListener

internal class PoiClickedFromSearchResultsAction(val model: PoiDetailsModel) : (PTRListener) -> Unit {

    /**
     * The safe casts turn this into a no-op for listeners of any other type.
     */
    override fun invoke(listener: PTRListener) {
        (listener as? SearchEventsListener)?.onSearchEventForPoiWithOrigin(
            PTRSearchAction.ShowPoiDetail,
            model,
            PTRPoiEventOrigin.Search
        )

        (listener as? SearchEventsListener)?.onSearchEventForPoi(
            PTRSearchAction.ShowPoiDetail,
            model
        )
    }
}
