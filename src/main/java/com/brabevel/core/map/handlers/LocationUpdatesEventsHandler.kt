/*
 * Turns each location update into map and level-selector changes by comparing the location
 * worker's current and previous fixes. handleLocationUpdate computes four transition flags,
 * keeping any flag that is already set. It then waits for the map fragment to be ready and posts
 * applyTrackingMode to the UI thread. applyTrackingMode adjusts the tracking worker and hands off
 * to applyLevelChange, which waits for the map to finish loading before applyLevelUpdate updates
 * the level selector and the shown level. The flags are shared state across these deferred steps:
 * positionChanged and geoValidityChanged are reset in applyTrackingMode, and levelChanged and
 * shouldRecenter in applyLevelUpdate.
 */
package com.brabevel.core.map.handlers

import com.brabevel.core.map.models.events_listeners.LocationUpdatesEventsListener
import com.brabevel.core.map.viewmodels.level_selector.LevelViewModel
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.positioning.model.CalculatedLocation
import java.lang.ref.WeakReference

open class LocationUpdatesEventsHandler(mapWidgetFragment: PTRMapWidgetFragment) : LocationUpdatesEventsListener {

    /**
     * Held weakly so this handler does not keep the fragment alive; steps that look it up return
     * or skip their work once it has been collected.
     */
    private val fragmentRef: WeakReference<PTRMapWidgetFragment> = WeakReference(mapWidgetFragment)

    // Transition flags, computed once per pending update and cleared after they have been applied
    private var levelChanged: Boolean? = null
    private var positionChanged: Boolean? = null
    private var geoValidityChanged: Boolean? = null
    private var shouldRecenter: Boolean? = null

    /**
     * Read afresh through the weak reference on each access, so these reflect the location
     * worker's state, not the userLocation argument passed to handleLocationUpdate.
     */
    private val currentLocation: CalculatedLocation?
        get() = fragmentRef.get()?.mapFragment?.locationWorker?.currentLocation

    private val lastLocation: CalculatedLocation?
        get() = fragmentRef.get()?.mapFragment?.locationWorker?.previousLocation

    override fun handleLocationUpdate(userLocation: CalculatedLocation) {
        // A null flag means no transition is pending, so it is computed now; a flag already set by
        // an earlier update that has not yet been applied is kept as is.
        if (levelChanged == null) {
            levelChanged = lastLocation?.level != null
                    && currentLocation?.level != null
                    && lastLocation?.level != currentLocation?.level
        }

        if (positionChanged == null) {
            val currentLocation = currentLocation
            val lastLocation = lastLocation
            // Since && binds tighter than ||, this is true when the current fix is valid and the
            // previous one is absent or only geo-valid, or when the current fix is geo-valid and
            // the previous one is absent or not geo-valid; e.g. previous geo-valid but not valid,
            // current valid gives true.
            positionChanged = currentLocation != null
                    && (currentLocation.isValid() && (lastLocation == null || (!lastLocation.isValid() && lastLocation.isGeoValid())))
                    || currentLocation != null && (currentLocation.isGeoValid() && (lastLocation == null || !lastLocation.isGeoValid()))
        }

        if (geoValidityChanged == null) {
            // True only when geo-validity was lost: the current fix is not geo-valid while the
            // previous one was.
            geoValidityChanged = currentLocation != null
                    && !currentLocation!!.isGeoValid()
                    && lastLocation?.isGeoValid() ?: false
        }

        if (shouldRecenter == null) {
            // True when the fix dropped from valid to geo-valid only: the current fix is geo-valid
            // but not valid, and the previous one was valid.
            shouldRecenter = currentLocation != null && !currentLocation!!.isValid() &&
                    currentLocation?.isGeoValid() ?: false &&
                    lastLocation?.isValid() ?: false
        }

        val fragment: PTRMapWidgetFragment = fragmentRef.get() ?: return
        // Applying is queued until the map fragment is ready and then moved to the UI thread, so
        // the flags set above may be consumed well after this call returns.
        fragment.mapFragment?.fragmentReadyTaskHandler?.handle {
            fragment.executor.runOnUiThread {
                applyTrackingMode(fragment, this, userLocation);
            }
        };
    }

    override fun handleMapLevelChange() {
        currentLocation
    }

    /**
     * A tracking-mode change forces a level update for the current fix, with no transition flags.
     */
    override fun handleMapTrackingModeChange() {
        val location = currentLocation
        if (location != null) {
            applyLevelChange(this, location, null, null, true)
        }
    }

    private fun applyTrackingMode(
        fragment: PTRMapWidgetFragment,
        trackingHandler: LocationUpdatesEventsHandler,
        location: CalculatedLocation
    ) {
        val trackingWorker = fragment.mapFragment?.trackingModeWorker ?: return

        // A position change takes precedence over a geo-validity loss; every branch still goes on
        // to the level change, which receives the flag values as they are now, before they are
        // reset.
        if (positionChanged == true) {
            trackingWorker.advertiseFollowState(location.isGeoValid())
            applyLevelChange(trackingHandler, location, positionChanged, geoValidityChanged, false)
            positionChanged = false
        } else if (geoValidityChanged == true) {
            trackingWorker.resetPathSession()
            applyLevelChange(trackingHandler, location, positionChanged, geoValidityChanged, false)
            geoValidityChanged = false
        } else {
            applyLevelChange(trackingHandler, location, positionChanged, geoValidityChanged, false)
        }

        // positionChanged always ends null here; geoValidityChanged ends null unless it was true
        // while the position branch ran, in which case it stays true for the next update.
        if (positionChanged == false) {
            positionChanged = null
        }

        if (geoValidityChanged == false) {
            geoValidityChanged = null
        }
    }

    private fun applyLevelChange(
        handler: LocationUpdatesEventsHandler,
        location: CalculatedLocation,
        positionChanged: Boolean?,
        geoValidityChanged: Boolean?,
        isForced: Boolean
    ) {
        val fragment: PTRMapWidgetFragment = handler.fragmentRef.get() ?: return
        // Defers applyLevelUpdate until the map has finished loading, then runs it on the UI
        // thread; the two flag arguments are captured values, while levelChanged and
        // shouldRecenter are read from the handler when it runs.
        fragment.mapDidEndLoadingTaskHandler.handle {
            fragment.executor.runOnUiThread {
                applyLevelUpdate(fragment, positionChanged, handler, isForced, location, geoValidityChanged);
            }
        };
    }

    private fun applyLevelUpdate(
        fragment: PTRMapWidgetFragment,
        positionChanged: Boolean?,
        handler: LocationUpdatesEventsHandler,
        isForced: Boolean,
        location: CalculatedLocation,
        geoValidityChanged: Boolean?
    ) {
        // Without the binding nothing is updated, and levelChanged and shouldRecenter stay set for
        // the next attempt.
        val binding = fragment.mapWidgetBinding
        if (binding == null) {
            Plog.e("ViewBinding is null")
            return
        }

        // A forced call, position change or level change moves the selection to the location's
        // level; otherwise a geo-validity loss or a recenter only refreshes the currently selected
        // level.
        if (positionChanged == true || handler.levelChanged == true || isForced) {
            binding.levelSelectorView.collapseSelections()

            val level = location.level
            if (level != null) {
                val mapFragmentTracking =
                    handler.fragmentRef.get()?.mapFragment?.trackingModeWorker?.isTrackingActive() ?: false
                if (mapFragmentTracking) {
                    fragment.mapFragment?.show(level, false, isForced)
                    fragment.mapFragment?.mapEventsWorker?.notifyLevelChanged(level, handler.levelChanged == false)
                } else {
                    // When not tracking, the previously selected level model is rebuilt, with its
                    // second argument true only if its level equals the location's level.
                    val selected = binding.levelSelectorView.selectedLevelModel
                    if (selected != null && selected.level != null) {
                        binding.levelSelectorView.setSelectedLevelModel(
                            LevelViewModel(
                                selected.level!!,
                                selected.level == level, true
                            ), true
                        )
                    }
                }

                // Tracking is read again here; the result goes into the new model and is also
                // passed as the second argument.
                val mapFragmentTracking2 =
                    handler.fragmentRef.get()?.mapFragment?.trackingModeWorker?.isTrackingActive() ?: false
                binding.levelSelectorView.setSelectedLevelModel(
                    LevelViewModel(level, true, mapFragmentTracking2), mapFragmentTracking2
                )
            }
        } else if (geoValidityChanged == true || handler.shouldRecenter == true) {
            val selectedLevelModel = binding.levelSelectorView.selectedLevelModel
            if (selectedLevelModel != null && selectedLevelModel.level != null) {
                binding.levelSelectorView.setSelectedLevelModel(LevelViewModel(selectedLevelModel.level!!, false, false))
            }

            fragment.mapFragment?.show(fragment.mapFragment?.mapDataWorker?.selectedLevel, false)
        }

        // Cleared whichever branch ran, so the next location update recomputes them.
        handler.shouldRecenter = null
        handler.levelChanged = null
    }
}
