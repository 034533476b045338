/*
 * Turns map fragment callbacks into actions on the map widget fragment. Level and tracking mode
 * changes go to the location worker, and gestures mark that the user has interacted. Taps collapse
 * the level selector and dismiss the highlighted POI's details, and detected sites and buildings
 * decide which level to show. Widget work is queued on the widget's task handlers or its executor,
 * so it runs after loading ends or on the UI thread. A failed load shows a retry/dismiss dialog,
 * but only while the activity is resumed.
 */
package com.brabevel.core.map.handlers

import android.content.DialogInterface
import androidx.lifecycle.Lifecycle
import com.brabevel.core.R
import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.geojson.Feature
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.models.PTRMapViewBounds
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.map.models.PoiDetailViewAction
import com.brabevel.core.map.models.events_listeners.LevelSelectorEventListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.models.events_listeners.PoiDetailEventsListener
import com.brabevel.core.map.viewmodels.level_selector.LevelViewModel
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.helper_views.PTRDialog
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.CalculatedLocation
import com.brabevel.core.util.internal.orElse
import java.lang.ref.WeakReference

/**
 * Open, so subclasses can override single callbacks and keep the rest.
 */
open class MapEventsHandler(
    mapWidgetFragment: PTRMapWidgetFragment
) : MapEventsListener {
    /**
     * The widget is held weakly so this handler does not keep it alive. Callbacks that read it
     * through get() do nothing once it has been collected.
     */
    private val mapWidgetRef = WeakReference(mapWidgetFragment)

    override fun mapDidChangeLevel(
        mapFragment: PTRMapFragment,
        level: Level,
        animated: Boolean
    ) {
        // The position is reset before the fragment handles the new level. When the location
        // worker is null, only the level handling runs.
        mapFragment.locationWorker?.notifyPositionReset()
        mapFragment.handleLevelChange(level)
    }

    override fun mapDidChangeRegion(mapFragment: PTRMapFragment, animated: Boolean) {
        /* Present for interface compliance. No implementation. */
    }

    override fun mapDidChangeTrackingMode(
        mapFragment: PTRMapFragment,
        previousTrackingMode: MapTrackingMode,
        newTrackingMode: MapTrackingMode
    ) {
        // Only the location worker is told; the previous and new modes are not passed on.
        mapFragment.locationWorker?.notifyTrackingModeChange()
    }

    override fun mapDidDetectFocusedSite(
        mapFragment: PTRMapFragment,
        site: Site?,
        buildings: List<Building>
    ) {

        // Logs a non-null message as a warning; null means the detection was handled with nothing
        // to report.
        fun callback(message: String?) {
            if (message != null) Plog.w(message)
        }

        // Detection is deferred until the fragment is ready, because the handling reads its
        // workers and widget.
        mapFragment.fragmentReadyTaskHandler.handle {
            internallyHandleFocusedSiteDetection(mapFragment, site, buildings, ::callback)
        }
    }

    override fun mapDidDetectVisibleSites(
        mapFragment: PTRMapFragment,
        site: List<Site>,
        buildings: List<Building>
    ) {
        // Without a data worker there is nowhere to record levels, so the callback stops here.
        val mapDataWorker = mapFragment.mapDataWorker ?: return

        buildings.forEach {
            // Only missing entries are filled, so a level already stored for a building is kept.
            // Buildings with no levels are skipped, which keeps levels.first() from running on an
            // empty list. Example: levels [L0, L1], no default and no entry gives L0.
            if (it.levels.isNotEmpty() && mapDataWorker.buildingLevels[it] == null) {
                mapDataWorker.buildingLevels[it] = it.defaultLevel.orElse { it.levels.first() }
            }
        }
    }

    override fun mapDidEndLoading(mapFragment: PTRMapFragment) {
    }

    override fun mapDidFailToLoad(mapFragment: PTRMapFragment, failure: Exception) {
        mapWidgetRef.get()?.let {
            val thisRun = it

            // The dialog is built and shown on the UI thread.
            thisRun.executor.runOnUiThread {
                showLoadFailureDialog(failure, thisRun, mapFragment)
            }
        }
    }

    override fun mapDidReceiveFling(mapFragment: PTRMapFragment) {
        // Flings, rotations, scrolls and zooms all set this flag on the widget.
        mapWidgetRef.get()?.userInteractionOccurred = true
    }

    override fun mapDidReceiveTap(mapFragment: PTRMapFragment, tappedLocation: CalculatedLocation) {
        mapWidgetRef.get()?.let {
            val thisRun = it

            // Waits until the map has finished loading, then collapses the selector. If a POI is
            // highlighted and the binding exists, each PoiDetailEventsListener is sent Dismiss for
            // it.
            thisRun.mapDidEndLoadingTaskHandler.handle {
                collapseLevelSelections(thisRun)

                val viewBinding = thisRun.mapWidgetBinding
                val selectedPoi = thisRun.mapFragment?.highlightedPoi

                if (viewBinding != null && selectedPoi != null) {
                    thisRun.advertise {
                        if (it is PoiDetailEventsListener) {
                            it.onPoiDetailViewAction(
                                viewBinding.poiDetailsView, PoiDetailViewAction.Dismiss, selectedPoi
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same handling as a plain map tap; the tapped feature is not used.
     */
    override fun mapDidReceiveTapOnFeature(mapFragment: PTRMapFragment, feature: Feature) {
        mapWidgetRef.get()?.let {
            val thisRun = it

            thisRun.mapDidEndLoadingTaskHandler.handle {
                collapseLevelSelections(thisRun)

                val viewBinding = thisRun.mapWidgetBinding
                val selectedPoi = thisRun.mapFragment?.highlightedPoi

                if (viewBinding != null && selectedPoi != null) {
                    thisRun.advertise {
                        (it as? PoiDetailEventsListener)?.onPoiDetailViewAction(
                            viewBinding.poiDetailsView, PoiDetailViewAction.Dismiss, selectedPoi
                        )
                    }
                }
            }
        }
    }

    /**
     * Same handling as a plain map tap; the marker is not used.
     */
    override fun mapDidReceiveTapOnMarker(marker: PTRMapViewMarker) {
        mapWidgetRef.get()?.let {
            val thisRun = it

            thisRun.mapDidEndLoadingTaskHandler.handle {
                collapseLevelSelections(thisRun)

                val viewBinding = thisRun.mapWidgetBinding
                val selectedPoi = thisRun.mapFragment?.highlightedPoi

                if (viewBinding != null && selectedPoi != null) {
                    thisRun.advertise {
                        (it as? PoiDetailEventsListener)?.onPoiDetailViewAction(
                            viewBinding.poiDetailsView, PoiDetailViewAction.Dismiss, selectedPoi
                        )
                    }
                }
            }
        }
    }

    override fun mapDidReceiveTapOnPoi(mapFragment: PTRMapFragment, poi: Poi) {
        // Unlike the other taps, this one is not deferred until loading ends. The selector is
        // collapsed, then the details are opened on the UI thread.
        val thisRun = mapWidgetRef.get() ?: return

        collapseLevelSelections(thisRun)

        thisRun.executor.runOnUiThread {
            showPoiDetails(thisRun, poi)
        }
    }

    override fun mapDidRotate(mapFragment: PTRMapFragment, bearing: Double) {
        mapWidgetRef.get()?.userInteractionOccurred = true
    }

    override fun mapDidScrollTo(mapFragment: PTRMapFragment, bounds: PTRMapViewBounds) {
        mapWidgetRef.get()?.userInteractionOccurred = true
    }

    override fun mapDidStartLoading(mapFragment: PTRMapFragment) {
    }

    override fun mapDidUpdateStyle(mapFragment: PTRMapFragment) {
        // A redraw is only queued when a path exists. The path is read again when the task runs,
        // so the value drawn is the one current at that time.
        mapFragment.currentPath?.let {
            mapFragment.fragmentReadyTaskHandler.handle {
                mapFragment.pathWorker?.drawPath(mapFragment.currentPath)
            }
        }
    }

    override fun mapDidZoom(mapFragment: PTRMapFragment, zoom: Double) {
        mapWidgetRef.get()?.userInteractionOccurred = true

        // Besides setting the interaction flag, the zoom is passed to the fragment.
        mapFragment.handleZoomChange(zoom)
    }

    companion object {
        /**
         * Collapses the level selector views if they're expanded.
         */
        private fun collapseLevelSelections(fragment: PTRMapWidgetFragment) {
            // The binding is captured now, but whether the selector is expanded is only checked on
            // the UI thread.
            fragment.mapWidgetBinding?.let { binding ->
                val thisRun = fragment

                thisRun.executor.runOnUiThread {
                    if (binding.levelSelectorView.isLevelSelectorViewExpanded) {
                        binding.levelSelectorView.collapseSelections()
                    }
                }
            }
        }

        /**
         * Stops the loading state and dismisses the dialog when the dismiss button is clicked.
         */
        private fun dismissLoadFailure(
            mapFragment: PTRMapFragment,
            widgetFragment: PTRMapWidgetFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            // Loading is turned off before the dialog closes, so the widget does not stay in its
            // loading state after a dismissed failure.
            widgetFragment.setLoading(false)

            dialog.dismiss()
        }

        /**
         * Shows a new dialog when the map fails to load, presenting both retry and dismiss options.
         */
        private fun showLoadFailureDialog(
            failure: Exception,
            widgetFragment: PTRMapWidgetFragment,
            mapFragment: PTRMapFragment,
        ) {
            // The dialog uses the generic error icon and the failure's localized message. "Try
            // again" retries the style load, and "dismiss" ends loading.
            val dialogModel = PTRDialog.PtrDialogModel(
                R.drawable.error_generic,
                failure.localizedMessage,
                null,
                PTRDialog.PtrDialogButtonModel(widgetFragment.getString(R.string.try_again)) { dialog, which ->
                    retryStyleLoad(mapFragment, dialog, which)
                },
                PTRDialog.PtrDialogButtonModel(widgetFragment.getString(R.string.dismiss)) { dialog, which ->
                    dismissLoadFailure(mapFragment, widgetFragment, dialog, which)
                }
            )

            // Without a context no dialog is made.
            val context = widgetFragment.context ?: return
            val dialog = PTRDialog(context, dialogModel)
            val isResumed =
                widgetFragment.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

            // If the activity is not at least RESUMED, the dialog is dropped and the loading state
            // is left as it is.
            if (!isResumed) {
                return
            }

            dialog.show()
        }

        /**
         * Shows details for the given poi, if any.
         */
        private fun showPoiDetails(
            widgetFragment: PTRMapWidgetFragment,
            poi: Poi
        ) {
            // The POI is opened by id and tagged as coming from a map click.
            widgetFragment.onPoiClicked(
                poi.id,
                false,
                origin = PTRPoiEventOrigin.MapClick
            )
        }

        /**
         * Decides which level to show for the detected buildings. When the only focused building is the
         * outdoor building and other buildings are detected, the level of the first indoor building is
         * selected; otherwise the decision is left to [handleFocusedBuilding].
         */
        private fun internallyHandleFocusedSiteDetection(
            mapFragment: PTRMapFragment,
            site: Site?,
            buildings: List<Building>,
            callback: (String?) -> Unit
        ) {
            // Detection is skipped only when both values are true. A null Pointr instance,
            // position manager or tracking worker counts as not tracking, so handling goes on.
            // Example: tracking is active but the location is invalid, so the level is still
            // chosen.
            val isLocationValid = Pointr.getPointr()?.positionManager?.currentCalculatedLocation?.isValid()
            val isTrackingActive = mapFragment.trackingModeWorker?.isTrackingActive()

            if (isTrackingActive == true && isLocationValid == true) {
                callback("Should not handle detection")
                return
            }

            // With no buildings, map data is refreshed and the site is selected in the refresh
            // callback. A warning is then logged.
            if (buildings.isEmpty()) {
                mapFragment.mapDataWorker?.let { mapDataWorker ->
                    mapDataWorker.refreshMapData(null) { mapDataWorker.selectNewSite(site) }
                }
                callback("No building detected")
                return
            }

            // The current building counts as focused only if it is among the detected buildings,
            // matched by equality.
            val focusedBuilding = mapFragment.mapDataWorker?.currentBuilding?.let { currentBuilding ->
                buildings.find { it == currentBuilding }
            }

            if (focusedBuilding == null) {
                handleFocusedBuilding(mapFragment, buildings)
                callback(null)
                return
            }

            val outdoorBuilding = Pointr.getPointr()?.siteManager?.getOutdoorBuilding()

            // The outdoor rule applies only when the focused building has the outdoor building's
            // identifier and at least two buildings were detected. Example: detected [outdoor, B]
            // with outdoor current selects B's level; any other case uses the general rule.
            if (outdoorBuilding == null ||
                focusedBuilding.internalIdentifier != outdoorBuilding.internalIdentifier ||
                buildings.size < 2
            ) {
                handleFocusedBuilding(mapFragment, buildings)
                callback(null)
                return
            }

            // The first building with a different identifier. This can still be null if every
            // entry shares the outdoor identifier.
            val indoorBuilding = buildings.find { it.internalIdentifier != outdoorBuilding.internalIdentifier }

            if (indoorBuilding == null) {
                handleFocusedBuilding(mapFragment, buildings)
                callback(null)
                return
            }

            // A level stored for the building wins over its default level.
            val selectedLevel =
                mapFragment.mapDataWorker?.buildingLevels?.get(indoorBuilding) ?: indoorBuilding.defaultLevel

            // Goes through the fragment's own widget reference, not this handler's. Selection
            // waits for loading to end and then runs on the UI thread.
            mapFragment.mapWidget?.get()?.let {
                val thisRun = it

                it.mapDidEndLoadingTaskHandler.handle {
                    thisRun.executor.runOnUiThread {
                        selectLevel(thisRun, selectedLevel, mapFragment)
                    }
                }
            }

            callback(null)
        }

        /**
         * Selects the level the device is located on when its building is among the given buildings,
         * otherwise the stored or default level of the first building.
         */
        private fun handleFocusedBuilding(
            mapFragment: PTRMapFragment,
            buildings: List<Building>
        ) {
            // The device's building is matched by internal identifier against the detected list.
            val currentDeviceLocation = mapFragment.locationWorker?.currentLocation
            val detectedBuilding = buildings.find {
                it.hasSameInternalIdentifier(currentDeviceLocation?.building)
            }

            // The device's level is used only when its building was detected; otherwise orElse
            // falls back to the first building's stored or default level. The caller returns early
            // on an empty list, so first() has an element. Example: device on L2 in B with [A, B]
            // gives L2; device in C gives A's level.
            val pickedLevel = (if (detectedBuilding != null) currentDeviceLocation?.level else null)
                .orElse {
                    mapFragment.mapDataWorker?.buildingLevels?.get(buildings.first())
                        ?: buildings.first().defaultLevel
                }

            mapFragment.mapWidget?.get()?.let {
                val thisRun = it

                it.mapDidEndLoadingTaskHandler.handle {
                    thisRun.executor.runOnUiThread {
                        selectLevel(thisRun, pickedLevel, mapFragment)
                    }
                }
            }
        }

        /**
         * Attempts to select the given level on the current level selector view instance, if
         * possible.
         */
        private fun selectLevel(
            thisRun: PTRMapWidgetFragment,
            level: Level?,
            mapFragment: PTRMapFragment
        ) {
            // Logs an error and stops if the view is gone.
            val viewBinding = thisRun.mapWidgetBinding ?: return Plog.e("ViewBinding is null")

            if (level != null) {
                thisRun.advertise {
                    if (it is LevelSelectorEventListener) {
                        // Marks whether the device is on the level being selected, by comparing it
                        // with the current location's level.
                        val isOnCurrentLevel = mapFragment.locationWorker?.currentLocation?.level == level

                        it.onLevelSelected(
                            viewBinding.levelSelectorView,
                            LevelViewModel(
                                level,
                                isOnCurrentLevel,
                                true
                            )
                        )
                    }
                }
            } else {
                // With no level to select, the fragment is asked to show null instead.
                mapFragment.show(null, false)
            }
        }

        /**
         * Attempts to load a new map style setup.
         */
        private fun retryStyleLoad(
            mapFragment: PTRMapFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            // The dialog closes first. The style and base URLs are validated again only if the
            // style has not loaded in the meantime.
            dialog.dismiss()

            if (!mapFragment.wasMapStyleLoaded.get()) {
                mapFragment.validateStyleAndBaseUrls()
            }
        }
    }
}
