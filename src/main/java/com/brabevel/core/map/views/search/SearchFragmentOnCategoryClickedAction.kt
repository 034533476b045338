/*
 * Listener action that reports the selected category to a SearchEventsListener; the safe cast
 * ignores any other PTRListener.
 */
package com.brabevel.core.map.views.search

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.SearchEventsListener
import com.brabevel.core.poi.models.PoiCategory

internal class OnCategoryClickedAction(val category: PoiCategory) : (PTRListener) -> Unit {

    override fun invoke(listener: PTRListener) {
        (listener as? SearchEventsListener)?.onSearchEventPoiCategorySelected(category)
    }
}
