/*
 * Reacts to user and map events by switching the tracking mode on the controller reached through
 * the map fragment, and shows a fading toast naming the new mode. The fragment is held weakly, so
 * handlers stop early or skip their work once it is gone, and the mode reads NOT_AVAILABLE when no
 * controller is reachable. A click cycles the mode when a location is known, then refreshes the
 * button on the UI thread, which may in turn show the toast; with no location, a dialog is shown
 * only while the activity is resumed. Path-finding events switch to PATH_TRACKING and start or
 * cancel the path focus handler, while scrolling, rotation, level changes and POI highlights fall
 * back to NO_TRACKING.
 */
package com.brabevel.core.map.handlers

import com.brabevel.core.map.models.visibleNameResourceId

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.Lifecycle
import com.brabevel.MapTrackingModeController
import com.brabevel.core.R
import com.brabevel.core.map.helpers.PTRAnimationTimer
import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.models.events_listeners.TrackingModeEventsListener
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.helper_views.PTRDialog
import com.brabevel.core.map.views.tracking_mode.PTRMapTrackingModeButton
import com.brabevel.core.nativecore.wrappers.Plog
import java.lang.ref.WeakReference

class TrackingModeEventsHandler(mapWidgetFragment: PTRMapWidgetFragment) :
    TrackingModeEventsListener {

    companion object {
        /**
         * Passes the mode read now as the new state, so it must run after currentTrackingMode has
         * been written; it does nothing when the widget has no tracking button.
         */
        private fun notifyTrackingModeButton(
            mapWidgetFragment: PTRMapWidgetFragment,
            eventsHandler: TrackingModeEventsHandler,
            previousState: MapTrackingMode
        ) {
            mapWidgetFragment.mapTrackingModeButton?.let { trackingButton ->
                eventsHandler.onMapTrackingModeButtonStateChanged(
                    trackingButton,
                    previousState,
                    eventsHandler.currentTrackingMode
                )
            }
        }

        private fun showModeToast(
            self: TrackingModeEventsHandler,
            mapWidgetFragment: PTRMapWidgetFragment,
            newState: MapTrackingMode
        ) {
            val widgetBinding = mapWidgetFragment.mapWidgetBinding ?: return
            val toast = widgetBinding.customToastContainer
            // Cancels the running fade and the pending timer before replacing it, so rapid mode
            // changes restart the toast instead of stacking animations.
            toast.animate().cancel()
            self.toastTimer?.cancel()
            self.toastTimer = PTRAnimationTimer(toast, 1000L, 1000L)
            val message = widgetBinding.textToastMessage

            // PATH_TRACKING shows its own string rather than the mode's visible name resource.
            message.text = if (newState == MapTrackingMode.PATH_TRACKING) {
                mapWidgetFragment.resources.getString(R.string.map_mode_rotational_tracking)
            } else {
                mapWidgetFragment.resources.getString(newState.visibleNameResourceId)
            }

            // Starting from alpha 0 makes the 400 ms animation fade in from fully transparent; the
            // new timer only starts once that fade ends.
            toast.alpha = 0f
            toast.visibility = View.VISIBLE

            toast.animate().apply {
                alpha(1f)
                duration = 400L
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        self.toastTimer?.start()
                    }
                })
            }.start()
        }

        private fun showDialogIfResumed(mapFragment: PTRMapFragment, dialog: PTRDialog) {
            // A missing activity or lifecycle counts as not resumed, so the dialog is skipped
            // rather than shown over a paused or finished screen.
            if (mapFragment.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != true) return
            dialog.show()
        }
    }

    /**
     * When false, checkToastForNewMode shows no toast at all.
     */
    var shouldShowTrackingModeToast = true
    private var toastTimer: PTRAnimationTimer? = null

    /**
     * Held weakly so this handler does not keep the fragment alive; each handler re-reads it.
     */
    private val mapWidgetFragment = WeakReference(mapWidgetFragment)
    internal var pathTrackingModeFocusHandler = PathTrackingModeFocusHandler(WeakReference(mapWidgetFragment))

    /**
     * Looked up on every access, so it always follows the worker the map fragment currently holds.
     */
    private val trackingModeWorker: MapTrackingModeController?
        get() = mapWidgetFragment.get()?.mapFragment?.trackingModeWorker

    val isTracking: Boolean
        get() = trackingModeWorker?.isTrackingActive() ?: false

    /**
     * Writes are dropped when no worker is reachable, and reads then give NOT_AVAILABLE, so a
     * write need not show up in a later read.
     */
    var currentTrackingMode: MapTrackingMode
        get() = trackingModeWorker?.trackingMode ?: MapTrackingMode.NOT_AVAILABLE

        set(value) {
            trackingModeWorker?.applyTrackingMode(value)
        }

    internal fun checkToastForNewMode(mapWidgetFragment: PTRMapWidgetFragment, newState: MapTrackingMode) {
        try {
            // No toast for other modes while a path session is running
            val shouldShowToast =
                !(mapWidgetFragment.mapFragment?.currentPathSession != null && newState != MapTrackingMode.PATH_TRACKING)
            if (!shouldShowToast) return

            val widgetConfiguration = mapWidgetFragment.mapFragment?.mapWidget?.get()?.widgetConfig

            if (widgetConfiguration?.isMapTrackingModeButtonEnabled() == true && shouldShowTrackingModeToast) {
                val widgetBinding = mapWidgetFragment.mapWidgetBinding
                // Posted to the root layout, so the toast is built later on that view's message
                // queue.
                widgetBinding?.rootLayout?.post { showModeToast(this, mapWidgetFragment, newState) }
            }
        } catch (e: Resources.NotFoundException) {
            Plog.e("Unable to get tracking mode name: ${e.message}")
        }
    }

    override fun onClick() {
        // Runs before the fragment checks, so it is requested even when the fragment is already
        // gone.
        trackingModeWorker?.showServicesDialog()

        val mapWidgetFragment = mapWidgetFragment.get() ?: return
        val mapFragment = mapWidgetFragment.mapFragment ?: return

        mapWidgetFragment.userInteractionOccurred = true

        val currentPosition = mapFragment.locationWorker?.currentLocation

        if (currentPosition != null) {
            // Captured before cycling so the button callback can compare the old and new modes.
            val previousState = currentTrackingMode
            trackingModeWorker?.run {
                // A null result leaves the mode and the button untouched.
                cycleTrackingMode()?.let {
                    currentTrackingMode = it
                    mapWidgetFragment.executor.runOnUiThread {
                        // Qualified this is needed because inside run the receiver is the worker.
                        notifyTrackingModeButton(mapWidgetFragment, this@TrackingModeEventsHandler, previousState)
                    }
                }
            }
        } else {
            mapWidgetFragment.mapFragment?.let {
                    mapFragment ->

                PTRDialog(
                    mapFragment.requireContext(),
                    PTRDialog.PtrDialogModel(
                        R.drawable.ic_position_not_available,
                        mapFragment.getString(R.string.position_not_ready),
                        null,
                        PTRDialog.PtrDialogButtonModel(mapFragment.getString(R.string.ok))
                    )
                ).also {
                    mapFragment.executor.runOnUiThread { showDialogIfResumed(mapFragment, it) }
                }
            }
        }
    }

    override fun handleUserLocationDetected(isGeoValid: Boolean) {
        val mapWidgetFragment = mapWidgetFragment.get()
        val mapFragment = mapWidgetFragment?.mapFragment

        val currentSession = mapFragment?.currentPathSession
        // A running path session takes priority: a detected location re-enters path tracking
        // instead of refreshing the normal modes.
        if (currentSession != null) {
            handlePathFindingStarted()
        } else {
            trackingModeWorker?.refreshTrackingModes(isGeoValid)
        }
    }

    override fun handleUserLocationLost() {
        trackingModeWorker?.resetTrackingModes()
    }

    override fun handlePathFindingStarted() {
        currentTrackingMode = MapTrackingMode.PATH_TRACKING
        pathTrackingModeFocusHandler.start()
    }

    override fun handlePathFindingStopped() {
        pathTrackingModeFocusHandler.cancel()

        val mapWidgetFragment = mapWidgetFragment.get() ?: return
        val mapFragment = mapWidgetFragment.mapFragment ?: return

        val currentLocation = mapFragment.locationWorker?.currentLocation

        // Mirrors the location handlers: no fix resets the modes, otherwise they are refreshed
        // with the fix's geo validity.
        if (currentLocation == null) {
            trackingModeWorker?.resetTrackingModes()
        } else {
            trackingModeWorker?.refreshTrackingModes(currentLocation.isGeoValid())
        }
    }

    override fun handleLevelChange() {
        // Skips the write when the mode is already NO_TRACKING.
        if (currentTrackingMode != MapTrackingMode.NO_TRACKING) {
            currentTrackingMode = MapTrackingMode.NO_TRACKING
        }
        pathTrackingModeFocusHandler.reset()
    }

    override fun handleMapScroll() {
        // The focus handler is reset only while path tracking is enabled, but the mode drops to
        // NO_TRACKING either way.
        if (trackingModeWorker?.isPathTrackingEnabled() == true) {
            pathTrackingModeFocusHandler.reset()
        }

        currentTrackingMode = MapTrackingMode.NO_TRACKING
    }

    override fun handleMapRotation() {
        currentTrackingMode = MapTrackingMode.NO_TRACKING
    }

    override fun handlePoiHighlighted() {
        currentTrackingMode = MapTrackingMode.NO_TRACKING
    }

    override fun onMapTrackingModeButtonStateChanged(
        button: PTRMapTrackingModeButton,
        previousState: MapTrackingMode,
        newState: MapTrackingMode
    ) {
        super.onMapTrackingModeButtonStateChanged(button, previousState, newState)

        // The toast appears only on a real change, so a plain button refresh stays silent.
        if (previousState != newState) {
            mapWidgetFragment.get()?.let { checkToastForNewMode(it, newState) }
        }

        val mapWidgetFragment = mapWidgetFragment.get()
        val mapFragment = mapWidgetFragment?.mapFragment

        // Passes true only when a destination is set and the new mode is not PATH_TRACKING, e.g.
        // after scrolling away during navigation.
        button.updateUi(
            mapFragment?.pathWorker?.destination != null && newState != MapTrackingMode.PATH_TRACKING
        )

        button.state = newState
    }
}
