/*
 * Turns search UI events into actions on the map widget fragment: opening POI details, moving the
 * level selector to the POI's level, focusing or tilting the camera, starting a route summary and
 * forwarding typed text. The fragment is held only weakly, so every handler first resolves the
 * reference and does nothing if it is gone. A row tap and ShowPoiDetail follow the same order:
 * enable rotation tracking, notify any LevelSelectorEventListener through advertise, show the
 * details view, then pass camera focus to executor.runOnUiThread.
 */
package com.brabevel.core.map.handlers

import androidx.annotation.UiThread
import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRSearchAction
import com.brabevel.core.map.models.PTRSearchLayoutState
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.models.events_listeners.LevelSelectorEventListener
import com.brabevel.core.map.models.events_listeners.SearchEventsListener
import com.brabevel.core.map.viewmodels.level_selector.LevelViewModel
import com.brabevel.core.map.viewmodels.search.SearchItemViewModel
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.PoiCategory
import java.lang.ref.WeakReference

open class SearchEventsHandler(mapWidgetFragment: PTRMapWidgetFragment) : SearchEventsListener {
    /**
     * A WeakReference keeps this handler from holding the fragment alive, so each call must check
     * get() for null.
     */
    private val mapWidgetFragmentRef = WeakReference<PTRMapWidgetFragment>(mapWidgetFragment)

    @UiThread
    override fun onSearchRowEvent(poiViewModel: SearchItemViewModel.PoiViewModel) {
        mapWidgetFragmentRef.get()?.let {
            it.searchFragment?.clearSearchFutures()
            val viewBinding =
                it.mapWidgetBinding ?: run {
                    Plog.e("ViewBinding is null")
                    return
                }
            // If the worker or the details lookup yields null, the tap has no further effect.
            it.mapFragment?.mapDataWorker?.getPoiDetails(poiViewModel.id)?.also { poiDetails ->
                it.mapFragment?.trackingModeWorker?.enableRotationTracking()
                val poiLevel = poiDetails.poi.location.level
                // For example, a POI on level 2 with the user located on level 1 gives false. The
                // comparison is also false when the current location is unknown but the POI has a
                // level.
                val isCurrentLevelSelected = (poiLevel == it.mapFragment?.locationWorker?.currentLocation?.level)
                // The reference is read again here, so the level notification is skipped if the
                // fragment was collected in the meantime.
                mapWidgetFragmentRef.get()?.advertise { listener ->
                    (poiDetails.poi.location.level ?: return@advertise).let { level ->
                        if (listener is LevelSelectorEventListener) {
                            listener.onLevelSelected(
                                viewBinding.levelSelectorView,
                                LevelViewModel(level, isCurrentLevelSelected, true)
                            )
                        }
                    }
                }
                it.showPoiDetailsView(poiDetails, false)
                it.executor.runOnUiThread {
                    focusMapOnPoiAfterRow(
                        it,
                        poiDetails
                    )
                }
            }
        }
    }

    override fun onSearchEventSearchReady(site: Site) {
    }

    override fun onSearchEventPoiCategorySelected(selectedCategory: PoiCategory) {
    }

    override fun onSearchEventLayoutStateChange(layoutState: PTRSearchLayoutState) {
        // Every layout state change counts as user interaction, whatever the new state is.
        mapWidgetFragmentRef.get()?.userInteractionOccurred = true
    }

    override fun onSearchEventForPoi(action: PTRSearchAction, poiDetailsModel: PoiDetailsModel) {
        // Any action not matched below is ignored by the else branch.
        when (action) {
            PTRSearchAction.ShowPoiDetail -> {
                mapWidgetFragmentRef.get()?.let {
                    val viewBinding =
                        it.mapWidgetBinding ?: run {
                            Plog.e("ViewBinding is null")
                            return
                        }
                    // Hiding the search fragment is posted to the UI thread. The level update and
                    // details view below do not wait for it.
                    it.executor.runOnUiThread {
                        hideSearchFragment(it)
                    }
                    it.mapFragment?.trackingModeWorker?.enableRotationTracking()
                    val poiLevel = poiDetailsModel.poi.location.level
                    val currentLevelSelected = (poiLevel == it.mapFragment?.locationWorker?.currentLocation?.level)
                    it.advertise { listener ->
                        (poiDetailsModel.poi.location.level ?: return@advertise).let { level ->
                            if (listener is LevelSelectorEventListener) {
                                listener.onLevelSelected(viewBinding.levelSelectorView, LevelViewModel(level, currentLevelSelected, true))
                            }
                        }
                    }
                    it.showPoiDetailsView(poiDetailsModel, false)
                    it.executor.runOnUiThread { focusMapOnPoiOnUi(it, poiDetailsModel) }
                }
            }
            // Unlike ShowPoiDetail, this only highlights and focuses, with no details view and no
            // level change.
            PTRSearchAction.FocusOnPoi -> {
                mapWidgetFragmentRef.get()?.let {
                    it.mapFragment?.highlightPoi(poiDetailsModel.poi)
                    it.executor.runOnUiThread {
                        focusMapOnPoiFromFocusEvent(it, poiDetailsModel)
                    }
                }
            }
            PTRSearchAction.NavigateToPoi -> {
                mapWidgetFragmentRef.get()?.let {
                    // The flag is set before the route summary is requested, so the search
                    // fragment already sees it when the route work begins.
                    it.searchFragment?.isTakeMeThereTapped = true
                    it.mapFragment?.mapWidget?.get()?.calculateRouteSummaryForPoi(poiDetailsModel.poi, false)
                }
            }
            PTRSearchAction.FocusOnPoiTilted -> {
                focusOnPoiTilted(poiDetailsModel)
            }
            else -> {}
        }
    }

    override fun onSearchEventForPoiWithOrigin(
        action: PTRSearchAction,
        model: PoiDetailsModel,
        origin: PTRPoiEventOrigin
    ) {
        // Only the interface's default behaviour runs here. The origin gets no handling of its own
        // in this class.
        super.onSearchEventForPoiWithOrigin(action, model, origin)
    }

    @UiThread
    override fun onSearchInput(searchInput: String) {
        // The raw text is forwarded as is and is dropped if either the fragment or its
        // searchFragment is gone.
        mapWidgetFragmentRef.get()?.searchFragment?.onSearchInput(searchInput)
    }

    /**
     * Same highlight as FocusOnPoi, but the camera step uses the tilted focus.
     */
    private fun focusOnPoiTilted(poiDetailsModel: PoiDetailsModel) {
        mapWidgetFragmentRef.get()?.let {
            it.mapFragment?.highlightPoi(poiDetailsModel.poi)
            it.executor.runOnUiThread {
                focusMapOnPoiTilted(it, poiDetailsModel)
            }
        }
    }

    private fun focusMapOnPoiTilted(mapWidgetFragment: PTRMapWidgetFragment, poiDetailsModel: PoiDetailsModel) {
        // Logs the error message reported by the tilted focus, if any
        mapWidgetFragment.focusMapOnPoiWithTiltedMap(poiDetailsModel.poi) { message: String? ->
            message?.let {
                Plog.e(it)
            }
        }
    }

    private fun hideSearchFragment(mapWidgetFragment: PTRMapWidgetFragment) {
        mapWidgetFragment.searchFragment?.hide()
    }

    /**
     * The same focusMapOnPoi(poiDetails, true) call is made here and in the two helpers below, one
     * for each event path.
     */
    private fun focusMapOnPoiOnUi(mapWidgetFragment: PTRMapWidgetFragment, poiDetails: PoiDetailsModel) {
        mapWidgetFragment.focusMapOnPoi(poiDetails, true)
    }

    private fun focusMapOnPoiFromFocusEvent(mapWidgetFragment: PTRMapWidgetFragment, poiDetails: PoiDetailsModel) {
        mapWidgetFragment.focusMapOnPoi(poiDetails, true)
    }

    private fun focusMapOnPoiAfterRow(mapWidgetFragment: PTRMapWidgetFragment, poiDetails: PoiDetailsModel) {
        mapWidgetFragment.focusMapOnPoi(poiDetails, true)
    }
}
