package com.brabevel.core.map.models.events_listeners

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PoiDetailButton
import com.brabevel.core.map.models.PoiDetailViewAction
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.views.poi.PoiDetailsView
import com.brabevel.core.poi.models.Poi

/**
 * Events sent to a Poi Detail Events Listener:
 * - poi detail button action
 * - poi detail view action
 * - set button enabled
 * - set loading
 *
 */
interface PoiDetailEventsListener : PTRListener {
    /**
     * Set the View Model of the Poi View being displayed
     */
    fun setModelAndShow(poiDetailsView: PoiDetailsView, poiDetailsModel: PoiDetailsModel, isFromNavigation: Boolean? = null) = Unit

    /**
     * Enable or disable the bottom submit button
     */
    fun setBottomButtonEnabled(poiDetailsView: PoiDetailsView, isEnabled: Boolean) = Unit

    /**
     * Show or hide the loading indicator
     */
    fun setLoading(poiDetailsView: PoiDetailsView, isLoading: Boolean) = Unit

    /**
     * POI Detail Button action
     */
    fun onPoiDetailButtonAction(poiDetailsView: PoiDetailsView, poiDetailButton: PoiDetailButton, poi: Poi?) = Unit

    /**
     * POI Detail View action
     */
    fun onPoiDetailViewAction(poiDetailsView: PoiDetailsView, poiDetailViewAction: PoiDetailViewAction, poi: Poi?) = Unit
}
