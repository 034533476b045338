/*
 * Configures the map widget's optional parts from a PTRMapWidgetConfiguration. Each flag either
 * shows and wires a view, installs workers on the map fragment and creates event handlers, or
 * hides the view. Handlers are created only when the fragment has none, so repeated runs keep
 * existing ones, while workers are replaced each time. Later checks can hide views shown earlier,
 * so the order of steps matters. After everything is set up, the fragment's pending operations
 * run.
 */
package com.brabevel.core.map.views

import android.view.View
import com.brabevel.ARControllerListener
import com.brabevel.MapTrackingModeController
import com.brabevel.MapWidgetBinding
import com.brabevel.PathNavigationController
import com.brabevel.core.map.handlers.ArEventsHandler
import com.brabevel.core.map.handlers.LevelSelectorEventsHandler
import com.brabevel.core.map.handlers.PathFindingEventsHandler
import com.brabevel.core.map.handlers.PathUpdatesEventHandler
import com.brabevel.core.map.handlers.PoiDetailsEventsHandler
import com.brabevel.core.map.handlers.RouteSummaryEventsHandler
import com.brabevel.core.map.handlers.TrackingModeEventsHandler
import com.brabevel.core.map.viewmodels.PTRMapWidgetConfiguration
import java.lang.ref.WeakReference

internal class SetupComponentsAction(
    private val configuration: PTRMapWidgetConfiguration,
    private val fragment: PTRMapWidgetFragment,
    private val mapWidgetBinding: MapWidgetBinding
) : () -> Unit {
    override fun invoke() {
        if (configuration.isMapTrackingModeButtonEnabled) {
            fragment.mapTrackingModeButton = mapWidgetBinding.mapTrackingModeChangeFab
            fragment.mapTrackingModeButton?.setComponentEnabled(true)
        } else {
            mapWidgetBinding.mapTrackingModeChangeFab.visibility = View.GONE
        }

        if (configuration.isMapTrackingModeHandlerEnabled) {
            fragment.trackingModeEventsHandler =
                fragment.trackingModeEventsHandler ?: TrackingModeEventsHandler(fragment)
            fragment.mapFragment?.trackingModeWorker = MapTrackingModeController(fragment)
        }

        if (configuration.isPoiDetailViewEnabled) {
            mapWidgetBinding.poiDetailsView.visibility = View.VISIBLE
            // The details view's route summary follows its own flag, independent of the
            // pathfinding flag.
            mapWidgetBinding.poiDetailsView.setRouteSummaryEnabled(configuration.isRouteSummaryEnabled)
            fragment.poiDetailEventsHandler =
                fragment.poiDetailEventsHandler ?: PoiDetailsEventsHandler(fragment)
        }

        // This handler is created whatever the configuration says, unlike the other handlers.
        fragment.routeSummaryEventsHandler =
            fragment.routeSummaryEventsHandler ?: RouteSummaryEventsHandler(fragment)
        if (configuration.isPathFindingEnabled) {
            fragment.mapFragment?.pathWorker = PathNavigationController(fragment)
            // The worker is enabled only when the map fragment exists and has just received it.
            fragment.mapFragment?.pathWorker?.enable()
            fragment.pathFindingEventsHandler =
                fragment.pathFindingEventsHandler ?: PathFindingEventsHandler(fragment)
            fragment.pathUpdatesEventsHandler =
                fragment.pathUpdatesEventsHandler ?: PathUpdatesEventHandler(fragment)
            mapWidgetBinding.pathFindingView.visibility = View.VISIBLE
            mapWidgetBinding.pathFindingView.setAdvertiser(WeakReference(fragment.advertiser))
        }

        // The route summary is told the pathfinding state even when it stays hidden.
        mapWidgetBinding.routeSummaryView.updatePathFindingStatus(configuration.isPathFindingEnabled)
        if (configuration.isRouteSummaryEnabled) {
            mapWidgetBinding.routeSummaryView.visibility = View.VISIBLE
            mapWidgetBinding.routeSummaryView.setAdvertiser(WeakReference(fragment.advertiser))
        }

        if (configuration.isAugmentingRealityEnabled) {
            val arSupported = fragment.pointr?.arController?.isARSupported == true
            // A null pointr or a null arController counts as unsupported.
            if (arSupported) {
                fragment.mapFragment?.arWorker = ARControllerListener(fragment)
                fragment.mapFragment?.arWorker?.let { fragment.pointr?.arController?.addListener(it) }
                // The button starts out disabled, and a click reports the arWorker's readiness to
                // listeners through ArButtonClickAction.
                mapWidgetBinding.arButton.isEnabled = false
                fragment.arEventsHandler = fragment.arEventsHandler ?: ArEventsHandler()
                mapWidgetBinding.arButton.setOnClickListener {
                    advertiseArButtonClick(fragment, mapWidgetBinding, it)
                }
            } else {
                mapWidgetBinding.arButton.visibility = View.GONE
            }
        } else {
            mapWidgetBinding.arButton.visibility = View.GONE
        }

        // This runs after the AR setup, so it can hide a working button. For example, if AR is
        // enabled and supported but location is off, the worker and click listener stay installed
        // while the button is GONE.
        if (!configuration.isPathFindingEnabled || !configuration.isLocationEnabled || !configuration.isPoiDetailViewEnabled) {
            mapWidgetBinding.arButton.visibility = View.GONE
        }

        // This hides the tracking mode button even if it was enabled above by its own flag.
        if (!configuration.isLocationEnabled) {
            mapWidgetBinding.mapTrackingModeChangeFab.visibility = View.GONE
        }

        if (configuration.isBuildingLevelSelectorEnabled) {
            mapWidgetBinding.levelSelectorView.setAdvertiser(WeakReference(fragment.advertiser))
            fragment.levelSelectorEventsHandler =
                fragment.levelSelectorEventsHandler ?: LevelSelectorEventsHandler(fragment)
        } else {
            mapWidgetBinding.levelSelectorView.showLevelSelectorView(false)
        }

        // This runs last, after every worker, handler and view above has been configured.
        fragment.taskHandler.runPendingOperations()
    }

    companion object {
        private fun advertiseArButtonClick(
            fragment: PTRMapWidgetFragment,
            mapWidgetBinding: MapWidgetBinding,
            view: View
        ) {
            // Nothing is advertised while the map fragment is null.
            fragment.mapFragment?.let {
                fragment.advertise(ArButtonClickAction(it, mapWidgetBinding))
            }
        }
    }
}
