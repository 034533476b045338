package com.brabevel

import com.brabevel.core.management.PositionManager
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.positioning.model.CalculatedLocation
import com.brabevel.core.positioning.model.PositioningTypes

import java.lang.ref.WeakReference

/**
 * This class acts as a retainer of calculated position and is advertising to the [PTRMapWidgetFragment] any relevant
 * position changes by calling [PTRMapWidgetFragment.advertise] method.
 * This is used in order to inform each separate [PTRMapWidgetFragment] in case there are more instances.
 *
 * @see [PTRMapWidgetFragment]
 *
 * @param mapWidgetFragment [PTRMapWidgetFragment] owner of this class.
 *
 */
class PositionListener(mapWidgetFragment: PTRMapWidgetFragment) : PositionManager.Listener {
    /**
     * Held weakly so this listener does not keep the fragment alive; once it is collected, every
     * advertise call is skipped.
     */
    private val fragmentRef: WeakReference<PTRMapWidgetFragment?> =
        WeakReference<PTRMapWidgetFragment?>(
            mapWidgetFragment
        )

    var previousLocation: CalculatedLocation? = null
        private set
    var currentLocation: CalculatedLocation? = null
        private set

    fun notifyPositionReset() {
        fragmentRef.get()?.advertise(MapLevelChangeNotifier)

    }

    fun notifyTrackingModeChange() {
        fragmentRef.get()?.advertise(MapTrackingModeChangeAction)
    }

    override fun onPositionManagerCalculatedLocation(calculatedLocation: CalculatedLocation) {
        // Shifted before the update, so previousLocation always holds the location that came just
        // before the latest one.
        this.previousLocation = this.currentLocation
        this.currentLocation = calculatedLocation

        fragmentRef.get()?.advertise(LocationUpdateNotifier(calculatedLocation))
    }

    override fun onPositionManagerPositionIsFading() {
    }

    override fun onPositionManagerPositionIsLost() {
        // Both are cleared, so after a loss the next calculated location arrives with
        // previousLocation still null.
        this.previousLocation = null
        this.currentLocation = null
    }

    override fun onPositionManagerDetectedPositionLevelChange(level: Level) {
    }

    override fun onPositionManagerPositioningServiceStateChangedTo(state: PositioningTypes.PositioningServiceState) {
    }
}
