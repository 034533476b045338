/*
 * Applies a requested map tracking mode on the UI thread while holding the fragment's monitor. The
 * mode falls back to NOT_AVAILABLE when location is unavailable, and the button-state handler is
 * told of the request. The controller is updated and map events are notified only when the mode
 * actually changes.
 */
package com.brabevel

import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.nativecore.wrappers.Plog

internal class TrackingModeUpdateAction(
        private val fragment: PTRMapWidgetFragment,
        private val controller: MapTrackingModeController,
        private val mode: MapTrackingMode) : () -> Unit {

    override fun invoke() {
        fragment.executor.runOnUiThread { this.updateTrackingModeWithMode(this.controller, this.mode) }
    }

    private fun updateTrackingModeWithMode(controller: MapTrackingModeController, mode: MapTrackingMode) {
        synchronized(fragment) {
            var normalizedMode = mode
            // For example, a request for any mode while location is unavailable becomes
            // NOT_AVAILABLE.
            if (!controller.isLocationAvailable) {
                normalizedMode = MapTrackingMode.NOT_AVAILABLE
            }
            val currentTrackingMode = controller.trackingMode
            val mapTrackingModeButton = this.fragment.mapTrackingModeButton
            if (mapTrackingModeButton != null) {
                // Reported before the equality check below, so the handler also hears about
                // requests that leave the mode unchanged.
                this.fragment.trackingModeEventsHandler?.onMapTrackingModeButtonStateChanged(
                        mapTrackingModeButton, currentTrackingMode, normalizedMode)
            }
            if (normalizedMode == controller.trackingMode) {
                Plog.v("Updated map tracking mode is equal to old one.")
                return
            }
            controller.trackingMode = normalizedMode
            // Passes the previous mode, captured above, together with the newly set one.
            this.fragment.mapFragment?.mapEventsWorker?.notifyTrackingModeChanged(
                    currentTrackingMode, controller.trackingMode)
        }
    }
}
