/*
 * Holds the map's tracking mode and the ordered list of modes that can be cycled through, and
 * forwards mode changes and follow or path events to a map widget fragment that it holds weakly.
 * Each fragment access goes through the weak reference with a null-safe call, so once the fragment
 * is collected the methods do nothing or return defaults. refreshTrackingModes chooses a mode from
 * config, user interaction and the current mode, then passes it to applyTrackingMode, which wraps
 * it in an action for the fragment's handler. Nothing in this class assigns trackingMode.
 * cycleTrackingMode only proposes the next mode. advertiseFollowState sets pathSessionMissing,
 * resetPathSession clears it, and hasLocationOrPendingFollow reads it.
 */
package com.brabevel

import androidx.lifecycle.Lifecycle
import com.brabevel.core.R
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.helper_views.PTRDialog
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.positioning.model.Location
import java.lang.ref.WeakReference

internal class MapTrackingModeController(mapWidgetFragment: PTRMapWidgetFragment) {
    var trackingMode: MapTrackingMode = MapTrackingMode.NOT_AVAILABLE
    /**
     * Ordered list that cycleTrackingMode walks. It is always replaced by a new non-empty list and
     * never changed in place, so first() and the modulo in cycleTrackingMode never see an empty
     * list.
     */
    private var enabledModes = arrayListOf(MapTrackingMode.NOT_AVAILABLE)
    private val fragmentRef = WeakReference(mapWidgetFragment)

    /** Whether the user's position is known now. */
    val isLocationAvailable: Boolean
        get() = fragmentRef.get()?.mapFragment?.locationWorker?.currentLocation?.isValid() == true


    /**
     * Set only when follow is advertised with no current path session, and cleared only by
     * resetPathSession.
     */
    var pathSessionMissing = false

    fun applyTrackingMode(mode: MapTrackingMode) {
        // The mode is not applied here. It is wrapped with the fragment and this controller into
        // an action and handed to the fragment's handler.
        fragmentRef.get()?.let { fragment ->
            fragment.mapDidEndLoadingTaskHandler.handle(
                TrackingModeUpdateAction(fragment, this, mode)
            )
        }
    }

    fun showServicesDialog() {
        val permissionManager = Pointr.getPointr()?.permissionManager
        // With no permission manager every flag defaults to false, so the condition below fails
        // and no dialog appears.
        val isLocationEnabled = permissionManager?.isLocationServicesEnabled() ?: false
        val isBluetoothEnabled = permissionManager?.isBluetoothServicesEnabled() ?: false
        val shouldRequestBluetooth = permissionManager?.shouldRequestBluetoothService ?: false
        val shouldRequestLocation = permissionManager?.shouldRequestLocationService ?: false

        // The dialog is offered only while tracking is unavailable. The permission values above
        // are still read in every case.
        if (trackingMode != MapTrackingMode.NOT_AVAILABLE) return
        if ((shouldRequestLocation && !isLocationEnabled) || (shouldRequestBluetooth && !isBluetoothEnabled)) {
            // The message lists every disabled service, whether or not it should be requested. For
            // example, location off and Bluetooth on gives only the location line, with a trailing
            // newline.
            fragmentRef.get()?.let { fragment ->
                val message = "${
                    if (!isLocationEnabled) {
                        "${fragment.getString(R.string.ptr_error_title_no_location_services)}\n"
                    } else ""
                }${if (!isBluetoothEnabled) fragment.getString(R.string.ptr_error_title_no_bluetooth) else ""}"

                val dialog = PTRDialog(
                    fragment.requireContext(),
                    PTRDialog.PtrDialogModel(R.drawable.ic_position_not_available,
                        fragment.getString(R.string.necessary_services_disabled),
                        message,
                        PTRDialog.PtrDialogButtonModel(
                            fragment.getString(R.string.activate_necessary_services),
                            clickListener = { dialog, _ ->
                                dialog.dismiss()

                                if (!isBluetoothEnabled && shouldRequestBluetooth) {
                                    permissionManager?.requestBluetoothService()
                                } else if (!isLocationEnabled && shouldRequestLocation) {
                                    permissionManager?.requestLocationService(fragment.requireActivity())
                                }
                            }
                        ),
                        PTRDialog.PtrDialogButtonModel(fragment.getString(R.string.ok))
                    )
                )
                fragment.executor.runOnUiThread{
                    // If the activity is not resumed when this runs, the dialog is dropped, not
                    // queued.
                    if (fragment.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                        dialog.show()
                    }
                }
            }
        }
    }

    fun refreshTrackingModes(showServices: Boolean) {
        // Only the two location modes go in, so cycling alternates between them. The list is set
        // even when showServices is false.
        enabledModes =
            arrayListOf(MapTrackingMode.LOCATION_TRACKING, MapTrackingMode.LOCATION_TRACKING_WITH_ROTATION)
        // Matches against the most specific scope the user selected: level, then building, then
        // site. For example, if only building B is selected, it is true whenever location.building
        // == B, whatever the level. It is false for a null or invalid location, or when nothing is
        // selected.
        fun Location?.isLevelInUserHierarchy(): Boolean {
            if (this == null || !isValid()) {
                return false
            }
            val userLevel = fragmentRef.get()?.userSelectedLevel
            val userBuilding = fragmentRef.get()?.userSelectedBuilding
            val userSite = fragmentRef.get()?.userSelectedSite
            val location = this
            return if (userLevel != null) {
                userLevel == location.level
            } else if (userBuilding != null) {
                userBuilding == location.building
            } else if (userSite != null) {
                userSite == location.site
            } else {
                false
            }
        }

        if (showServices) {
            val shouldFocusOnFirstUserLocation =
                fragmentRef.get()?.widgetConfig?.getShouldFocusOnFirstUserLocation() ?: true
            val hasInteracted = fragmentRef.get()?.userInteractionOccurred ?: false
            val userLocation = fragmentRef.get()?.mapFragment?.locationWorker?.currentLocation
            val isLevelInHierarchy = userLocation.isLevelInUserHierarchy()
            // Auto-focus on the user's location applies only before any user interaction and only
            // when the location falls in the selected scope.
            if (shouldFocusOnFirstUserLocation && isLevelInHierarchy && !hasInteracted) {
                applyTrackingMode(MapTrackingMode.LOCATION_TRACKING)
            }
            else if (trackingMode == MapTrackingMode.LOCATION_TRACKING ||
                trackingMode == MapTrackingMode.PATH_TRACKING) {
                applyTrackingMode(MapTrackingMode.LOCATION_TRACKING)
            }
            else if (trackingMode == MapTrackingMode.LOCATION_TRACKING_WITH_ROTATION) {
                applyTrackingMode(MapTrackingMode.LOCATION_TRACKING_WITH_ROTATION)
            }
            else {
                // Any other mode, including NOT_AVAILABLE and NO_TRACKING, becomes NO_TRACKING.
                applyTrackingMode(MapTrackingMode.NO_TRACKING)
            }
        }
        else {
            applyTrackingMode(MapTrackingMode.NOT_AVAILABLE)
        }
    }

    fun followUserLocation() {
        fragmentRef.get()?.advertise(TrackingLevelChangeAction())
    }

    fun disableTracking() {
        fragmentRef.get()?.advertise(MapScrollHandler)
    }

    fun enablePathTracking() {
        // With only PATH_TRACKING enabled, cycleTrackingMode returns PATH_TRACKING from any mode.
        enabledModes = arrayListOf(MapTrackingMode.PATH_TRACKING)
        fragmentRef.get()?.advertise(PathFindingStartedHandler)
    }

    fun enableLocationTracking() {
        fragmentRef.get()?.advertise(PathFindingStoppedHandler)
    }

    fun enableRotationTracking() {
        fragmentRef.get()?.advertise(PoiHighlightNotifier)
    }

    fun advertiseFollowState(state: Boolean) {
        if (fragmentRef.get()?.mapFragment?.currentPathSession == null) {
            pathSessionMissing = true
        }
        fragmentRef.get()?.advertise(UserLocationDetectedNotifier(state))
    }

    // True when a user location is known or following was requested without a path session
    fun hasLocationOrPendingFollow(): Boolean =
        fragmentRef.get()?.mapFragment?.locationWorker?.currentLocation != null || pathSessionMissing

    fun resetPathSession() {
        pathSessionMissing = false
        fragmentRef.get()?.advertise(UserLocationLostNotifier)
    }

    fun isPathTrackingEnabled() = enabledModes.contains(MapTrackingMode.PATH_TRACKING)
    /**
     * Both NO_TRACKING and NOT_AVAILABLE count as inactive.
     */
    fun isTrackingActive() = trackingMode != MapTrackingMode.NO_TRACKING && trackingMode != MapTrackingMode.NOT_AVAILABLE
    fun cycleTrackingMode(): MapTrackingMode {
        // Returns the next enabled mode and wraps around, without applying it. With
        // [LOCATION_TRACKING, LOCATION_TRACKING_WITH_ROTATION] and the current mode WITH_ROTATION,
        // the index is 1, so 2 % 2 = 0 gives LOCATION_TRACKING. A mode outside the list, such as
        // NO_TRACKING, gives the first entry.
        val currentIndex = enabledModes.indexOf(trackingMode)
        if (currentIndex == -1) {
            val mode = enabledModes.first()
            Plog.v("Current mode[$trackingMode] is not available in enabled modes. Enabled modes = ${enabledModes.joinToString()}Returning first available node $mode")
            return mode
        }
        val index = currentIndex + 1
        return enabledModes[index % enabledModes.size]
    }

    fun resetTrackingModes() {
        // Cycling then only ever yields NOT_AVAILABLE until the modes are refreshed.
        enabledModes = arrayListOf(MapTrackingMode.NOT_AVAILABLE)
        applyTrackingMode(MapTrackingMode.NOT_AVAILABLE)
    }
}
