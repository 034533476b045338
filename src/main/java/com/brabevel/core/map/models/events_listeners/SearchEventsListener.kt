/*
 * Declares search screen callbacks, each defaulting to a no-op so implementers override only the
 * events they need.
 */
package com.brabevel.core.map.models.events_listeners

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRSearchAction
import com.brabevel.core.map.models.PTRSearchLayoutState
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.viewmodels.search.SearchItemViewModel
import com.brabevel.core.poi.models.PoiCategory

interface SearchEventsListener : PTRListener {
    fun onSearchEventForPoi(action: PTRSearchAction, poiDetailsModel: PoiDetailsModel): Unit = Unit
    /**
     * The origin defaults to PTRPoiEventOrigin.Unknown, so callers can omit it; the default of
     * onSearchEventForPoi does not forward here, so the two are independent.
     */
    fun onSearchEventForPoiWithOrigin(action: PTRSearchAction, poiDetailsModel: PoiDetailsModel, origin: PTRPoiEventOrigin = PTRPoiEventOrigin.Unknown): Unit = Unit
    fun onSearchEventSearchReady(site: Site): Unit = Unit
    fun onSearchEventLayoutStateChange(layoutState: PTRSearchLayoutState): Unit = Unit
    fun onSearchEventPoiCategorySelected(selectedCategory: PoiCategory): Unit = Unit
    /**
     * Takes the PoiViewModel subtype of SearchItemViewModel, so only POI rows can reach this
     * callback.
     */
    fun onSearchRowEvent(poiViewModel: SearchItemViewModel.PoiViewModel): Unit = Unit
    fun onSearchInput(searchInput: String): Unit = Unit
}
